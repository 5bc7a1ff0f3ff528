// Stand-in for the Tencent XG push SDK (not served here): only what this app calls.
package com.tencent.android.tpush;

/** A push notification the user clicked, with its custom content (a JSON string). */
public class XGPushClickedResult {
    private final String customContent;

    public XGPushClickedResult(String customContent) {
        this.customContent = customContent;
    }

    public String getCustomContent() {
        return customContent;
    }
}
