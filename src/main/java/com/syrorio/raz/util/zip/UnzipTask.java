/*
 * Extracts a zip archive into a destination directory on a background thread and reports to a
 * PlaybackListener on the main thread. execute starts the thread and calls unzip. unzip does the
 * work and posts a progress value whenever the whole-number percentage of processed entries
 * changes. execute then posts onStart when unzip returned true, or onStop when it returned false.
 * The listener field is read only inside posted runnables, so setting it to null before they run
 * drops those callbacks.
 */
package com.syrorio.raz.util.zip;

import android.os.Handler;
import android.os.Looper;

import com.syrorio.raz.callback.PlaybackListener;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * 后台解压书籍 zip 包。
 * 回调在主线程：onSeek 解压进度（百分比），onStart 解压完成，onStop 解压失败
 */
public class UnzipTask {

    private final String zipFilePath;
    private final String destPath;
    private final boolean deleteZip;
    private PlaybackListener listener;
    /**
     * Bound to the main looper so every listener call runs on the UI thread, whichever thread
     * posts it.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * @param deleteZip 解压成功后是否删除 zip 包
     */
    public UnzipTask(String zipFilePath, String destPath, boolean deleteZip) {
        this.zipFilePath = zipFilePath;
        this.destPath = destPath;
        this.deleteZip = deleteZip;
    }

    public void setListener(PlaybackListener listener) {
        this.listener = listener;
    }

    public void execute() {
        new Thread(() -> {
            boolean success = unzip();
            mainHandler.post(() -> {
                if (listener == null) return;
                if (success) {
                    listener.onStart();
                } else {
                    listener.onStop();
                }
            });
        }, "UnzipTask").start();
    }

    /**
     * Returns false when the path is not a regular file or when any IOException occurs, including
     * one from opening an unreadable archive. Entries written before a failure stay in the
     * destination, and the zip is deleted only after every entry has been extracted.
     */
    private boolean unzip() {
        File zip = new File(zipFilePath);
        File dest = new File(destPath);
        if (!zip.isFile()) {
            return false;
        }
        try (ZipFile zipFile = new ZipFile(zip)) {
            // The trailing separator makes the prefix check match whole path segments, so with a
            // destination "book" an entry resolving into a sibling "book2" is not taken as inside
            // it.
            String destCanonical = dest.getCanonicalPath() + File.separator;
            // Clamped to 1 so an archive with no entries cannot divide by zero below.
            int total = Math.max(zipFile.size(), 1);
            int done = 0;
            // Starting at -1 makes the first processed entry always post a progress value.
            int lastPercent = -1;
            Enumeration<? extends ZipEntry> entries = zipFile.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                File out = new File(dest, entry.getName());
                // 防止条目路径跳出解压目录
                if (!out.getCanonicalPath().startsWith(destCanonical)) {
                    throw new IOException("bad zip entry: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    out.mkdirs();
                } else {
                    File parent = out.getParentFile();
                    if (parent != null && !parent.exists()) {
                        parent.mkdirs();
                    }
                    try (InputStream in = new BufferedInputStream(zipFile.getInputStream(entry));
                         OutputStream os = new BufferedOutputStream(new FileOutputStream(out))) {
                        byte[] buffer = new byte[8192];
                        int n;
                        while ((n = in.read(buffer)) > 0) {
                            os.write(buffer, 0, n);
                        }
                    }
                }
                done++;
                // Counts entries, not bytes. With 3 entries this gives 33, 66, 100; with 300
                // entries the value changes only every third entry, so at most 101 posts are made.
                int percent = done * 100 / total;
                if (percent != lastPercent) {
                    lastPercent = percent;
                    mainHandler.post(() -> {
                        if (listener != null) listener.onSeek(percent);
                    });
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        if (deleteZip) {
            zip.delete();
        }
        return true;
    }
}
