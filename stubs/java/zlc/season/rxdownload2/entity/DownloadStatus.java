// Stand-in for RxDownload2 (not served here): only what this app calls.
package zlc.season.rxdownload2.entity;

/** How much of a download has arrived. */
public class DownloadStatus {
    private final long downloadSize;
    private final long totalSize;

    public DownloadStatus(long downloadSize, long totalSize) {
        this.downloadSize = downloadSize;
        this.totalSize = totalSize;
    }

    public long getDownloadSize() {
        return downloadSize;
    }

    /** Total size in bytes, 0 while unknown. */
    public long getTotalSize() {
        return totalSize;
    }

    /** Percent arrived, 0..100. */
    public long getPercentNumber() {
        return totalSize <= 0 ? 0 : Math.min(100, downloadSize * 100 / totalSize);
    }
}
