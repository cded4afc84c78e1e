// Stand-in for RongCloud push's RongPushClient: vendor push registration. No vendor push service exists
// here, so there is nothing to register with; pushes reach the app only as PushMessageReceiver broadcasts.
package io.rong.push;

import android.content.Context;

public class RongPushClient {
    public static void registerMiPush(Context context, String miAppId, String miAppKey) {
    }
}
