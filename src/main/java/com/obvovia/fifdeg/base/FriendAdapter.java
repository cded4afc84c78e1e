/*
 * Fills one user card per NormalListBean.DataBean. A click opens MemberActivity for that user. The
 * card shows VIP and real-name badges, up to two tags, the name, the introduction, the distance,
 * the online status, a sex and age badge and the avatar. Every view's state is set on each bind,
 * for both the shown and the hidden case, because BaseQuickAdapter reuses holders across items.
 * isNearby is true unless the three-argument constructor sets it, and it only decides whether the
 * distance view is visible.
 */
package com.obvovia.fifdeg.base;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obvovia.fifdeg.R;
import com.obvovia.fifdeg.business.kind.model.NormalListBean;
import com.obvovia.fifdeg.business.mine.member.MemberActivity;
import com.obvovia.fifdeg.utils.BindImgUtils;
import com.obvovia.fifdeg.utils.StringUtls;
import com.obvovia.fifdeg.utils.ViewSizeUtils;
import com.vanniktech.emoji.EmojiTextView;

import java.util.List;

public class FriendAdapter extends BaseQuickAdapter<NormalListBean.DataBean, BaseViewHolder> {
    Drawable drawableboy, drawablegirl;
    private boolean isNearby = true;

    public FriendAdapter(int layoutResId) {
        super(layoutResId);
    }

    public FriendAdapter(int layoutResId, @Nullable List<NormalListBean.DataBean> data) {
        super(layoutResId, data);
    }

    public FriendAdapter(int layoutResId, @Nullable List<NormalListBean.DataBean> data, boolean isNearby) {
        super(layoutResId, data);
        this.isNearby = isNearby;
    }

    public FriendAdapter(@Nullable List<NormalListBean.DataBean> data) {
        super(data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NormalListBean.DataBean item) {
        // A new listener on each bind captures the current item, so a recycled card opens the
        // profile of the user it now shows; the bundle passes user_id as a string and params as
        // "home".
        helper.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("user_id", String.valueOf(item.getUser_data().getUser_id()));
                bundle.putString("params", "home");
                Intent intent = new Intent(mContext, MemberActivity.class);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });
        // The icons load once per adapter, on the first bind, and the same two Drawable objects
        // are then shared by every row.
        if (drawableboy == null)
            drawableboy = ContextCompat.getDrawable(mContext, R.mipmap.icon_boy);
        if (drawablegirl == null)
            drawablegirl = ContextCompat.getDrawable(mContext, R.mipmap.icon_girl);
        ImageView ivvip = helper.getView(R.id.iv_vip);//vip icon
        ImageView ivrecog = helper.getView(R.id.iv_recog);//认证 icon
        int viplevel = item.getUser_data().getVip();
        int regInfo = item.getUser_data().getIs_true_name();
        // Only level 1 shows the VIP icon; 2 and any other value hide it.
        if (1 == viplevel) {
            ivvip.setVisibility(View.VISIBLE);
        } else if (2 == viplevel) {
            ivvip.setVisibility(View.GONE);
        } else {
            ivvip.setVisibility(View.GONE);
        }

        // Real-name verification follows the same rule: only 1 shows the badge.
        if (1 == regInfo) {
            ivrecog.setVisibility(View.VISIBLE);
        } else if (2 == regInfo) {
            ivrecog.setVisibility(View.GONE);
        } else {
            ivrecog.setVisibility(View.GONE);
        }

        EmojiTextView tv_name = helper.getView(R.id.tv_name);

        TextView tv_sex_age = helper.getView(R.id.tv_sex_age);
        TextView tag1 = helper.getView(R.id.tag1);
        TextView tag2 = helper.getView(R.id.tag2);
        EmojiTextView tv_person_intro = helper.getView(R.id.tv_person_intro);
        TextView tv_distance = helper.getView(R.id.tv_distance);
        TextView tv_state = helper.getView(R.id.tv_state);
        if (isNearby) {
            tv_distance.setVisibility(View.VISIBLE);
        } else {
            tv_distance.setVisibility(View.GONE);
        }
        tv_name.setText(StringUtls.utf8ToString(item.getUser_data().getNick_name()));

        // get(0) throws when the tag list is empty or null, and the catch then hides tag1. With
        // one tag, tag1 shows it, get(1) below throws, and tag2 is hidden.
        try {
            tag1.setText(item.getUser_data().getUser_tags().get(0).getName());
            tag1.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
            tag1.setVisibility(View.GONE);
        }
        try {
            // Made visible before setText so that the catch can reset it to GONE when the second
            // tag is absent.
            tag2.setVisibility(View.VISIBLE);
            tag2.setText(item.getUser_data().getUser_tags().get(1).getName());
        } catch (Exception e) {
            e.printStackTrace();
            tag2.setVisibility(View.GONE);
        }
        tv_person_intro.setText(StringUtls.utf8ToString(item.getUser_data().getIntroduction()));
        tv_distance.setText(item.getDistance());
        // Other status values clear the text, since holders are reused.
        if (item.getTime_status() == 1) {
            tv_state.setText("当前在线");
            tv_state.setTextColor(ContextCompat.getColor(mContext, R.color.color_f7835e));
        } else if (item.getTime_status() == 2) {
            tv_state.setText(item.getTime_desc());
            tv_state.setTextColor(ContextCompat.getColor(mContext, R.color.color_666666));
        } else {
            tv_state.setText("");
        }
        if (item.getUser_data().getSex().getCode() == 1) {
            tv_sex_age.setSelected(true);
            // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
            // minimum size first. setSelected is true only for code 1 and false for every other
            // code, so the view's selected state follows the sex.
            drawableboy.setBounds(0, 0, drawableboy.getMinimumWidth(), drawableboy.getMinimumHeight());
            tv_sex_age.setCompoundDrawables(drawableboy, null, null, null);
            tv_sex_age.setPadding(ViewSizeUtils.dip2px(8), 0, 0, 0);
            tv_sex_age.setText(String.valueOf(item.getUser_data().getAge()));
        } else if (item.getUser_data().getSex().getCode() == 2) {
            tv_sex_age.setSelected(false);
            tv_sex_age.setPadding(ViewSizeUtils.dip2px(8), 0, 0, 0);
            drawablegirl.setBounds(0, 0, drawablegirl.getMinimumWidth(), drawablegirl.getMinimumHeight());
            tv_sex_age.setCompoundDrawables(drawablegirl, null, null, null);
            tv_sex_age.setText(String.valueOf(item.getUser_data().getAge()));
        } else {
            tv_sex_age.setSelected(false);
            tv_sex_age.setPadding(0, 0, 0, 0);
            // Any other code drops the icon and padding and shows the sex name with the age; for
            // example, a name "X" and age 30 give "X 30".
            tv_sex_age.setCompoundDrawables(null, null, null, null);
            tv_sex_age.setText(item.getUser_data().getSex().getName() + " " + item.getUser_data().getAge());
        }
        ImageView iv_avatar = helper.getView(R.id.iv_avatar);
        BindImgUtils.loadImage(iv_avatar, item.getUser_data().getUser_header());
    }
}
