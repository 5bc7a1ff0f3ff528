/*
 * Tracks one book download: the book, its urls, ids and mp3 package.
 */
package raz.syrorio.razcommonlib.entity;

/**
 * 图书下载状态bean
 */
public class DownloadBean {
    public BookDetailEntity bookDetailEntity;
    public String url;
    public String taskId;
    public String key;
    public String urls; // mp3包地址
    /**
     * Starts as an empty array, not null, so loops over it work before any paths are set.
     */
    public String[] arrMp3 = new String[0]; // mp3文件相对路径
    public boolean isDownloadMp3;
}
