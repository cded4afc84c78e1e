/*
 * Lets the user pick interest tags, in one of two modes chosen by the "params" extra. From
 * HomeFragment, tags start marked as the server reports, and the picks are saved to the server.
 * From PostActivity, every tag starts cleared, at most three may be picked, and the save label
 * returns ids and names to the caller without a network call. InterestPresenter loads tags through
 * start and calls back into showData, which builds one selectable TextView per tag, and into
 * tagsSaveState, which stores or returns the result and closes the screen. Each tag's is_follow
 * flag follows its view's selected state, and both save paths read it.
 */
package com.obvovia.fifdeg.business.home.interest;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obvovia.fifdeg.R;
import com.obvovia.fifdeg.base.BaseActivity;
import com.obvovia.fifdeg.business.home.model.InterestBean;
import com.obvovia.fifdeg.databinding.ActivityInterestBinding;
import com.obvovia.fifdeg.utils.SectionUtils;
import com.obvovia.fifdeg.utils.ToastUtils;
import com.obvovia.fifdeg.widget.CusNewTitleView;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUIFloatLayout;

import java.util.ArrayList;
import java.util.List;

public class InterestActivity extends BaseActivity implements InterestContract.InterestUI {

    private ActivityInterestBinding activityInterestBinding;
    /**
     * Tag list from the last showData call. It stays null until the load answers, and both title
     * handlers check for that.
     */
    private List<InterestBean.DataBean> interests;
    /**
     * Filled from the followed tags by the title handlers just before a save.
     */
    private List<String> tagsStrings = new ArrayList<>();//id组
    private List<String> tagsNameStrings = new ArrayList<>();//name组
    /**
     * Set by InterestPresenter's constructor through setPresenter, not assigned anywhere in this
     * class.
     */
    InterestContract.Presenter mPresenter;
    private String prePage;
    /**
     * true keeps the server's follow state when tags are drawn, and false clears it. With any
     * other params value, neither branch in onCreate runs: flag stays true and no load is started.
     */
    boolean flag = true;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prePage = getIntent().getStringExtra("params");
        activityInterestBinding = DataBindingUtil.setContentView(this, R.layout.activity_interest);
        // The constructor calls setPresenter on this screen, so mPresenter is set before either
        // branch calls start(). The presenter is reachable only through that field.
        new InterestPresenter(this);

        if ("HomeFragment".equals(prePage)) {
            flag = true;
            activityInterestBinding.cusNewTitleView.setTitleText("我感兴趣的话题");
            mPresenter.start();

            activityInterestBinding.cusNewTitleView.setOnTitleClickListener(new CusNewTitleView.OnTitleClickListener() {
                @Override
                public void onLeftClick(View v) {
                    // In this mode the back button saves instead of closing. The screen only
                    // finishes in tagsSaveState after the server accepts the tags. This loop
                    // relies on showData having set interests; until then the back button just
                    // closes. The ids of an earlier, refused save are dropped first.
                    if (interests == null) {
                        finish();
                        return;
                    }
                    tagsStrings.clear();
                    for (InterestBean.DataBean interest : interests) {
                        if (interest.isIs_follow()) {
                            tagsStrings.add(String.valueOf(interest.getId()));
                        }
                    }
                    // On success the presenter calls tagsSaveState(false, ...), which stores the
                    // ids and finishes. If the server returns an error code, the screen stays
                    // open.
                    mPresenter.saveTagsToWeb(tagsStrings);
                }

                @Override
                public void onRightClick(View v) {

                }
            });


        } else if ("PostActivity".equals(prePage)) {
            flag = false;
            mPresenter.start();
            activityInterestBinding.cusNewTitleView.setTitleText("请选择话题");
            activityInterestBinding.cusNewTitleView.setRightLabelShow(true);
            activityInterestBinding.cusNewTitleView.setRightTv("保存");
            activityInterestBinding.cusNewTitleView.setOnTitleClickListener(new CusNewTitleView.OnTitleClickListener() {
                @Override
                public void onLeftClick(View v) {
                    finish();
                }

                @Override
                public void onRightClick(View v) {
                    // Before the tags have loaded there is nothing to return, so the tap is
                    // ignored.
                    if (interests == null) {
                        return;
                    }
                    for (InterestBean.DataBean interest : interests) {
                        if (interest.isIs_follow()) {
                            tagsStrings.add(String.valueOf(interest.getId()));
                            tagsNameStrings.add(String.valueOf(interest.getName()));
                        }
                    }
                    // The presenter joins both lists and at once calls tagsSaveState(true, ...),
                    // which hands them back to the caller.
                    mPresenter.saveTagsToLocal(tagsStrings, tagsNameStrings);

                }
            });
        }


        // Allows any number of rows so that every tag is shown, with the rows centred.
        activityInterestBinding.qmuiFlowLayout.setMaxLines(Integer.MAX_VALUE);
        activityInterestBinding.qmuiFlowLayout.setGravity(Gravity.CENTER_HORIZONTAL);

    }

    @Override
    public void setPresenter(InterestContract.Presenter presenter) {

        mPresenter = presenter;
    }

    @Override
    public void showLoadingView(boolean visiable) {

    }

    @Override
    public InterestActivity getThis() {

        return this;
    }

    @Override
    public void showData(List<InterestBean.DataBean> dataBeans) {
        // The same list object is kept. Toggling is_follow from a tag view therefore changes the
        // very entries that both save paths later read.
        interests = dataBeans;
        for (InterestBean.DataBean interest : interests) {
            addItemToFloatLayout(activityInterestBinding.qmuiFlowLayout, interest);
        }
    }

    @Override
    public void tagsSaveState(boolean isLocal, String tagsStr, String tagNamesStr) {
        if (isLocal) {
            // Result code 200 carries the comma-joined strings, such as "4,9,", under the keys
            // tagsStr and tagsNameStr.
            setResult(200, new Intent().putExtra("tagsStr", tagsStr).putExtra("tagsNameStr", tagNamesStr));
        } else {
            // Remote save: the joined ids are kept under "InterestActivityTags" through
            // SectionUtils before the screen closes.
            SectionUtils.put(this, "InterestActivityTags", tagsStr);
            ToastUtils.toast("修改兴趣标签成功");
        }
        finish();
    }

    private void addItemToFloatLayout(QMUIFloatLayout floatLayout, final InterestBean.DataBean item) {
        int currentChildCount = floatLayout.getChildCount();

        final TextView textView = new TextView(this);

        // In post mode each tag's flag is cleared, so the pick starts empty and the three-tag cap
        // counts only this session's taps.
        if (flag) {
            textView.setSelected(item.isIs_follow() ? true : false);
        } else {
            item.setIs_follow(false);
        }

        int textViewPadding = QMUIDisplayHelper.dp2px(this, 8);
        textView.setMinWidth(QMUIDisplayHelper.dp2px(this, 70));
        textView.setPadding(textViewPadding, textViewPadding, textViewPadding, textViewPadding);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        textView.setTextColor(ContextCompat.getColorStateList(this, R.color.selecor_tv_default));
        textView.setBackground(ContextCompat.getDrawable(this, R.drawable.selecor_default));
        textView.setGravity(Gravity.CENTER);

        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < currentChildCount; i++) {
            stringBuffer.append("#");
        }

        textView.setText(item.getName());
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Post mode caps the pick at three by recounting followed tags in interests on
                // every tap. With 3 already followed, tapping a selected tag clears it, and
                // tapping an unselected one only shows a toast. With 0 to 2 followed, the tap
                // toggles, so 2 can become 3.
                if ("PostActivity".equals(prePage)) {
                    int selectCount = 0;
                    for (InterestBean.DataBean interest : interests) {
                        if (interest.isIs_follow()) {
                            selectCount++;
                        }
                    }
                    if (selectCount == 3) {
                        if (v.isSelected()) {
                            if (v.isSelected()) {
                                v.setSelected(false);
                                item.setIs_follow(false);
                            } else {
                                v.setSelected(true);
                                item.setIs_follow(true);
                            }
                        } else {
                            ToastUtils.toast("只能选择三个");
                        }
                    } else {
                        if (v.isSelected()) {
                            v.setSelected(false);
                            item.setIs_follow(false);
                        } else {
                            v.setSelected(true);
                            item.setIs_follow(true);
                        }
                    }

                } else {
                    // Home mode toggles the view and the flag together, with no limit.
                    if (v.isSelected()) {
                        v.setSelected(false);
                        item.setIs_follow(false);
                    } else {
                        v.setSelected(true);
                        item.setIs_follow(true);
                    }
                }

            }
        });

        int itemMargin = QMUIDisplayHelper.dpToPx(60);
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        // Tags are appended in list order; the float layout wraps them onto new lines.
        floatLayout.addView(textView, lp);

    }

    /**
     * Removes the last child view. On an empty layout it returns without any change.
     */
    private void removeItemFromFloatLayout(QMUIFloatLayout floatLayout) {
        if (floatLayout.getChildCount() == 0) {
            return;
        }
        floatLayout.removeView(floatLayout.getChildAt(floatLayout.getChildCount() - 1));
    }
}
