/*
 * Holds one task row's book, task, voice path, index, progress bar, status view and download
 * callback. On a click, it forwards all of them with the clicked view to
 * MyBooksLearningAdapter.onRecordClick. The adapter gets the row's state without reading it back
 * from the views.
 */
package com.syrorio.raz.adapter;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.syrorio.raz.util.download.DownloadRequest;

import raz.syrorio.razcommonlib.entity.BookDetailEntity;
import raz.syrorio.razcommonlib.entity.TaskEntity;

/**
 * All fields are final and set in the constructor, so each click passes the values captured when
 * the listener was made, not later ones.
 */
public final class TaskClickListener implements View.OnClickListener {
    private final MyBooksLearningAdapter handler;
    private final BookDetailEntity bookDetail;
    private final TaskEntity task;
    private final String voicePath;
    private final int index;
    private final ProgressBar progressBar;

    public TaskClickListener(MyBooksLearningAdapter handler, BookDetailEntity bookDetail, TaskEntity task, String voicePath, int index, ProgressBar progressBar, TextView statusView, DownloadRequest progressCallback) {
        this.handler = handler;
        this.bookDetail = bookDetail;
        this.task = task;
        this.voicePath = voicePath;
        this.index = index;
        this.progressBar = progressBar;
        this.statusView = statusView;
        this.progressCallback = progressCallback;
    }

    private final TextView statusView;
    private final DownloadRequest progressCallback;

    @Override
    public final void onClick(View v) {
        // Arguments keep the order of the onRecordClick parameters, with the clicked view last so
        // the adapter can tell which control fired.
        this.handler.onRecordClick(
                this.bookDetail,
                this.task,
                this.voicePath,
                this.index,
                this.progressBar,
                this.statusView,
                this.progressCallback,
                v
        );
    }
}
