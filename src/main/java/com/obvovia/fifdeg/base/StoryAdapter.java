/*
 * Binds one story entry per list row: it fills the author's avatar, sex label and icon, up to two
 * tags, area and creation time, the content, and the view, discussion, like and heat counts. It
 * also sets click handlers on the share, like and reward labels. The like and reward handlers each
 * post a JSON body built from the stored login token and the item's id. On an errcode of "0" they
 * show a toast; otherwise they pass the code and message to StringUtls.jungleErrcode.
 */
package com.obvovia.fifdeg.base;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.finalteam.okhttpfinal.BaseHttpRequestCallback;
import cn.finalteam.okhttpfinal.HttpRequest;
import cn.finalteam.okhttpfinal.RequestParams;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obvovia.fifdeg.R;
import com.obvovia.fifdeg.business.home.model.SelTime;
import com.obvovia.fifdeg.business.home.model.SuccessBean;
import com.obvovia.fifdeg.utils.SectionUtils;
import com.obvovia.fifdeg.utils.StringUtls;
import com.obvovia.fifdeg.utils.ToastUtils;
import com.qmuiteam.qmui.widget.QMUIFloatLayout;

import java.util.List;

/**
 * 故事adapter
 */
@Deprecated
public class StoryAdapter extends BaseQuickAdapter<SelTime.DataBean, BaseViewHolder> {
    /**
     * All three constructors only forward their arguments to BaseQuickAdapter.
     */
    public StoryAdapter(int layoutResId, @Nullable List<SelTime.DataBean> data) {
        super(layoutResId, data);
    }

    public StoryAdapter(@Nullable List<SelTime.DataBean> data) {
        super(data);
    }

    public StoryAdapter(int layoutResId) {
        super(layoutResId);
    }



    /**
     * Runs each time a row is bound or rebound, so every view in the row is set on each call; a
     * view left untouched would keep what the recycled row showed for an earlier item.
     */
    @Override
    protected void convert(BaseViewHolder helper, final SelTime.DataBean item) {

        helper.setText(R.id.tv_name, item.getContent());

        // String.valueOf is needed because an int argument would pick the setText overload that
        // takes a string resource id instead of text.
        helper.setText(R.id.tv_look_count, String.valueOf(item.getViews()));
        helper.setText(R.id.tv_evaluate, String.valueOf(item.getDiscuss()));
        // The share label never shows a count; it is blanked on every bind.
        helper.setText(R.id.tv_share, "");
        helper.setText(R.id.tv_fabulous, String.valueOf(item.getFabulous()));
        helper.setText(R.id.tv_reward, String.valueOf(item.getHeat()));

        // Avatar URL comes from the nested user data, so user data must be present on every item.
        Glide.with(mContext).
                load(item.getUser_data().getUser_header()).
                into((ImageView) helper.getView(R.id.iv_avatar));

        TextView tv_sex_age = helper.getView(R.id.tv_sex_age);
        tv_sex_age.setText(item.getUser_data().getSex().getName());
        // Code 1 gets the boy icon; any other code, including an unexpected one, gets the girl
        // icon, drawn to the left of the sex name.
        if (item.getUser_data().getSex().getCode() == 1) {
            tv_sex_age.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(mContext, com.obvovia.fifdeg.R.mipmap.icon_boy), null, null, null);
        } else {
            tv_sex_age.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(mContext, com.obvovia.fifdeg.R.mipmap.icon_girl), null, null, null);
        }

        // Each tag slot reads its own index. A user with one tag shows it in tag1, and the failing
        // get(1) clears tag2. With no tags or a null list both slots are cleared, so a recycled
        // row never keeps a previous user's tags.
        try {
            helper.setText(R.id.tag1, item.getUser_data().getUser_tags().get(0).getName());
        } catch (Exception e) {
            e.printStackTrace();
            helper.setText(R.id.tag1, "");
        }
        try {
            helper.setText(R.id.tag2, item.getUser_data().getUser_tags().get(1).getName());
        } catch (Exception e) {
            e.printStackTrace();
            helper.setText(R.id.tag2, "");
        }

        //地区  / 时间
        helper.setText(R.id.tv_state, item.getUser_data().getArea_name() + " " + item.getCreate_time());
        // The same content string fills both tv_name above and this title view.
        helper.setText(R.id.tv_say_title, item.getContent());

        QMUIFloatLayout qmuiFloatLayout = helper.getView(R.id.qmui_flowLayout);

        // Handlers are set again on every bind so each one captures this row's final item, not the
        // item the recycled view held before.
        helper.getView(R.id.tv_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtils.toast("分享");
            }
        });
        helper.getView(R.id.tv_fabulous).setOnClickListener(new View.OnClickListener() {
            // 点赞
            @Override
            public void onClick(View v) {

                ToastUtils.toast("点赞");

                // The like body carries only the token stored under "token" and this story's id as
                // card_id.
                RequestParams tempParams = new RequestParams();
                JSONObject pobj = new JSONObject();

                String tempToken = (String) SectionUtils.get(mContext, "token", "");

                pobj.put("token", tempToken);
                pobj.put("card_id", item.getId());
                tempParams.applicationJson(pobj);

                HttpRequest.post("https://api.backend.example/card/give_like", tempParams, new BaseHttpRequestCallback<SuccessBean>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    protected void onSuccess(SuccessBean response) {

                        // errcode is compared as a string, so only the text "0" counts as success.
                        if ("0".equals(response.getErrcode())) {
                            ToastUtils.toast("点赞成功");
                        } else {
                            StringUtls.jungleErrcode(response.getErrcode(), response.getErrmsg());
                        }

                    }

                    // A transport failure only reaches the base callback; no toast or retry
                    // happens here.
                    @Override
                    public void onFailure(int errorCode, String msg) {
                        super.onFailure(errorCode, msg);
                    }
                });
            }
        });
        helper.getView(R.id.tv_reward).setOnClickListener(new View.OnClickListener() {
            // 打赏
            @Override
            public void onClick(View v) {

                ToastUtils.toast("打赏");

                RequestParams tempParams = new RequestParams();
                JSONObject pobj = new JSONObject();

                String tempToken = (String) SectionUtils.get(mContext, "token", "");

                pobj.put("token", tempToken);
                pobj.put("card_id", item.getId());
                // to_user is the story author's id, and hot_value is the fixed string "50", the
                // same on every tap.
                pobj.put("to_user", item.getUser_id());
                pobj.put("hot_value", "50");

                tempParams.applicationJson(pobj);

                HttpRequest.post("https://api.backend.example/card/embrace", tempParams, new BaseHttpRequestCallback<SuccessBean>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    protected void onSuccess(SuccessBean response) {

                        if ("0".equals(response.getErrcode())) {
                            ToastUtils.toast("打赏成功");
                        } else {
                            StringUtls.jungleErrcode(response.getErrcode(), response.getErrmsg());
                        }

                    }

                    @Override
                    public void onFailure(int errorCode, String msg) {
                        super.onFailure(errorCode, msg);
                    }
                });


            }
        });

    }
}
