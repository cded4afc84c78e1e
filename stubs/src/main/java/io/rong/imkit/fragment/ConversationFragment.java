// Stand-in for RongCloud IMKit's ConversationFragment: the conversation named by its screen's rong:// uri,
// its messages from the in-memory service in a list (drawn by the adapter onResolveAdapter gives) above an
// input box and a send button.
package io.rong.imkit.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import io.rong.imkit.widget.adapter.MessageListAdapter;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import java.util.Locale;

public class ConversationFragment extends Fragment {
    private MessageListAdapter adapter;
    private Conversation.ConversationType type;
    private String targetId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = getActivity();
        type = Conversation.ConversationType.valueOf(getUri().getLastPathSegment().toUpperCase(Locale.US));
        targetId = getUri().getQueryParameter("targetId");
        adapter = onResolveAdapter(context);
        ListView listView = new ListView(context);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Message message = (Message) adapter.getItem(position);
                if (message.getSenderUserId().equals(RongIMClient.getInstance().getCurrentUserId())) {
                    onReadReceiptStateClick(message);
                }
            }
        });
        final EditText input = new EditText(context);
        Button send = new Button(context);
        send.setText("发送");
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = input.getText().toString();
                if (text.trim().isEmpty()) return;
                RongIMClient.getInstance().sendMessage(Message.obtain(targetId, type, TextMessage.obtain(text)),
                        new RongIMClient.SendMessageCallback() {
                            @Override
                            public void onSuccess(Integer messageId) {
                                input.setText("");
                                refresh();
                            }

                            @Override
                            public void onError(Integer messageId, RongIMClient.ErrorCode errorCode) {
                                onWarningDialog("未连接，消息发送失败");
                            }
                        });
            }
        });
        LinearLayout bar = new LinearLayout(context);
        bar.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(send);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        root.addView(bar);
        refresh();
        return root;
    }

    /**
     * The message list is reloaded only here, when the view is created and after the user's own
     * send succeeds, so messages received while the screen is open stay hidden until the view is
     * rebuilt; IMKit's ConversationFragment instead adds incoming messages to the open
     * conversation as they arrive.
     */
    private void refresh() {
        adapter.setMessages(RongIMClient.getInstance().getHistoryMessages(type, targetId));
    }

    /** rong://<package>/conversation/<type name>?targetId=..&title=.. */
    public Uri getUri() {
        return getActivity().getIntent().getData();
    }

    public MessageListAdapter onResolveAdapter(Context context) {
        return new MessageListAdapter(context);
    }

    public void onWarningDialog(String msg) {
        new AlertDialog.Builder(getActivity()).setMessage(msg).setPositiveButton(android.R.string.ok, null).show();
    }

    /** Called when the user taps one of their own messages (its read state). */
    public void onReadReceiptStateClick(Message message) {
    }
}
