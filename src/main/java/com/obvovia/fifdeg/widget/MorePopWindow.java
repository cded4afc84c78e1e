/*
 * Drop-down menu of five friend and group actions. The constructor inflates the menu through data
 * binding and makes the popup focusable, dismissible by outside touch and animated. It routes
 * every row's click to onClick. onClick opens the matching screen (friends list, group
 * conversation list, friend search, or SelectFriendsActivity for chat or group creation) and then
 * closes the popup.
 */
package com.obvovia.fifdeg.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.obvovia.fifdeg.R;
import com.obvovia.fifdeg.business.cart.searchfriends.SearchFrendsActivity;
import com.obvovia.fifdeg.business.cart.selectfriends.SelectFriendsActivity;
import com.obvovia.fifdeg.business.mine.friends.MyFriendsActivity;
import com.obvovia.fifdeg.databinding.PopupwindowAddFriendsBinding;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.util.HashMap;
import java.util.Map;

public class MorePopWindow extends PopupWindow implements View.OnClickListener {
    private Context context;
    @SuppressLint("InflateParams")
    public MorePopWindow(Activity context) {
        this.context=context;
        PopupwindowAddFriendsBinding bind=DataBindingUtil.inflate((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE),
                R.layout.popupwindow_add_friends, null, false);
        View contentView =bind.getRoot();
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        update();
        ColorDrawable dw = new ColorDrawable(55000000);
        setBackgroundDrawable(dw);
        setAnimationStyle(R.style.AnimationPreview);
        DataBindingUtil.bind(contentView);
        // All five rows share this listener, and onClick dispatches on the view id.
        bind.reMyFriends.setOnClickListener(this);
        bind.reMygroups.setOnClickListener(this);
        bind.reAddFriends.setOnClickListener(this);
        bind.reSendMessage.setOnClickListener(this);
        bind.reCreateGroup.setOnClickListener(this);
    }

    /**
     * Acts as a toggle: when hidden it shows below the anchor with no offset, and when already
     * showing it dismisses.
     */
    public void showPopupWindow(View parent) {
        if (!this.isShowing()) {
            // 以下拉方式显示popupwindow
            this.showAsDropDown(parent, 0, 0);
        } else {
            this.dismiss();
        }
    }

    /**
     * After a click on any row, the popup closes if it is still showing.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.re_my_friends:
                context.startActivity(new Intent(context, MyFriendsActivity.class));
                break;
            case R.id.re_mygroups:
                Map<String, Boolean> supporedConversion = new HashMap<>();
                supporedConversion.put(Conversation.ConversationType.GROUP.getName(),
                        true);
                // Opens the RongIM conversation list limited to group conversations.
                RongIM.getInstance().startSubConversationList(context,Conversation.ConversationType.GROUP);
                break;
            case R.id.re_add_friends:
                context.startActivity(new Intent(context, SearchFrendsActivity.class));
                break;
            case R.id.re_send_message://发消息
                // This row and the create-group row both open SelectFriendsActivity and differ
                // only in the "from" extra.
                context.startActivity(new Intent(context, SelectFriendsActivity.class).putExtra("from","tochat"));
                break;
            case R.id.re_create_group:
                context.startActivity(new Intent(context, SelectFriendsActivity.class).putExtra("from","createGroup"));
                break;

        }
        if (this != null && this.isShowing()) {
            this.dismiss();
        }
    }
}
