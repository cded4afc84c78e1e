/*
 * Builds a settings-style row: an optional left image and text, a right text, a right image, an
 * arrow, and top and bottom divider lines. The constructor reads XML attributes into fields first,
 * then inflates the layout into this view and applies those fields. The public setters change the
 * children after construction, and they rely on setupChildViews() having run.
 */
package com.obvovia.fifdeg.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvovia.fifdeg.R;

public class CusInfoBar extends FrameLayout {
    private static final int LEFT_TEXT_DEFAULT_STYLE = R.style.text_15_black;
    private static final int RIGHT_TEXT_DEFAULT_STYLE = R.style.text_15_black;

    /**
     * These true defaults hold only when no attributes are given. With attributes, both lines fall
     * back to false.
     */
    private boolean needTopLine = true;
    private boolean needBottomLine = true;
    private int leftDrawableId;
    private int rightDrawableId;

    TextView leftText, rightText;
    ImageView rightArrow, leftImg, rightImg;
    View lineTop, lineBottom;
    private boolean needRightArrow;
    private String mLeftText, mRightText;
    private int mRightBtnTextColor;
    private int mLeftBtnTextStyleId;
    private int mRightBtnTextStyleId;

    public CusInfoBar(Context context) {
        this(context, null);
    }

    /**
     * The order matters: setupChildViews() applies the fields that initFromAttributes() fills.
     */
    public CusInfoBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initFromAttributes(context, attrs);
        setupChildViews(context);
    }

    private void initFromAttributes(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs,
                    R.styleable.CusInfoBar);

            mLeftText = a.getString(R.styleable.CusInfoBar_cusCiLeftText);
            mLeftBtnTextStyleId = a.getResourceId(R.styleable.CusInfoBar_cusCiLeftTextStyle, LEFT_TEXT_DEFAULT_STYLE);
            mRightText = a.getString(R.styleable.CusInfoBar_cusCiRightText);
            // 0 means the color was not set, so a fully transparent color given here is ignored
            // too.
            mRightBtnTextColor = a.getColor(R.styleable.CusInfoBar_cusCiRightTextColor, 0);
            mRightBtnTextStyleId = a.getResourceId(R.styleable.CusInfoBar_cusCiRightTextStyle, RIGHT_TEXT_DEFAULT_STYLE);

            leftDrawableId = a.getResourceId(R.styleable.CusInfoBar_cusCiLeftImageSrc, 0);
            rightDrawableId = a.getResourceId(R.styleable.CusInfoBar_cusCiRightImageSrc, 0);
            needRightArrow = a.getBoolean(R.styleable.CusInfoBar_cusCiNeedRightArrows, false);

            needTopLine = a.getBoolean(R.styleable.CusInfoBar_cusCiNeedTopLine, false);
            needBottomLine = a.getBoolean(R.styleable.CusInfoBar_cusCiNeedBottomLine, false);
            a.recycle();
        } else {
            // Without attributes, no text, image, arrow or custom color is applied, and both
            // divider lines stay visible.
            mLeftText = null;
            mRightText = null;
        }
    }


    public void setleftTextColor(int Color) {
        leftText.setTextColor(Color);
    }

    public void setRightTextColor(int Color) {
        rightText.setTextColor(Color);
    }

    public void setleftText(String s) {
        if (s != null) {
            leftText.setText(s);
        }
    }

    public void setRightText(String s) {
        if (s != null) {
            rightText.setText(s);
        }
    }

    public void setRightTextHint(String s) {
        rightText.setHint(s.isEmpty() ? "" : s);
    }

    public String getRightText(){
        // Returns "" rather than null if the right text view is missing.
        return rightText != null ? rightText.getText().toString() :"";
    }

    /**
     * An id of 0 is ignored and leaves the image as it was; it does not hide it.
     */
    public void setRightImg(int id) {
        if (id != 0) {
            rightImg.setVisibility(VISIBLE);
            rightImg.setImageResource(id);
        }
    }

    public void setTopLineMargin(int l, int t, int r, int b) {
        // Replaces the top line's layout params with full width, 1 px height and the given pixel
        // margins.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1);
        lp.setMargins(l, t, r, b);
        lineTop.setLayoutParams(lp);
    }

    public void setBottomLineInvisible() {
        lineBottom.setVisibility(GONE);
    }

    public void hideRightImg() {
        rightImg.setVisibility(GONE);
    }

    private void setupChildViews(Context context) {
        final View contentViwe = LayoutInflater.from(context).inflate(R.layout.cus_infobar_view,
                this, true);
        leftImg = (ImageView) contentViwe.findViewById(R.id.cus_infobar_left_img);
        leftText = (TextView) contentViwe.findViewById(R.id.cus_infobar_left_text);
        rightText = (TextView) contentViwe.findViewById(R.id.cus_infobar_right_text);
        rightImg = (ImageView) contentViwe.findViewById(R.id.cus_infobar_right_img);
        rightArrow = (ImageView) contentViwe.findViewById(R.id.cus_infobar_right_arrow);
        lineTop = contentViwe.findViewById(R.id.cus_infobar_line_top);
        lineBottom = contentViwe.findViewById(R.id.cus_infobar_line_bottom);

        if(mLeftText != null) {
            leftText.setText(mLeftText);
        }

         // The styles go on first, so the explicit size and colors below override them.
         leftText.setTextAppearance(context,mLeftBtnTextStyleId);
        rightText.setTextAppearance(context,mRightBtnTextStyleId);
         if(mRightText!=null){
             rightText.setText(mRightText);
             rightText.setTextSize(12);
             rightText.setTextColor(Color.parseColor("#909090"));
         }

        if (mRightBtnTextColor != 0) {
            rightText.setTextColor(mRightBtnTextColor);
        }

        rightArrow.setVisibility(needRightArrow ? VISIBLE : GONE);

        // A resource id of 0 means no image, so the view is hidden and takes no space.
        if (leftDrawableId != 0) {
            leftImg.setVisibility(VISIBLE);
            leftImg.setImageResource(leftDrawableId);
        } else {
            leftImg.setVisibility(GONE);
        }

        if(rightDrawableId != 0){
            rightImg.setVisibility(VISIBLE);
            rightImg.setImageResource(rightDrawableId);
        } else {
            rightImg.setVisibility(GONE);
        }
        lineTop.setVisibility(needTopLine ? VISIBLE : GONE);
        lineBottom.setVisibility(needBottomLine ? VISIBLE : GONE);
    }


    public void setRightArrorVisible(boolean flag) {
        rightArrow.setVisibility(flag ? VISIBLE : GONE);
    }

}
