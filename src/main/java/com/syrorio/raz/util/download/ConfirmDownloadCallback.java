/*
 * Dialog callback for the 4G warning: confirming starts the download with the url, file name and
 * directory held by the wrapped NetworkCheckListener, and cancelling starts nothing.
 */
package com.syrorio.raz.util.download;

import com.syrorio.raz.customview.dialog.DialogFactory;

class ConfirmDownloadCallback implements DialogFactory.DialogCallback {
    final NetworkCheckListener listener;

    ConfirmDownloadCallback(NetworkCheckListener listener) {
        this.listener = listener;
    }

    @Override
    public void onConfirm() {
        listener.launcher.startDownload(listener.cacheManager, listener.url, listener.fileName, listener.dirPath);
    }

    @Override
    public void onCancel() {

    }
}
