// Stand-in for RongCloud IMKit's MessageListAdapter: a conversation's messages, one row each, the user's own
// on the right and the others' on the left after their sender's nick name (the IM service's; else the id).
package io.rong.imkit.widget.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.List;

public class MessageListAdapter extends BaseAdapter {
    private final Context context;
    private List<Message> messages = new ArrayList<>();

    public MessageListAdapter(Context context) {
        this.context = context;
    }

    public void setMessages(List<Message> messages) {
        this.messages = messages;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return messages.size();
    }

    @Override
    public Object getItem(int position) {
        return messages.get(position);
    }

    @Override
    public long getItemId(int position) {
        return messages.get(position).getMessageId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        view.setPadding(24, 16, 24, 16);
        Message message = messages.get(position);
        boolean own = message.getSenderUserId().equals(RongIMClient.getInstance().getCurrentUserId());
        // This stub draws only text bodies, as plain rows without portraits or bubbles, while
        // RongCloud's adapter renders each content type through its registered message providers.
        String text = ((TextMessage) message.getContent()).getContent();
        view.setGravity(own ? Gravity.END : Gravity.START);
        String sender = own ? null : RongIMClient.getInstance().getUserName(message.getSenderUserId());
        view.setText(own ? text : (sender != null ? sender : message.getSenderUserId()) + "：" + text);
        return view;
    }
}
