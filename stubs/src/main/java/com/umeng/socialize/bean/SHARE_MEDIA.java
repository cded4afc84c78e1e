// Stand-in for UMeng's SHARE_MEDIA: the platforms the app uses.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    QQ, SINA, WEIXIN
}
