/*
 * Reports each stage of a share operation for a ShareDialogActivity. Start, cancel, error and
 * result are all logged as warnings, and the last three also show a fixed toast through the
 * activity.
 */
package com.syrorio.raz.ui.activity;

import com.syrorio.raz.util.LogUtils;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

class ShareDialogListener implements UMShareListener {

    final ShareDialogActivity activity;

    ShareDialogListener(ShareDialogActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media)
    {
        LogUtils.logWarning((new StringBuilder()).append("----share cancel").toString());
        activity.showToast("\u53D6\u6D88\u5206\u4EAB");
    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable)
    {
        // The throwable's message is appended as it is, so a null message shows up as the text
        // null.
        LogUtils.logWarning((new StringBuilder()).append("----share error----").append(throwable.getMessage()).toString());
        activity.showToast("\u5206\u4EAB\u5931\u8D25");
    }

    @Override
    public void onResult(SHARE_MEDIA share_media)
    {
        LogUtils.logWarning((new StringBuilder()).append("----share result").toString());
        activity.showToast("\u5206\u4EAB\u6210\u529F");
    }

    @Override
    public void onStart(SHARE_MEDIA share_media)
    {
        // Start only logs; no toast appears until the share ends.
        LogUtils.logWarning((new StringBuilder()).append("----share start").toString());
    }
}
