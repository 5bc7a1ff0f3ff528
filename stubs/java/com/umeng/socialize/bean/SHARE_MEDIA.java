// Stand-in for the Umeng social share SDK (not served here): only what this app calls.
package com.umeng.socialize.bean;

/** Share platforms the app offers. */
public enum SHARE_MEDIA {
    /**
     * Only four platforms here, while the SDK's enum has many more.
     */
    WEIXIN,
    WEIXIN_CIRCLE,
    QQ,
    QZONE
}
