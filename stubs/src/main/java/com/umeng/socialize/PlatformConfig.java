// Stand-in for UMeng's PlatformConfig: keeps each platform's app id.
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.EnumMap;
import java.util.Map;

public class PlatformConfig {
    public static final Map<SHARE_MEDIA, String> appIds = new EnumMap<>(SHARE_MEDIA.class);

    public static void setWeixin(String appId) {
        appIds.put(SHARE_MEDIA.WEIXIN, appId);
    }

    public static void setQQZone(String appId) {
        appIds.put(SHARE_MEDIA.QQ, appId);
    }
}
