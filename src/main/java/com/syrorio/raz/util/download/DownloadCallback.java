/*
 * Download notices; progress values sent by DownloadLauncher are kept within 0 to 100.
 */
package com.syrorio.raz.util.download;

public interface DownloadCallback {
    public void onStart();
    //进度
    public void onProgress(int progress);
    //下载完成
    public void onComplete();
}
