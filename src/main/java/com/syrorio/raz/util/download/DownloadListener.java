/*
 * Adapter whose one-argument callbacks do nothing; handleDownloadStatus calls the abstract
 * versions, with book id, task id and paths, whenever the callback is a DownloadListener.
 */
package com.syrorio.raz.util.download;

/**
 * 下载监听
 */

public abstract class DownloadListener implements DownloadCallback {
    @Override
    public void onStart() {
    }

    @Override
    public void onProgress(int progress) {
    }

    //下载完成
    public  abstract void onComplete(int bid, String taskId, String[] paths);
    public  abstract void onProgress(int progress, int bid, String taskId, String[] paths);

    @Override
    public void onComplete() {

    }
}
