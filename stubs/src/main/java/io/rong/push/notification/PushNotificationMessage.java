// Stand-in for RongCloud push's PushNotificationMessage: a push's text and the app's extra data (JSON).
package io.rong.push.notification;

import java.io.Serializable;

public class PushNotificationMessage implements Serializable {
    private final String pushContent;
    private final String extra;

    public PushNotificationMessage(String pushContent, String extra) {
        this.pushContent = pushContent;
        this.extra = extra;
    }

    public String getPushContent() {
        return pushContent;
    }

    public String getExtra() {
        return extra;
    }
}
