package com.obvovia.fifdeg.business.cart.rongyun;

import android.content.Context;

import io.rong.imkit.widget.adapter.MessageListAdapter;

/**
 * The message list adapter of the app's conversation screen (ConversationFragmentEx).
 */
public class MessageListAdapterExtend extends MessageListAdapter {
    public MessageListAdapterExtend(Context context) {
        super(context);
    }
}
