/*
 * Mutable state for one book download: the zip url, the audio part urls in paths, and the mode
 * flags and partIndex that DownloadLauncher rewrites as it moves between files.
 */
package com.syrorio.raz.util.download;

import raz.syrorio.razcommonlib.entity.BookDetailEntity;

public class DownloadRequest {
    public boolean isTask = false;
    public BookDetailEntity bookDetail;
    public int requestId;
    public String url;
    public String[] paths;
    public DownloadCallback callback;
    public int code;
    public String taskId;

    public boolean isMp3 = false;
    public boolean isMultiPart = false;

    public int partIndex;

    public Object tag;
}
