package com.obvovia.fifdeg.business.cart;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.obvovia.fifdeg.Jobs;
import com.obvovia.fifdeg.R;
import com.obvovia.fifdeg.business.index.MainActivity;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

/** Helpers of this area's tests: the IM stand-in's callbacks, the conversation screen's input, a dialog's action. */
final class Cart {
    private Cart() {
    }

    static RongIMClient.ConnectCallback connected() {
        return new RongIMClient.ConnectCallback() {
            @Override
            public void onTokenIncorrect() {
            }

            @Override
            public void onSuccess(String userId) {
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        };
    }

    static RongIMClient.SendMessageCallback sent() {
        return new RongIMClient.SendMessageCallback() {
            @Override
            public void onSuccess(Integer messageId) {
            }

            @Override
            public void onError(Integer messageId, RongIMClient.ErrorCode errorCode) {
            }
        };
    }

    /** Sends text from otherId to me through the IM stand-in, as the other user's device would (me away). */
    static void sendAsOther(String otherId, JSONObject me, String text) {
        RongIMClient.connect(otherId, connected());
        RongIMClient.getInstance().sendMessage(Message.obtain(me.getString("user_id"), Conversation.ConversationType.PRIVATE,
                TextMessage.obtain(text)), sent());
    }

    /** user logs in on this device and the program starts again, until its IM is connected as user. */
    static MainActivity startAs(JSONObject user) {
        Jobs.logIn(user);
        MainActivity main = Jobs.start();
        Jobs.await(() -> user.getString("user_id").equals(RongIMClient.getInstance().getCurrentUserId()));
        return main;
    }

    /** Opens main's 消息 tab; returns its conversation list once every row is laid out. */
    static ListView conversations(MainActivity main) {
        main.findViewById(R.id.rb_msg).performClick();
        Jobs.await(() -> main.findViewById(R.id.flConversation) != null && find(main.findViewById(R.id.flConversation), ListView.class) != null);
        ListView list = find(main.findViewById(R.id.flConversation), ListView.class);
        Jobs.await(() -> list.getChildCount() == list.getCount());
        return list;
    }

    /** Types text into the conversation screen's input and taps 发送; returns its message list. */
    static ListView send(Activity chat, String text) {
        ListView list = find(chat.getWindow().getDecorView(), ListView.class);
        EditText input = find(chat.getWindow().getDecorView(), EditText.class);
        input.setText(text);
        find(chat.getWindow().getDecorView(), Button.class).performClick();
        ShadowLooper.idleMainLooper();
        return list;
    }

    /** Taps the view with this text in the latest dialog. */
    static void tapInDialog(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        Jobs.withText(dialog.getWindow().getDecorView(), text).performClick();
        ShadowLooper.idleMainLooper();
    }

    static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
