/*
 * Builds a title bar with a back image, a title, a right text button and a right image button, set
 * up from XML attributes. The constructors read the attributes, inflate the layout into this view,
 * look up the children and then give the three clickable children fixed ids. onClick switches on
 * those ids. The back button notifies both listeners and then sends a back key to the host
 * Activity. The right text notifies both listeners. The right image notifies only the extended
 * listener.
 */
package com.obvovia.fifdeg.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.finalteam.toolsfinal.StringUtils;

import com.obvovia.fifdeg.R;

public class CusNewTitleView extends RelativeLayout implements View.OnClickListener {

    /**
     * These ids replace the layout ids in viewInit(). After that, the children can no longer be
     * found by their layout ids, which is why initView() runs before the change.
     */
    private static final int ID_LEFT_BUTTON = 0x100001;
    private static final int ID_RIGHT_BUTTON = 0x100002;
    private static final int ID_RIGHT_IV_BUTTON = 0x100003;
    private ImageView iv_right;
    ImageView mTitleBackIv;
    TextView mTitleName;
    TextView mTitleRightBt;

    private OnTitleClickListener mOnTitleClickListener;
    private OnNewTitleClickListener mOnNewTitleClickListener;
    private String titleName, titleRightTv;
    private int titleColor;

    private boolean rightTvShow = false;
    private boolean rightIvShow = false;
    /**
     * Used only when attrs is null; with attributes the fallback is icon_back.
     */
    private int backImgSrc = R.mipmap.nav_back;


    public CusNewTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initFromAttributes(context, attrs);
        viewInit(context);
    }

    public CusNewTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initFromAttributes(context, attrs);
        viewInit(context);
    }

    private void initView() {
        mTitleBackIv = (ImageView) findViewById(R.id.title_back_iv);
        iv_right = (ImageView) findViewById(R.id.iv_right);
        mTitleName = (TextView) findViewById(R.id.title_name);
        mTitleRightBt = (TextView) findViewById(R.id.title_right_bt);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case ID_LEFT_BUTTON:
                // Both listeners are called when both are set. Passing one object to both setters
                // makes it receive each left and right click twice.
                if (mOnTitleClickListener != null) {
                    mOnTitleClickListener.onLeftClick(v);
                }
                if (mOnNewTitleClickListener != null) {
                    mOnNewTitleClickListener.onLeftClick(v);
                }
                // Sent after the listeners run, whether or not any listener is set.
                sendKeyBackEvent();
                break;
            case ID_RIGHT_BUTTON:
                if (mOnTitleClickListener != null) {
                    mOnTitleClickListener.onRightClick(v);
                }
                if (mOnNewTitleClickListener != null) {
                    mOnNewTitleClickListener.onRightClick(v);
                }
                break;
            case ID_RIGHT_IV_BUTTON:
                if (mOnNewTitleClickListener != null) {
                    mOnNewTitleClickListener.onRightImageClick(v);
                }
                break;
        }
    }

    private void sendKeyBackEvent() {
        Context context = getContext();
        // Only a direct Activity context gets the key. A context that merely wraps an Activity is
        // skipped, and only a key-down event is delivered.
        if (context instanceof Activity) {
            KeyEvent keyEvent = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
            ((Activity) context).onKeyDown(KeyEvent.KEYCODE_BACK, keyEvent);
        }
    }

    public void setOnTitleClickListener(OnTitleClickListener listener) {
        mOnTitleClickListener = listener;
    }

    public void setOnNewTitleClickListener(OnNewTitleClickListener listener) {
        mOnNewTitleClickListener = listener;
    }

    private void initFromAttributes(Context context, AttributeSet attrs) {
        if (attrs != null) {

            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CusNewTitleView);

            titleRightTv = typedArray.getString(R.styleable.CusNewTitleView_cuscmtRightLabel);

            rightTvShow = typedArray.getBoolean(R.styleable.CusNewTitleView_cuscmtIsRightShow, false);
            rightIvShow = typedArray.getBoolean(R.styleable.CusNewTitleView_cuscmtIsRightImageShow, false);

            titleName = typedArray.getString(R.styleable.CusNewTitleView_cuscmtTitle);
            backImgSrc = typedArray.getResourceId(R.styleable.CusNewTitleView_cuscmtLeftImageSrc, R.mipmap.icon_back);
            // 0 means no title color was set; viewInit() then keeps the layout's color.
            titleColor = typedArray.getColor(R.styleable.CusNewTitleView_cuscmtTitleColor,0);
            typedArray.recycle();
        }
    }

    private void viewInit(Context context) {

        LayoutInflater.from(context).inflate(R.layout.cus_new_title_view, this, true);
        initView();


        // Each child is checked for null, so a layout without one of them still works.
        if (mTitleBackIv != null) {
            mTitleBackIv.setImageResource(backImgSrc);
            mTitleBackIv.setId(ID_LEFT_BUTTON);
            mTitleBackIv.setClickable(true);
            mTitleBackIv.setOnClickListener(this);
        }
        if (iv_right != null) {
            iv_right.setId(ID_RIGHT_IV_BUTTON);
            iv_right.setClickable(true);
            iv_right.setOnClickListener(this);
        }

        if (mTitleRightBt != null) {
            mTitleRightBt.setId(ID_RIGHT_BUTTON);
            mTitleRightBt.setClickable(true);
            mTitleRightBt.setOnClickListener(this);
        }
        setRightLabelShow(rightTvShow);
        setRightImageShow(rightIvShow);
        // An empty label becomes "", which setRightTv() ignores, so the layout's own right text
        // stays.
        setRightTv(!StringUtils.isEmpty(titleRightTv) ? titleRightTv : "");
        // The title, by contrast, is always set, so with no attribute it is cleared to "".
        setTitleText(!StringUtils.isEmpty(titleName) ? titleName : "");

        if (titleColor != 0) {
            setTitleColor(titleColor);
        }
    }

    public void setTitleText(String strTitle) {
        if (mTitleName != null) {
            mTitleName.setText(strTitle);
        }
    }

    public void setTitleColor(int color) {
        mTitleName.setTextColor(color);
    }

    public void setRightLabelShow(boolean isShow) {
        if (mTitleRightBt != null) {
            mTitleRightBt.setVisibility(isShow ? VISIBLE : GONE);
        }
    }

    public void setRightImageShow(boolean isShow) {
        if (iv_right != null) {
            iv_right.setVisibility(isShow ? VISIBLE : GONE);
        }
    }


    public void setRightTv(String values) {
        // Null or empty text is ignored, so the current label cannot be cleared through this
        // method.
        if (mTitleRightBt != null && !StringUtils.isEmpty(values)) {
            mTitleRightBt.setText(values);
        }
    }

    public interface OnTitleClickListener {
        void onLeftClick(View v);

        void onRightClick(View v);

    }

    /**
     * Extends the basic listener, so one implementation receives left, right and right-image
     * clicks.
     */
    public interface OnNewTitleClickListener extends OnTitleClickListener {
        void onRightImageClick(View v);
    }

}
