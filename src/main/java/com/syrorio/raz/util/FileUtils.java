/*
 * Static file helpers: create, rename, delete and list files, remove MediaStore rows, read text
 * streams, and measure or format sizes. Most checks ask whether a book downloaded into
 * CachePaths.getCacheSubDir("/bookReading") under its key is complete. A book counts as complete
 * when its folder, pic/cover.png and mp3/cover.mp3 all exist. isBookReady and isBookResourcesReady
 * combine that check with per-file audio checks. clearDirectory and deleteRecursively call each
 * other to walk a directory tree depth-first.
 */
package com.syrorio.raz.util;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.StatFs;
import android.provider.MediaStore;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.text.TextUtils;

import com.syrorio.raz.RazApplication;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;

import raz.syrorio.razcommonlib.entity.DownloadBean;

public class FileUtils {

    /* 创建文件夹，如果文件夹存在，则跳过 */
    private static void ensureDir( @NonNull String filePath) {
        File file = new File(filePath);
        if (!file.exists()) {
            file.mkdirs();
        }
    }

    /* 重命名文件 */
    public static boolean renameFile(String path, String newPath) {
        if (!TextUtils.isEmpty(path) && !TextUtils.isEmpty(newPath)) {
            File newFile = new File(newPath);
            File oldFile = new File(path);
            File targetFile = new File(oldFile.getParent(), newFile.getName());
            LogUtils.logWarning("-----path--" + oldFile.getName() + "------" + newPath);
            if (oldFile.exists()) {
                return oldFile.renameTo(targetFile);
            }
        }
        return false;
    }


    /**
     * 删除文件夹所有的文件
     *
     * @param path 需要删除的文件夹路径
     * @return
     */
    public static boolean deleteRecursively(@NonNull String path) {
        try {
            clearDirectory(path);
            File file = new File(path);
            file.delete();  // 删除目录本身
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 删除指定文件
     *
     * @param path
     * @return
     */
    public static boolean deleteFileIfExists(String path) {
        if (TextUtils.isEmpty(path)) {
            return true;
        }
        File file = new File(path);
        if (file.exists() && file.isFile()) {
            return file.delete();
        }
        return false;
    }

    public static boolean isExternalStorageMounted() {
        return Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED);
    }

    /**
     * Removes the MediaStore row whose DATA column equals filePath exactly. Any failure is only
     * printed.
     */
    public static void deleteVideoFromMediaStore(String filePath) {
        try {
            Context context = RazApplication.getInstance();
            ContentResolver mContResolver = context.getContentResolver();
            Uri uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
            String where = MediaStore.Video.Media.DATA + "=?";
            String[] selectionArgs = new String[]{filePath};
            mContResolver.delete(uri, where, selectionArgs);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除大小不小于300K的文件
     *
     * @param path 文件路径
     */
    public static boolean deleteFileIfOversized(String path) {
        if (TextUtils.isEmpty(path)) {
            return true;
        }
        File file = new File(path);
        if (file.exists() && file.isFile() && (file.length() / 1024) >= 300) {
            return file.delete();
        }
        return false;
    }

    /*读取assets下的文件，并返回文件内容*/
    public static String readAssetAsString(String fileName){
        InputStream is = null;
        try {
            is = RazApplication.getInstance().getAssets().open(fileName);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return readStream(is, "");
    }

    @Nullable
    public static File[] listFilesSafe(@NonNull String path){
        File[] files = null;
        try {
            File file = new File(path);
            if (file.exists()) {
                files = file.listFiles();
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.logDebug("遍历文件出错");
        }
        return files;
    }

    /**
     * Takes the text after the last "/". For example, "a/b/c.mp3" gives "c.mp3", a string without
     * "/" is returned whole, and a trailing "/" gives "".
     */
    public static String getFileName(String url) {
        return url.substring(url.lastIndexOf("/") + 1, url.length());
    }

    public static boolean fileExists(String filePath) {
        File file = new File(filePath);
        return file.exists();
    }

    /*判断图书是否下载*/
    public static boolean isBookDownloaded(String key) {
        File bookDir = new File(CachePaths.getCacheSubDir("/bookReading") + "/" + key);
        File coverImg = new File(CachePaths.getCacheSubDir("/bookReading") + "/" + key + "/pic/cover.png");
        File backMp3 = new File(CachePaths.getCacheSubDir("/bookReading") + "/" + key + "/mp3/cover.mp3");
        //少一个都算没下载完
        return bookDir.exists()
                && coverImg.exists()
                && backMp3.exists();
    }

    public static boolean isBookZipExists(String key) {
        // The zip sits beside the book folder as key + ".zip".
        File bookDir = new File(CachePaths.getCacheSubDir("/bookReading") + "/" + key+ ".zip");
        return bookDir.exists();
    }

    public static void deleteImageFromMediaStore(String filePath) {
        try {
            Context context = RazApplication.getInstance();
            ContentResolver mContResolver = context.getContentResolver();
            Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            String where = MediaStore.Images.Media.DATA + "=?";
            String[] selectionArgs = new String[]{filePath};
            mContResolver.delete(uri, where, selectionArgs);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 在外部存储的指定目录下创建文件
     *
     * @param fileName 文件名
     * @param dir      目录
     * @return
     */
    public static File createExternalFile(@NonNull String fileName, String dir) {
        File file = null;
        if (isExternalStorageMounted()) {
            File fileDir = new File(Environment.getExternalStorageDirectory() + dir);
            if (!fileDir.exists()) {
                fileDir.mkdirs();
            }
            file = new File(fileDir, fileName);
            try {
                file.createNewFile();  //创建文件
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return file;
    }

    /**
     * 获取图片的目录
     */
    @NonNull
    public static String getImageUploadDir() {
        // The result is the literal path "/com.syrorio.raz/.nomedia/cache/imageUpLoad", created on
        // first use.
        String cate = "/imageUpLoad";
        String dir = getCacheDir() + cate;
        ensureDir(dir);
        return dir;
    }

    /**
     * 音频是否下载完全
     */
    public static boolean isAudioComplete(@NonNull DownloadBean downloadBean){
        // Each entry is appended right after the key, so entries must start with "/". Blank
        // entries are skipped, and an empty array counts as complete.
        for (String path : downloadBean.arrMp3) {
            if (!TextUtils.isEmpty(path.trim())) {
                File file = new File(CachePaths.getCacheSubDir("/bookReading") + "/" + downloadBean.key + path);
                if (!file.exists()) {
                    return false;
                }
            }
        }
        return true;
    }

    /*清除指定目录下的所有文件和文件夹，不删除目录*/
    public static void clearDirectory(@NonNull String path) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        File file = new File(path);
        if (!file.exists()) {
            return;
        }
        if (!file.isDirectory()) {
            return;
        }
        String[] tempList = file.list();
        File temp = null;
        if (tempList == null) {
            return;
        }

        for (int i = 0; i < tempList.length; i++) {
            // The separator is added only when the path lacks a trailing one, so that file paths
            // are not doubled.
            if (path.endsWith(File.separator)) {
                temp = new File(path + tempList[i]);
            } else {
                temp = new File(path + File.separator + tempList[i]);
            }
            if (temp.isFile()) {
                temp.delete();
            }else if(temp.isDirectory()) {
                // Subfolders go through deleteRecursively, which clears them and then removes
                // them; failed deletes are not reported.
                deleteRecursively(path + File.separator + tempList[i]);  //删除子文件夹及其中的文件
            }
        }
    }

    public static String getRealPathFromUri(@NonNull Activity context, @NonNull Uri contentUri) {
        // A URI without an authority has no provider to query, so it returns null.
        if (TextUtils.isEmpty(contentUri.getAuthority())) {
            return null;
        }
        String[] proj = { MediaStore.Images.Media.DATA };
        // managedQuery ties the cursor to the activity's lifecycle. The path is the DATA column of
        // the first row, or null when there are no rows.
        Cursor cursor = context.managedQuery(contentUri, proj, null, null, null);
        if (cursor == null) {
            return null;
        }
        if(cursor.moveToFirst() && cursor.getColumnCount() > 0) {
            return cursor.getString(cursor.getColumnIndex(proj[0]));
        }
        return null;
    }



    /**
     * 判断本地图书文件是否完整
     */
    public static boolean isBookFilesComplete(int bid) {
        // The key gets a trailing underscore, so bid 42 checks folder "book_42_" with the same
        // three files as isBookDownloadComplete.
        String key = "book_" + bid + "_";
        File bookDir = new File(CachePaths.getCacheSubDir("/bookReading") + "/" + key);
        File coverImg = new File(CachePaths.getCacheSubDir("/bookReading") + "/" + key + "/pic/cover.png");
        File backMp3 = new File(CachePaths.getCacheSubDir("/bookReading") + "/" + key + "/mp3/cover.mp3");
        //目录不存在
        if (!bookDir.exists()) {
            return false;
        }
        //封面不存在
        if (!coverImg.exists()) {
            return false;
        }
        //后封面音频不存在
        if (!backMp3.exists()) {
            return false;
        }

        return true;
    }

    /**
     * 判断书籍封面存在
     */
    public static boolean isBookCoverExists(int bid) {
        // Unlike isBookFilesComplete, the key here has no trailing underscore ("book_42") and only
        // the cover image is checked.
        String key = "book_" + bid;
        File coverImg = new File(CachePaths.getCacheSubDir("/bookReading") + "/" + key + "/pic/cover.png");
        if (!coverImg.exists()) {
            return false;
        }
        return true;
    }

    /**
     * 判断图书及其mp3文件是否已经下载
     *
     * @param  downloadBean 图书下载状态bean
     */
    public static boolean isBookReady( @NonNull DownloadBean downloadBean) {
        //mp3包为空
        if (TextUtils.isEmpty(downloadBean.urls)) {
            // With no mp3 package only the book files decide the result. Otherwise audio is
            // checked only after the book files pass.
            return isBookDownloadComplete(downloadBean);
        }
        //图书文件下载完成后,再检查mp3文件
        if (isBookDownloadComplete(downloadBean)) {
            return isAudioComplete(downloadBean);
        }
        // Marks the bean as not having its mp3 downloaded, but only when the book files are
        // incomplete; the other paths leave the flag unchanged.
        downloadBean.isDownloadMp3 = false;
        return false;
    }

    /*音频资源文件的完整性检查*/
    public static boolean isAudioFilesComplete(@NonNull String[] urls, String key, boolean isTask) {
        for (String url : urls) {
            // The file name is the URL's last segment, placed under "/taskAudio/" or "/audio/".
            // For example, url ".../a1.mp3" with key k and isTask false checks
            // <bookReading>/k/audio/a1.mp3.
            String audioName = isTask ? ("/taskAudio/" + getFileName(url)) : ("/audio/" + getFileName(url));
            if(!TextUtils.isEmpty(url.trim())){
                if (!new File(CachePaths.getCacheSubDir("/bookReading") + "/" + key + audioName).exists()){
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * 判断书籍，以及对应的mp3文件是否已经下载完成。
     *
     * @param urls 资源集合
     * @param key  图书key
     * @return boolean
     */
    public static boolean isBookAudioReady(@NonNull String[] urls, String key, boolean isTask) {
        // The null check comes first, so the later checks never run on a null array. An empty
        // array passes the audio step.
        return urls != null
                && isBookDownloaded(key)
                && isAudioFilesComplete(urls, key, isTask);
    }

    /**
     * 1。tid为空时，检查图书是否下载、音频资源文件是否存在
     * 2。否则检查图书是否下载、作业音频文件是否存在
     */
    public static boolean isBookResourcesReady(@NonNull String[] audioUrls, String bid, String tid, boolean isTask) {
        // exist never changes, so the method returns true only when every check passes. When tid
        // is set, isTask is not used.
        boolean exist = true;
        //判断图书音频资源是否下载
        if (TextUtils.isEmpty(tid)) {
            if (!isBookDownloaded(bid)) {
                return false;
            }
            if (!isAudioFilesComplete(audioUrls, bid, isTask)) {
                return false;
            }
            return exist;
        }
        //判断作业资源图书文件和作业音频是否下载
        if (!isBookDownloaded(bid)) {
            return false;
        }
        // Task audio lives in CachePaths.getStudentAudioDir(bid, tid), not under the book folder.
        if (!isTaskFilesExist(audioUrls, bid, tid)) {
            return false;
        }
        return exist;
    }

    public static long getAvailableDataSizeMb() {
        File path = Environment.getDataDirectory();
        StatFs stat = new StatFs(path.getPath());
        // Both divisions round down, so 1,572,864 bytes (1.5 MiB) gives 1536 KB and then 1 MB.
        long availableSize = stat.getAvailableBytes();

        // 获取可用存储空间 KB
        long sdFreeMB = availableSize / 1024;
        // 获取可用存储空间 MB
        return sdFreeMB / 1024;
    }

    /**
     * 作业资源文件的完整性检查
     *
     * @param urls 服务器返回的资源集合
     * @param tid  tid
     * @param key  图书key
     */
    public static boolean isTaskFilesExist(@NonNull String[] urls, String key, String tid) {
        for (String url : urls) {
            if (!TextUtils.isEmpty(url.trim())) {
                // Blank URLs are skipped, and each remaining file is looked up by its last URL
                // segment.
                File audioFile = new File(CachePaths.getStudentAudioDir(key, tid), getFileName(url));
                if (!audioFile.exists()) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * 图书文件是否下载完成
     */
    public static boolean isBookDownloadComplete(@NonNull DownloadBean downloadBean) {
        File bookDir = new File(CachePaths.getCacheSubDir("/bookReading") + "/" + downloadBean.key);
        File coverImg = new File(CachePaths.getCacheSubDir("/bookReading") + "/" + downloadBean.key + "/pic/cover.png");
        File backMp3 = new File(CachePaths.getCacheSubDir("/bookReading") + "/" + downloadBean.key + "/mp3/cover.mp3");
        //目录不存在
        if (!bookDir.exists()) {
            return false;
        }
        //封面不存在
        if (!coverImg.exists()) {
            return false;
        }
        //后封面音频不存在
        if (!backMp3.exists()) {
            return false;
        }
        return true;
    }

    /*新建或重置文件*/
    public static void createOrResetFile(File file){
        try {
            if (!file.exists()) {
                file.createNewFile();
            } else {
                file.delete();
                // 创建新文件
                file.createNewFile();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same rounding as getAvailableDataSizeMb, applied to the external storage root.
     */
    public static long getAvailableSdSizeMb() {
        File path = Environment.getExternalStorageDirectory();
        StatFs stat = new StatFs(path.getPath());
        long availableSize = stat.getAvailableBytes();

        // 获取可用存储空间 KB
        long sdFreeMB = availableSize / 1024;
        // 获取可用存储空间 MB
        return sdFreeMB / 1024;
    }

    /**
     * 将输入流转换为String
     *
     */
    public static String readStream(InputStream inStream, String charsetName){
        String line = "";
        try {
            if (charsetName == null || "".equals(charsetName)) {
                charsetName = "utf-8";
            }
            BufferedReader reader = new BufferedReader(new InputStreamReader(inStream,
                    charsetName));
            StringBuffer buffer = new StringBuffer();
            while ((line = reader.readLine()) != null) {
                buffer.append(line);
                buffer.append("\n");
            }
            return buffer.toString();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (IOException e1) {
            e1.printStackTrace();
        }
        return line;
    }

    public static String getCacheDir(){
        String cate = "/.nomedia/cache";
        // The result is a fixed absolute string and does not depend on any Context.
        return  "/com.syrorio.raz" + cate;
    }

    /**
     * 文件夹（含子文件夹）的总大小，字节
     */
    public static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    /**
     * 大小格式化，如 0B、12.5KB、3.2MB、1.1GB
     */
    public static String formatSize(long size) {
        // For example, 1023 gives "1023B". 1536 divides once to 1.5 and gives "1.5KB". Values
        // beyond TB stay in TB because the loop stops at the last unit. The decimal separator
        // follows the default locale.
        if (size < 1024) {
            return size + "B";
        }
        String[] units = {"KB", "MB", "GB", "TB"};
        double value = size;
        int unit = -1;
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        return String.format(java.util.Locale.getDefault(), "%.1f%s", value, units[unit]);
    }

}
