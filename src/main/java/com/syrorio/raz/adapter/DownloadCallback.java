/*
 * Reacts to download state changes for one book shown by DownloadingAdapter. When the download is
 * done, it calls the owner's startUnzip with the book's key, which makes a permission-checked
 * download request. When it fails, it records status -2 in the owner's repository and pauses the
 * book's zip download. Pauses are ignored.
 */
package com.syrorio.raz.adapter;

import com.syrorio.raz.util.download.DownloadLauncher;
import com.syrorio.raz.util.DownloadStateHolder;

import raz.syrorio.razcommonlib.entity.BookBean;
import raz.syrorio.razcommonlib.entity.DownloadBean;

class DownloadCallback implements DownloadStateHolder.StateListener {
    final DownloadingAdapter owner;
    final BookBean bookBean;

    DownloadCallback(DownloadingAdapter owner, BookBean bookBean) {
        this.owner = owner;
        this.bookBean = bookBean;
    }

    @Override
    public void onDone() {
        this.owner.startUnzip(this.bookBean, this.owner.bookKey(bookBean));
    }

    @Override
    public void onPaused() {
    }

    @Override
    public void onFailed() {
        DownloadBean downloadBean = DownloadLauncher.toDownloadBean(bookBean);
        DownloadLauncher.getInstance().updateStatus(this.owner.downloadRepository, downloadBean, -2);
        // pause returns a reactive stream, and subscribe() is what makes the pause actually run.
        this.owner.downloader.pause(bookBean.zipfile).subscribe();
    }
}
