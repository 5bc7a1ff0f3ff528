// Stand-in for the Tencent XG push SDK (not served here): only what this app calls.
package com.tencent.android.tpush;

/** Result of a push operation (bind account, unregister, ...). */
public interface XGIOperateCallback {
    void onSuccess(Object data, int flag);

    void onFail(Object data, int errCode, String msg);
}
