// Stand-in for the Tencent XG push SDK (not served here): only what this app calls.
package com.tencent.android.tpush;

/** Delivered to {@link XGPushBaseReceiver}; no push service delivers one here. */
public class XGPushShowedResult {
}
