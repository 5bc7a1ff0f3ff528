/*
 * Drives book downloads in two phases: first the book zip, saved as bid.zip under the bookReading
 * cache directory and then unpacked; then the book's audio parts, fetched one after another into a
 * directory chosen by student and task. dispatchDownload picks the phase from whether FileUtils
 * reports the book as downloaded, and sets the mode flags on the shared DownloadRequest.
 * downloadNextPart subscribes to CacheManager events for the current file and passes them to
 * handleDownloadStatus. That method reports 0 to 100 progress to the request's callback, saves
 * status to LocalStore, and advances partIndex or switches from zip to audio.
 */
package com.syrorio.raz.util.download;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import androidx.annotation.NonNull;
import android.text.TextUtils;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.listener.multi.BaseMultiplePermissionsListener;
import com.syrorio.raz.RazApplication;
import com.syrorio.raz.callback.PlaybackListener;
import com.syrorio.raz.data.LocalStore;
import com.syrorio.raz.util.CachePaths;
import com.syrorio.raz.util.FileUtils;
import com.syrorio.raz.util.LogUtils;
import com.syrorio.raz.util.ToastUtils;
import com.syrorio.raz.util.permission.PermissionHelper;
import com.syrorio.raz.util.zip.UnzipTask;

import java.util.List;


import raz.syrorio.razcommonlib.db.DownloadEntity;
import raz.syrorio.razcommonlib.entity.BookBean;
import raz.syrorio.razcommonlib.entity.BookDetailEntity;
import raz.syrorio.razcommonlib.entity.DownloadBean;

import zlc.season.rxdownload2.entity.DownloadStatus;

/**
 * 下载工具类
 */

public class DownloadLauncher {

    /**
     * Audio that follows a zip in the same request is mapped from this value up to 100, after the
     * zip has filled 0 to 80.
     */
    private static final int PROGRESS_AUDIO_START = 80;//下载mp3音频进度开始值
    /**
     * Status codes saved on DownloadEntity; in this class only STATUS_START (zip started) and
     * STATUS_FINISHED (unpacking started) are written.
     */
    public static final byte STATUS_START = 1;
    public static final byte STATUS_WAITING = -4;
    public static final byte STATUS_PAUSED = -3;
    public static final byte STATUS_CANCELED = -2;
    public static final byte STATUS_FAILED = -1;
    public static final byte STATUS_UNZIPPING = 3;
    public static final int STATUS_FINISHED = 4;
    public static final byte STATUS_COMPLETED = 6;

    private static DownloadLauncher instance;

    private DownloadLauncher() {
    }

    //单例实例
    public static DownloadLauncher getInstance() {
        // Created on the first call and reused afterwards; the class holds no other state.
        if (instance == null) {
            instance = new DownloadLauncher();
        }
        return instance;
    }

public static void downloadWithPermission(final Context context, final boolean isDownloadMp3, final CacheManager cacheManager, @NonNull final DownloadRequest request, final String bid) {
        downloadWithPermission(context, isDownloadMp3, cacheManager, request, bid, null);
    }
    //动态申请权限通过后下载
    public static void downloadWithPermission(final Context context, final boolean isDownloadMp3, final CacheManager cacheManager, @NonNull final DownloadRequest request, final String bid, final String studentId) {
        // context must be an Activity because it is cast for Dexter. On success
        // checkPermissionAndDownload asks for permission again, and its NetworkCheckListener
        // starts the download; isDownloadMp3 is passed on as the flag that allows starting on 4G
        // without the confirm dialog.
        Dexter.withActivity((Activity) context).withPermissions(
                "android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE")
                .withListener(new BaseMultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        if (report.areAllPermissionsGranted()) {
                            if (!request.isMp3) {
                                // Zip phase: the whole book comes from request.url as bid.zip into
                                // the bookReading directory, the same path unzipBook later reads.
                                DownloadLauncher.getInstance().checkPermissionAndDownload(context, isDownloadMp3, cacheManager, request.url, bid + ".zip", CachePaths.getCacheSubDir("/bookReading") + "/");
                            } else {
                                // Audio phase: only paths[partIndex] is started, with a null file
                                // name, into the directory from resolveDownloadPath, which is also
                                // where handleDownloadStatus looks for the finished file.
                                String url = request.paths[request.partIndex];
                                String path = resolveDownloadPath(studentId, bid, request.isTask);
                                LogUtils.logWarning("-------isTask-------" + request.isTask + "----path----------" + path);
                                DownloadLauncher.getInstance().checkPermissionAndDownload(context, isDownloadMp3, cacheManager, url, null, path);
                            }
                        } else {
                            // Permission refused: the tip goes to the application's current
                            // activity, and nothing is shown if there is none.
                            Activity activity = RazApplication.getInstance().currentActivity;
                            if (activity != null) {
                                PermissionHelper.showPermissionTip(activity, "下载需要存储权限");
                            }
                        }
                    }
                }).check();
    }

    public static void downloadBook(Context context, boolean isDownloadMp3, CacheManager cacheManager, LocalStore mData, @NonNull DownloadRequest request, String bookId) {
        dispatchDownload(context, isDownloadMp3, cacheManager, mData, request, bookId, null);
    }

    /**
     * Resets isMp3, isMultiPart and partIndex on every call. If the book is already downloaded,
     * only the audio parts are fetched, in multi-part mode. Otherwise the zip is fetched first,
     * and audio follows when it completes.
     */
    public static void dispatchDownload(Context context, boolean isDownloadMp3, CacheManager cacheManager, LocalStore mData, DownloadRequest request, String bookId, String studentId) {
        // Every later step indexes request.paths, so a null or empty array stops here with a
        // toast.
        if (request.paths == null || request.paths.length == 0) {
            ToastUtils.showToast("下载地址为空");
            return;
        }
        if (FileUtils.isBookDownloaded(bookId)) {
            LogUtils.logWarning("isDownloadMp3-------------");
            request.isMp3 = true;
            request.isMultiPart = true;
            request.partIndex = 0;
            if(TextUtils.isEmpty(studentId)) {
                downloadBookPart(context, isDownloadMp3, cacheManager, mData, request, bookId);
            }else{
                downloadNextPart(context, isDownloadMp3, cacheManager, mData, request, bookId, studentId);
            }
        } else {
            request.isMp3 = false;
            request.isMultiPart = false;
            request.partIndex = 0;
            if(TextUtils.isEmpty(studentId)) {
                downloadWithPermission(context, isDownloadMp3, cacheManager, request, bookId);
            }else{
                downloadWithPermission(context, isDownloadMp3, cacheManager, request, bookId, studentId);
            }
        }
    }

    public static void downloadBookPart(Context context, boolean isDownloadMp3, CacheManager cacheManager, LocalStore mData, @NonNull DownloadRequest request, String bookId) {
        downloadNextPart(context, isDownloadMp3, cacheManager, mData, request, bookId, null);
    }

    /**
     * A non-empty studentId takes priority over isTask and selects the student audio directory;
     * otherwise isTask selects the task audio directory, and the general audio directory is used
     * when isTask is false.
     */
    public static String resolveDownloadPath(String studentId, String bookId, boolean isTask){
        return TextUtils.isEmpty(studentId) ? (isTask ? CachePaths.getTaskAudioDir(bookId) : CachePaths.getAudioDir(bookId)) : CachePaths.getStudentAudioDir(bookId, studentId);
    }

    /**
     * Acts only when the book is downloaded or its zip exists; otherwise it clears isMp3 and
     * returns. For the current part it subscribes to that URL's events, then requests the
     * download. Empty entries are skipped by incrementing partIndex and recursing, and once
     * partIndex passes the end the method only logs.
     */
    @SuppressLint("CheckResult")
    public static void downloadNextPart(final Context context, final boolean isDownloadMp3, final CacheManager cacheManager, final LocalStore mData, @NonNull final DownloadRequest request, final String bookId, final String studentId) {
        boolean isProcess = FileUtils.isBookDownloaded(bookId);
        if (isProcess || FileUtils.isBookZipExists(bookId)) {
            // Example: paths {"", "a.mp3"} with partIndex 0 skips entry 0, recurses with partIndex
            // 1, then subscribes to and starts a.mp3.
            if(request.partIndex < request.paths.length) {
                if(!TextUtils.isEmpty(request.paths[request.partIndex])) {
                    cacheManager.receiveDownloadEvent(request.paths[request.partIndex]).subscribe(taskInfo -> {
                        int event = taskInfo.getFlag();
                        handleDownloadStatus(context, isDownloadMp3, bookId, mData, cacheManager, request, event, taskInfo.getDownloadStatus(), studentId);
                    });
                }
                if (TextUtils.isEmpty(request.paths[request.partIndex])) {
                    request.partIndex++;
                    downloadNextPart(context, isDownloadMp3, cacheManager, mData, request, bookId, studentId);
                } else {
                    // downloadWithPermission uses paths[partIndex] only while request.isMp3 is
                    // true; otherwise it fetches the zip from request.url.
                    downloadWithPermission(context, isDownloadMp3, cacheManager, request, bookId, studentId);
                }
            }else{
                LogUtils.logWarning("下载完成---"+request.bookDetail.bid);
            }
        } else {
            request.isMp3 = false;
        }
    }

    public static void handleDownloadStatus(Context context, boolean isDownloadMp3, String bookId, LocalStore mData, CacheManager cacheManager, @NonNull DownloadRequest request,
                                             int event, @NonNull DownloadStatus status) {
        handleDownloadStatus(context, isDownloadMp3, bookId, mData, cacheManager, request, event, status, null);
    }

    /**
     * Handles one event for the request's current file. request.callback must be set for progress
     * and completion events. Flag 9991 saves a start record for zip requests; 9992, 9993 and 9996
     * report progress; 9995 handles a finished file; any other flag is ignored.
     */
    public static void handleDownloadStatus(Context context, boolean isDownloadMp3, String bookId, LocalStore mData, CacheManager cacheManager, @NonNull DownloadRequest request,
                                             int event, @NonNull DownloadStatus status, String studentId) {
        int p;
        int progress = 0;
        DownloadCallback downloadCallback = request.callback;
        // Sizes are cast to int, and a zero total gives 0 percent instead of a division by zero.
        // Example: 3,000,000 of 4,000,000 bytes gives 0.75 and progress 75.
        int totalSize = (int) status.getTotalSize();
        int downloadSize = (int) status.getDownloadSize();
        float percent =  totalSize != 0 ? ((float) downloadSize /totalSize) : 0;
        progress =  (int) (100 * percent);
        //按下载服务回传的事件标记处理
        switch (event) {
            // On audio parts this flag saves nothing; on the zip, updateStatus also stamps the
            // current time because the status is STATUS_START.
            case 9991:
                if(!request.isMp3) {
                    DownloadBean downloadBean = toDownloadBean(request);
                    getInstance().updateStatus(mData, downloadBean, STATUS_START);
                }
                break;
            case 9992:
            case 9993:
            case 9996:
                // Multi-part audio (book already on disk) gives each part an equal share. Example:
                // 3 parts, partIndex 1 at 50 percent gives (100 + 50) / 3 = 50.
                if(request.isMultiPart) {
                    p = (int) ((((request.partIndex) * 100.0f + (progress))) / request.paths.length);
                }else if(request.isMp3){
                    int per = 20;
                    p = Math.min(PROGRESS_AUDIO_START + (int) (((((request.partIndex) * 100.0f + (progress)))/ request.paths.length) * per /100), 100);
                }else{
                    // The zip is scaled into 0 to 80, leaving the rest for audio; 50 percent shows
                    // as 40.
                    p = (int) (progress * 0.80f);
                }
                progress = Math.min(p, 100);
                if (progress > 0) {
                    LogUtils.logWarning("isDownloadMp3----" + request.isMp3 + "----progress---" + progress +"---bid----"+request.bookDetail.bid);
                } else {
                    progress = 0;
                }
                // A DownloadListener gets the book id, task id and paths with the value; any other
                // callback gets only the number.
                if(downloadCallback instanceof DownloadListener){
                    ((DownloadListener)downloadCallback).onProgress(progress, request.bookDetail.bid, request.taskId, request.paths);
                } else {
                    downloadCallback.onProgress(progress);
                }
                break;
            case 9995:
                // When FileUtils finds every resource for this book, student and task, the current
                // part's CacheManager record is removed and completion is reported at once,
                // skipping the steps below.
                if(FileUtils.isBookResourcesReady(request.paths, bookId, studentId, request.isTask)) {
                    cacheManager.deleteDownload(request.paths[request.partIndex], false).subscribe();
                    if (downloadCallback instanceof DownloadListener) {
                        ((DownloadListener) downloadCallback).onComplete(request.bookDetail.bid, request.taskId, request.paths);
                    } else {
                        downloadCallback.onComplete();
                    }
                }else {
                    // Otherwise the end point of the finished file is reported. With 4 parts and
                    // partIndex 1, multi-part gives 200 / 4 = 50, and audio after a zip gives 50 *
                    // 20 / 100 + 80 = 90; a zip gives 80.
                    if(request.isMultiPart) {
                        float per = (((request.partIndex) * 100.0f + 100) / request.paths.length);
                        p = (int) per;
                    }else if(!request.isMp3){
                        p = 80;
                    } else {
                        int per = 20;
                        p = (int) ((((request.partIndex) * 100.0f + 100) / request.paths.length) * per /100 + 80);
                    }
                    progress = Math.min(p, 100);
                    if (progress > 0) {
                        LogUtils.logWarning("complete----" + request.isMp3 + "----progress---" + progress);
                    } else {
                        progress = 0;
                    }
                    if(downloadCallback instanceof DownloadListener){
                        ((DownloadListener)downloadCallback).onProgress(progress, request.bookDetail.bid, request.taskId, request.paths);
                    } else {
                        downloadCallback.onProgress(progress);
                    }
                    // The next audio part starts only after the file is found in the resolved
                    // directory under the name taken from its URL; the record is removed first.
                    // After the last part nothing more starts. The break skips the zip steps
                    // below.
                    if(request.isMp3) {
                        String name = request.paths[request.partIndex];
                        if (FileUtils.fileExists(resolveDownloadPath(studentId, bookId, request.isTask) + FileUtils.getFileName(name))) {
                            cacheManager.deleteDownload(name, false).subscribe();
                            request.partIndex++;
                            if (request.partIndex < request.paths.length) {
                                downloadNextPart(context, isDownloadMp3, cacheManager, mData, request, bookId, studentId);
                            }
                        }
                        break;
                    }else{
                        // Zip finished: completion is reported if FileUtils finds the task files;
                        // otherwise the request switches to audio from part 0. Either way, the zip
                        // record is then removed and the archive unpacked.
                        if(FileUtils.isTaskFilesExist(request.paths, bookId, studentId)){
                            LogUtils.logWarning("下载完成---"+request.bookDetail.bid);
                            if (downloadCallback instanceof DownloadListener) {
                                ((DownloadListener) downloadCallback).onComplete(request.bookDetail.bid, request.taskId, request.paths);
                            } else {
                                downloadCallback.onComplete();
                            }
                        }else {
                            LogUtils.logWarning("isDownloadMp3-------------");
                            request.isMp3 = true;
                            request.partIndex = 0;
                            downloadNextPart(context, isDownloadMp3, cacheManager, mData, request, bookId, studentId);
                        }
                    }
                    cacheManager.deleteDownload(request.url, false).subscribe();
                    getInstance().unzipBook(bookId, new PlaybackListener() {
                        @Override
                        public void onStart() {
                            // The record is saved as STATUS_FINISHED with the current time from
                            // the unzip listener's onStart; onStop only logs.
                            DownloadBean downloadBean = toDownloadBean(request);
                            getInstance().updateStatusWithTime(mData, downloadBean, STATUS_FINISHED);
                        }

                        @Override
                        public void onStop() {
                            LogUtils.logWarning("解压失败");
                        }

                        @Override
                        public void onSeek(int progress) {

                        }
                    });
                }
                break;
            default:
                break;
        }
    }

    @NonNull
    public List<DownloadEntity> getUnfinishedDownloads(@NonNull LocalStore mData) {
        return mData.getUnfinishedDownloads();
    }

    /**
     * The current time is written whatever the status, unlike in updateStatus.
     */
    public void updateStatusWithTime(@NonNull LocalStore mData, @NonNull DownloadBean download, int status) {
        DownloadEntity downloadEntity = toDownloadEntity(download);
        if (downloadEntity != null) {
            downloadEntity.setStatus(status);
            downloadEntity.setTime(System.currentTimeMillis());
            mData.saveDownload(downloadEntity);
        }
    }

    /**
     * Only STATUS_START and STATUS_FINISHED get the current time; other statuses are saved without
     * setting a time on the new entity.
     */
    public void updateStatus(@NonNull LocalStore mData, @NonNull DownloadBean download, int status) {
        DownloadEntity downloadEntity = toDownloadEntity(download);
        if(status == STATUS_START || status == STATUS_FINISHED) {
            downloadEntity.setTime(System.currentTimeMillis());
        }
        downloadEntity.setStatus(status);
        mData.saveDownload(downloadEntity);
    }

    /**
     * The outcome is only logged; a failure to queue is not passed to any DownloadCallback.
     */
    @SuppressLint("CheckResult")
    public void startDownload(@NonNull CacheManager cacheManager, String url, String fileName, String path) {
        cacheManager.addDownload(url, fileName, path)
                .subscribe(response -> LogUtils.logWarning("开始下载----" + url), throwable -> {
                    LogUtils.logWarning("添加任务失败----" + url);
                    LogUtils.logWarning("---------startDownload---throwable--" + throwable.getMessage());
                });
    }

    /**
     * An empty url is refused with a toast before permission is requested. context must be an
     * Activity. allowMobileNet reaches NetworkCheckListener, where it skips the 4G confirm dialog.
     */
    public void checkPermissionAndDownload(Context context, boolean allowMobileNet, @NonNull CacheManager cacheManager, String url, String fileName, String path) {
        if (TextUtils.isEmpty(url)) {
            ToastUtils.showToast("不是有效的url，请重试");
            return;
        }
        //动态申请权限
        Dexter.withActivity((Activity) context)
                .withPermissions(
                        "android.permission.READ_EXTERNAL_STORAGE",
                        "android.permission.WRITE_EXTERNAL_STORAGE")
                .withListener(new NetworkCheckListener(this, context, cacheManager, url, fileName, path, allowMobileNet)).check();

    }

    /**
     * Paths are derived from bid the same way downloadWithPermission names the zip:
     * bookReading/bid.zip is unpacked into bookReading/bid.
     */
    public void unzipBook(String bid, PlaybackListener listener) {
        String zipFilePath = CachePaths.getCacheSubDir("/bookReading") + "/" + bid + ".zip";
        String destPath = CachePaths.getCacheSubDir("/bookReading") + "/" + bid;
        UnzipTask task = new UnzipTask(zipFilePath, destPath, true);
        task.setListener(listener);
        task.execute();
    }

    @NonNull
    public List<DownloadEntity> getFinishedDownloads(@NonNull LocalStore mData) {
        return mData.getFinishedDownloads();
    }

    @NonNull
    public static DownloadBean toDownloadBean(@NonNull DownloadRequest bookDetailEntity) {
        DownloadBean downloadBean = new DownloadBean();
        downloadBean.bookDetailEntity = new BookDetailEntity();
        downloadBean.bookDetailEntity.setBid(bookDetailEntity.bookDetail.getBid());
        downloadBean.bookDetailEntity.setBook_name(bookDetailEntity.bookDetail.getBook_name());
        downloadBean.bookDetailEntity.setOrientation(bookDetailEntity.bookDetail.getOrientation());
        downloadBean.bookDetailEntity.setPic(bookDetailEntity.bookDetail.getPic());
        downloadBean.bookDetailEntity.setZipfile(bookDetailEntity.bookDetail.getZipfile());
        downloadBean.bookDetailEntity.setCat_name(bookDetailEntity.bookDetail.getCat_name());
        downloadBean.bookDetailEntity.subject = bookDetailEntity.bookDetail.subject;
        downloadBean.url = bookDetailEntity.url;
        downloadBean.taskId = bookDetailEntity.taskId;
        return downloadBean;
    }

    @NonNull
    public static DownloadBean toDownloadBean(@NonNull BookDetailEntity bookDetailEntity) {
        DownloadBean downloadBean = new DownloadBean();
        downloadBean.bookDetailEntity = bookDetailEntity;
        downloadBean.url = bookDetailEntity.zipfile;
        return downloadBean;
    }

    @NonNull
    public static DownloadBean toDownloadBean(@NonNull BookBean bookDetailEntity) {
        DownloadBean downloadBean = new DownloadBean();
        downloadBean.bookDetailEntity = new BookDetailEntity();
        downloadBean.bookDetailEntity.setBid(bookDetailEntity.bid);
        downloadBean.bookDetailEntity.setBook_name(bookDetailEntity.book_name);
        downloadBean.bookDetailEntity.setOrientation(bookDetailEntity.orientation);
        downloadBean.bookDetailEntity.setPic(bookDetailEntity.pic);
        downloadBean.bookDetailEntity.setZipfile(bookDetailEntity.zipfile);
        downloadBean.bookDetailEntity.setCat_name(bookDetailEntity.cat_name);
        downloadBean.bookDetailEntity.subject = Integer.parseInt(bookDetailEntity.subject);
        downloadBean.url = bookDetailEntity.zipfile;
        downloadBean.key = bookDetailEntity.key;
        return downloadBean;
    }

    @NonNull
    public static DownloadEntity toDownloadEntity(@NonNull BookBean bookDetailEntity) {
        DownloadEntity downloadEntity = new DownloadEntity();
        downloadEntity.setBid(bookDetailEntity.bid);
        downloadEntity.setBook_name(bookDetailEntity.book_name);
        downloadEntity.setOrientation(bookDetailEntity.orientation);
        downloadEntity.setPic(bookDetailEntity.pic);
        downloadEntity.setZipfile(bookDetailEntity.zipfile);
        downloadEntity.setCat_name(bookDetailEntity.cat_name);
        downloadEntity.setSubject(bookDetailEntity.subject);
        return downloadEntity;
    }

    @NonNull
    public static DownloadEntity toDownloadEntity(@NonNull DownloadBean bookDetailEntity) {
        DownloadEntity downloadEntity = new DownloadEntity();
        downloadEntity.setBid(bookDetailEntity.bookDetailEntity.getBid());
        downloadEntity.setBook_name(bookDetailEntity.bookDetailEntity.getBook_name());
        downloadEntity.setOrientation(bookDetailEntity.bookDetailEntity.getOrientation());
        downloadEntity.setPic(bookDetailEntity.bookDetailEntity.getPic());
        downloadEntity.setZipfile(bookDetailEntity.url);
        downloadEntity.setCat_name(bookDetailEntity.bookDetailEntity.cat_name);
        downloadEntity.setSubject(String.valueOf(bookDetailEntity.bookDetailEntity.subject));
        downloadEntity.setTaskId(bookDetailEntity.taskId);
        return downloadEntity;
    }
}
