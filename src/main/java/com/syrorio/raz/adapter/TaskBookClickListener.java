/*
 * Holds what a task-book row click needs, fixed when the listener is built, and on click hands it
 * together with the clicked view to TaskHomeworkAdapter.onRecordClick. The handler therefore works
 * on the values captured at bind time; if the row is later rebound, a listener built earlier still
 * carries the old book, task, position and widgets.
 */
package com.syrorio.raz.adapter;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.syrorio.raz.util.download.DownloadRequest;

import raz.syrorio.razcommonlib.entity.BookDetailEntity;
import raz.syrorio.razcommonlib.entity.TaskEntity;

/**
 * Click listener that forwards the captured row state to
 * <code>TaskHomeworkAdapter.onRecordClick(...)</code>.
 */
public final class TaskBookClickListener implements View.OnClickListener {
    private final TaskHomeworkAdapter presenter;
    private final BookDetailEntity bookDetail;
    private final TaskEntity task;
    private final String bookKey;
    private final int position;
    private final ProgressBar progressBar;
    private final TextView statusView;
    private final DownloadRequest callback;

    public TaskBookClickListener(TaskHomeworkAdapter presenter,
                                 BookDetailEntity bookDetail,
                                 TaskEntity task,
                                 String bookKey,
                                 int position,
                                 ProgressBar progressBar,
                                 TextView statusView,
                                 DownloadRequest callback) {
        this.presenter = presenter;
        this.bookDetail = bookDetail;
        this.task = task;
        this.bookKey = bookKey;
        this.position = position;
        this.progressBar = progressBar;
        this.statusView = statusView;
        this.callback = callback;
    }

    @Override
    public final void onClick(View view) {
        // The clicked view goes last, after the captured state, in the order onRecordClick takes
        // its parameters.
        presenter.onRecordClick(bookDetail, task, bookKey, position, progressBar, statusView, callback, view);
    }
}
