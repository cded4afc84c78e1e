/*
 * Binds one friend per row: nickname, circular avatar, VIP badge, sex label, up to two tags and
 * area name. Each bind also attaches a row click that opens MemberActivity with the friend's id as
 * a String and "params" set to "home".
 */
package com.obvovia.fifdeg.business.mine.friends;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obvovia.fifdeg.R;
import com.obvovia.fifdeg.business.mine.member.MemberActivity;
import com.obvovia.fifdeg.utils.BindImgUtils;
import com.obvovia.fifdeg.utils.StringUtls;

import java.util.List;

public class MyFriendAdapter extends BaseQuickAdapter<FriendModel.DataBean, BaseViewHolder> {

    public MyFriendAdapter(int layoutResId, @Nullable List<FriendModel.DataBean> data) {
        super(layoutResId, data);
    }

    public MyFriendAdapter(@Nullable List<FriendModel.DataBean> data) {
        super(data);
    }

    public MyFriendAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, FriendModel.DataBean item) {

        // A new listener is set on every bind, so a recycled row always opens the item it
        // currently shows.
        helper.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("user_id", String.valueOf(item.getUser_id()));
                bundle.putString("params", "home");
                Intent intent = new Intent(mContext, MemberActivity.class);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });

        helper.setText(R.id.tv_name, StringUtls.utf8ToString(item.getNick_name()));
        BindImgUtils.circleImage((ImageView) helper.getView(R.id.iv_avatar), item.getUser_header());

        /**
         * 是否显示vip图标(1=显示，2=不显示)
         */
        ImageView ivlevel = helper.getView(R.id.iv_vip);
        // Only 1 and 2 change the badge; any other value leaves whatever visibility the recycled
        // view had from its previous item.
        int viplevel = item.getVip();
        if (1 == (viplevel)) {
            ivlevel.setVisibility(View.VISIBLE);
        } else if (2 == viplevel) {
            ivlevel.setVisibility(View.GONE);
        }

        TextView tv_sex_age = helper.getView(R.id.tv_sex_age);
        // Code 1 sets the label's selected state and every other code clears it, so a recycled row
        // never keeps the previous item's state.
        if (item.getSex().getCode() == 1) {
            tv_sex_age.setSelected(true);
        } else {
            tv_sex_age.setSelected(false);
        }
        tv_sex_age.setText(item.getSex().getName());

        TextView tag1 = helper.getView(R.id.tag1);
        // The tag is shown first, then hidden with its text cleared if reading the first tag
        // throws, for instance when the tag list is null or empty.
        try {
            tag1.setVisibility(View.VISIBLE);
            tag1.setText(item.getUser_tags().get(0).getName());
        } catch (Exception e) {
            e.printStackTrace();
            tag1.setText("");
            tag1.setVisibility(View.GONE);
        }

        TextView tag2 = helper.getView(R.id.tag2);
        // Same pattern for the second tag: with exactly one tag, get(1) throws, so tag1 stays
        // visible and tag2 is hidden.
        try {
            tag2.setVisibility(View.VISIBLE);
            tag2.setText(item.getUser_tags().get(1).getName());
        } catch (Exception e) {
            e.printStackTrace();
            tag2.setText("");
            tag2.setVisibility(View.GONE);
        }

        helper.setText(R.id.tv_address, item.getArea_name());
    }
}
