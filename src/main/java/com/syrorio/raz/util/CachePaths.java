/*
 * Builds absolute directory paths for the app's caches, per-book reading audio and camera photos,
 * and empties selected caches. Most getters go through getCacheSubDir. It picks a root under the
 * nomedia cache folder when external storage is mounted, or the app's internal files dir
 * otherwise, appends a relative constant and creates that directory. Per-book paths then add a key
 * from bookKey and fixed subfolders on top of that result. clearCache walks several of those
 * directories, removing photo and video entries from the media store before deleting the files.
 * The root is chosen again on every call, so paths built while storage state differs point to
 * different places.
 */
package com.syrorio.raz.util;

import android.os.Environment;

import com.syrorio.raz.RazApplication;

import java.io.File;

/**
 * Collection of paths used by the App
 */
public class CachePaths {
    public static final String appDir = "/com.syrorio.raz";
    /**
     * External cache paths take the form <external storage>/com.syrorio.raz/.nomedia/cache/<sub>,
     * because this root is nested inside appDir.
     */
    public static final String nomediaCacheDir = appDir + "/.nomedia/cache"; //缓存路径
    /**
     * This and the following subfolder names start with a slash so they can be appended straight
     * onto a root path with no extra separator.
     */
    public static final String imgCacheDir = "/cacheImg";   //图片缓存路径
    public static final String musicCacheDir = "/cacheMusic";   //音频缓存路径
    public static final String videoCacheDir = "/cacheVideo";   //视频缓存路径
    public static final String photosDir = "/photos";   //图片分享缓存路径
    public static final String imageUploadDir = "/imageUpLoad";//图片批量上传缓存路径
    public static final String zipUploadDir = "/zipUpLoad";//图片批量上传ZIP包缓存路径
    public static final String unzipUploadDir = "/unZipUpLoad";//图片批量上传ZIP包解压缓存路径
    public static final String fileCacheDir = "/cacheFile";//tempcache 文件缓存路径
    public static final String bookReadingDir = "/bookReading";//书籍阅读目录
    public static final String taskAudioDir = "/taskAudio";//每日预习音频文件保存相对路径
    public static final String audioDir = "/audio";//作业音频文件保存相对路径
    public static final String tinkerDir = "/tinker";


    /**
     * Each folder is reached through getCacheSubDir, which creates it if absent, so clearing a
     * cache that never existed leaves an empty folder behind.
     */
    public static void clearCache() {
        FileUtils.clearDirectory(getCacheSubDir(bookReadingDir));
        FileUtils.clearDirectory(getCacheSubDir(musicCacheDir));
        // Photo and video files are deleted one by one rather than with clearDirectory, so each
        // file's media store entry can be removed by absolute path before the file itself goes.
        File[] photoFile = FileUtils.listFilesSafe(getCacheSubDir(photosDir));
        if(photoFile !=null){
            for (File file : photoFile) {
                if(file.exists()){
                    FileUtils.deleteImageFromMediaStore(file.getAbsolutePath());
                    file.delete();
                }
            }
        }
        File[] videoFile = FileUtils.listFilesSafe(getCacheSubDir(videoCacheDir));
        if(videoFile !=null){
            for (File file : videoFile) {
                FileUtils.deleteVideoFromMediaStore(file.getAbsolutePath());
                file.delete();
            }
        }
        FileUtils.clearDirectory(getCacheSubDir(imageUploadDir));
        FileUtils.clearDirectory(getCacheSubDir(fileCacheDir));
    }

    /**
     * For bookId 42 this returns "book_42_"; the trailing underscore is part of the key used in
     * every per-book path, and each call logs the key as a warning.
     */
    public static String bookKey(int bookId) {
        StringBuilder b = new StringBuilder("book");
        b.append("_");
        b.append(bookId);
        b.append("_");
        LogUtils.logWarning("key----------" + b.toString());
        return b.toString();
    }

    /**
     * For key "book_42_" this gives <cache root>/cacheVideo/book_42_/compound/ with a trailing
     * slash. Only the cacheVideo level is created here; the book and compound folders are not.
     */
    public static String getCompoundDir(String bookKey){
        return getCacheSubDir(videoCacheDir)+"/"+bookKey+"/compound/";
    }

    public static String getTempDir(String bookKey){
        return getCacheSubDir(videoCacheDir)+"/"+bookKey+"/temp/";
    }

    /**
     * Works like getCacheSubDir but is rooted at the app folder itself rather than its nomedia
     * cache folder. The result of mkdirs is not checked, so the returned path may not exist if
     * creation fails.
     */
    public static String getAppSubDir(String path) {
        String dir;

        // 直接缓存根目录
        if(Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())){
            dir = Environment.getExternalStorageDirectory().getAbsolutePath() + appDir;
        } else {
            // The internal fallback uses the files dir itself as root, without appDir, so
            // "/tinker" becomes <filesDir>/tinker.
            dir = RazApplication.getInstance().getFilesDir().getAbsolutePath();
        }


        File appDirs = new File(dir + path);
        if(!appDirs.exists()){
            appDirs.mkdirs();
        }
        return appDirs.getAbsolutePath();
    }

    /**
     * 获得录制语音临时文件夹路径
     */
    public static String getTaskAudioDir(String bookKey) {
        // For key "book_42_" this yields <cache root>/bookReading/book_42_/taskAudio/; only the
        // bookReading folder is created by the call.
        StringBuilder b = new StringBuilder();
        b.append(getCacheSubDir(bookReadingDir));
        b.append("/");
        b.append(bookKey);
        b.append(taskAudioDir);
        b.append("/");

        // This local shadows the static taskAudioDir, but the append above still reads the static
        // field because the local is declared after it.
        String taskAudioDir = b.toString();
        return taskAudioDir;
    }

    /**
     * 获得录制语音临时文件夹路径
     */
    public static String getTaskAudioDirByBook(int bookId) {
        // For bookId 7 the result is <cache root>/bookReading/book_7_/taskAudio/.
        return getTaskAudioDir(bookKey(bookId));
    }

    /**
     * 相机照片目录
     */
    public static String getCameraDir() {
        // Stays null when external storage is not mounted, so callers must handle a null path. The
        // DCIM/Camera folder is only named here, not created.
        String cameraDir = null;
        if(Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())){
            cameraDir = Environment.getExternalStorageDirectory().getAbsolutePath() +
                    File.separator + Environment.DIRECTORY_DCIM + File.separator + "Camera";

        }
        return cameraDir;
    }


    /**
     * Cache dir not show in media library
     */
    public static String getCacheSubDir(String path) {
        // Used by nearly every other getter in this class, so a change to root selection here
        // moves all cache locations.
        String cacheDir;

        // 不显示在相册
        if(Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())){
            cacheDir = Environment.getExternalStorageDirectory().getAbsolutePath() + nomediaCacheDir;
        } else {
            cacheDir = RazApplication.getInstance().getFilesDir().getAbsolutePath();
        }
        // The path is appended with no separator, so callers must pass a leading slash as the
        // constants do.
        File dir = new File(cacheDir + path);
        if(!dir.exists()){
            dir.mkdirs();
        }


        return dir.getAbsolutePath();
    }


    /**
     * 如果获得不到SD卡或无法创建目录，会缓存到应用内部的files目录
     */
    public static String getCacheFileDir() {
        // Unlike getCacheSubDir, this checks the mkdirs result and falls back to the files dir
        // itself, not a cacheFile subfolder, when creation fails.
        File cacheFileDir;
        String path = nomediaCacheDir + fileCacheDir;
        if(Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())){
            String cacheDir = Environment.getExternalStorageDirectory().getAbsolutePath() + path;
            File dir = new File(cacheDir);
            // mkdirs is only tried when the folder is missing; an existing folder is used as is.
            if(!dir.exists() && !dir.mkdirs()){
                cacheFileDir = RazApplication.getInstance().getFilesDir();
            }else {
                cacheFileDir = dir;
            }

        } else {
            cacheFileDir = RazApplication.getInstance().getFilesDir();
        }
        return cacheFileDir.getAbsolutePath();
    }

    /**
     * 作业音频文件
     *
     * @param bookId 书本id
     */
    public static String getAudioDirByBook(int bookId) {
        // For bookId 3 the result is <cache root>/bookReading/book_3_/audio/.
        return getAudioDir(bookKey(bookId));
    }

    /**
     * 作业音频临时文件夹路径
     */
    public static String getAudioDir(String bookKey) {
        StringBuilder b = new StringBuilder();
        b.append(getCacheSubDir(bookReadingDir));
        b.append("/");
        b.append(bookKey);
        b.append(audioDir);
        b.append("/");

        String taskAudioDir = b.toString();
        return taskAudioDir;
    }

    /**
     * 获得学生作业录音临时文件夹路径
     */
    public static String getStudentAudioDir(String bookKey,String stuId) {
        // For key "book_42_" and stuId "9" the result is <cache
        // root>/bookReading/book_42_/audio/stu_9/, which nests each student's recordings under the
        // book's audio folder.
        StringBuilder b = new StringBuilder();
        b.append(getCacheSubDir(bookReadingDir));
        b.append("/");
        b.append(bookKey);
        b.append(audioDir);
        b.append("/");
        b.append("stu_");
        b.append(stuId);
        b.append("/");

        String taskAudioDir = b.toString();
        return taskAudioDir;
    }


}
