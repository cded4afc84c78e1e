/*
 * Customizes the IM library's conversation screen: it supplies MessageListAdapterExtend as the
 * message list adapter, suppresses the warning dialog in chat rooms, and handles read-receipt
 * clicks without calling the parent.
 */
package com.obvovia.fifdeg.business.cart.rongyun;

import android.content.Context;

import io.rong.imkit.fragment.ConversationFragment;
import io.rong.imkit.widget.adapter.MessageListAdapter;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

public class ConversationFragmentEx extends ConversationFragment {
    @Override
    public void onReadReceiptStateClick(Message message) {
        if (message.getConversationType() == Conversation.ConversationType.GROUP) {
        }
    }

    @Override
    public void onWarningDialog(String mWarningContent) {
        // The chat-room test uses the last path segment of the fragment's conversation URI; every
        // other segment falls through to the library's default dialog.
        if (!getUri().getLastPathSegment().equals("chatroom"))  //chat rooms never show the warning dialog
            super.onWarningDialog(mWarningContent);
    }

    @Override
    public MessageListAdapter onResolveAdapter(Context context) {
        return new MessageListAdapterExtend(context);    //use self-define adapter
    }
}
