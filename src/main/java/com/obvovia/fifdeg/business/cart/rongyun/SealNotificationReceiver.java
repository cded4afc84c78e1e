/*
 * Handles taps on push notifications. The notification's extra string is parsed with Gson into a
 * NotifyMsgModel, and any parsed model marks the tap as handled. A "card" type also opens
 * StoryDetailActivity with the model's id, while other types open nothing.
 */
package com.obvovia.fifdeg.business.cart.rongyun;

import android.content.Context;
import android.content.Intent;

import com.obvovia.fifdeg.business.home.story.StoryDetailActivity;
import com.obvovia.fifdeg.utils.LogUtils;
import com.google.gson.Gson;

import io.rong.push.notification.PushMessageReceiver;
import io.rong.push.notification.PushNotificationMessage;

public class SealNotificationReceiver extends PushMessageReceiver {

    @Override
    public boolean onNotificationMessageArrived(Context context, PushNotificationMessage pushNotificationMessage) {
        return false;
    }

    @Override
    public boolean onNotificationMessageClicked(Context context, PushNotificationMessage pushNotificationMessage) {

        LogUtils.i("notify" + pushNotificationMessage.getExtra());
        boolean isJumpMainPage = false;
        // Gson returns null for a null extra, which leaves isJumpMainPage false so the library's
        // own click handling applies.
        NotifyMsgModel msgModel = new Gson().fromJson(pushNotificationMessage.getExtra(),NotifyMsgModel.class);
        if(msgModel != null) {
            isJumpMainPage = true;
            if (msgModel.getType().equals("card")) {
                Intent intent = new Intent(context, StoryDetailActivity.class);
                intent.putExtra("DataBean", msgModel.getId());
                // NEW_TASK is set because the start comes from a receiver context, not from an
                // Activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }else if(msgModel.getType().equals("message")){

            }
        }
        // True is returned for every parsed model, including "message" and unknown types that
        // start no screen.
        return isJumpMainPage;
    }
}
