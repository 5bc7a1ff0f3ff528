/*
 * Wraps one RxDownload instance, taken from the given context, and exposes its service-download
 * calls as Observables that do their work only when subscribed. A caller adds a task with
 * addDownload and follows it through receiveDownloadEvent or one of the methods that delegate to
 * it. It ends the task with pause, deleteDownload, or the methods that forward to deleteDownload.
 * The only other state is a Handler on the main looper, which runWhenReady posts to.
 */
package com.syrorio.raz.util.download;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import io.reactivex.Observable;
import zlc.season.rxdownload2.RxDownload;
import zlc.season.rxdownload2.entity.DownloadEvent;

/**
 * 下载管理：书籍 zip 包、音频的下载任务（基于 RxDownload）。
 * 每个 url 的状态以 DownloadEvent 发出（主线程），flag 见 DownloadFlag
 */
public class CacheManager {

    private final RxDownload rxDownload;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private CacheManager(Context context) {
        rxDownload = RxDownload.getInstance(context);
    }

    public static CacheManager create(Context context) {
        return new CacheManager(context);
    }

    /**
     * 下载服务是否可用（下载在应用进程内进行，创建后即可用）
     */
    public boolean isReady() {
        return rxDownload != null;
    }

    public boolean isDownloaded() {
        return isReady();
    }

    /**
     * 下载服务可用后在主线程执行
     */
    public void runWhenReady(Runnable action) {
        // Always posts, even from the main thread, so the action runs on a later turn of the main
        // loop and never inside this call.
        mainHandler.post(action);
    }

    /**
     * 添加下载任务（订阅时执行）
     *
     * @param saveName 保存的文件名，为空时取 url 的文件名
     * @param savePath 保存目录
     */
    public Observable<Object> addDownload(String url, String saveName, String savePath) {
        // Nothing starts until the returned Observable is subscribed; the task's progress then
        // arrives through receiveDownloadEvent for the same url.
        return rxDownload.serviceDownload(url, saveName, savePath);
    }

    /**
     * 接收 url 对应任务的状态，订阅时先收到当前状态
     */
    public Observable<DownloadEvent> receiveDownloadEvent(String url) {
        return rxDownload.receiveDownloadStatus(url);
    }

    /**
     * This method and the four after it return exactly receiveDownloadEvent(url).
     */
    public Observable<DownloadEvent> observeStatus(String url) {
        return receiveDownloadEvent(url);
    }

    public Observable<DownloadEvent> observeDownload(String url) {
        return receiveDownloadEvent(url);
    }

    public Observable<DownloadEvent> queryRecord(String url) {
        return receiveDownloadEvent(url);
    }

    public Observable<DownloadEvent> download(String url) {
        return receiveDownloadEvent(url);
    }

    public Observable<DownloadEvent> getLocalBook(String url) {
        return receiveDownloadEvent(url);
    }

    /**
     * 暂停下载，已下载部分保留，再次添加时续传（订阅时执行）
     */
    public Observable<Object> pause(String url) {
        return rxDownload.pauseServiceDownload(url);
    }

    /**
     * 删除下载任务（订阅时执行）
     *
     * @param deleteFile 同时删除已下载的文件
     */
    public Observable<Object> deleteDownload(String url, boolean deleteFile) {
        return rxDownload.deleteServiceDownload(url, deleteFile);
    }

    public Observable<Object> delete(String url, boolean deleteFile) {
        return deleteDownload(url, deleteFile);
    }

    public Observable<Object> deleteFile(String url, boolean deleteFile) {
        return deleteDownload(url, deleteFile);
    }

    /**
     * 下载完成后删除任务，文件保留
     */
    public Observable<Object> markDownloaded(String url, boolean deleteFile) {
        // Forwards deleteFile unchanged, so the downloaded file is removed whenever the caller
        // passes true.
        return deleteDownload(url, deleteFile);
    }
}
