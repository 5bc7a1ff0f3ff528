/*
 * Captures everything needed to handle a tap on a task's record button. When the button is
 * clicked, it forwards all of it, with the clicked view, to TaskFinishAdapter.onRecordClick. All
 * fields are final, so the values are fixed when the listener is created.
 */
package com.syrorio.raz.adapter;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.syrorio.raz.util.download.DownloadRequest;

import raz.syrorio.razcommonlib.entity.BookDetailEntity;
import raz.syrorio.razcommonlib.entity.TaskEntity;

public final class TaskClickListener2 implements View.OnClickListener {
    private final TaskFinishAdapter presenter;
    private final BookDetailEntity bookDetail;
    private final TaskEntity task;
    private final String label;
    private final int position;
    private final ProgressBar progressBar;
    private final TextView textView;
    private final DownloadRequest callback;

    public TaskClickListener2(TaskFinishAdapter presenter, BookDetailEntity bookDetail, TaskEntity task, String label, int position, ProgressBar progressBar,
                       TextView textView, DownloadRequest callback) {
        this.presenter = presenter;
        this.bookDetail = bookDetail;
        this.task = task;
        this.label = label;
        this.position = position;
        this.progressBar = progressBar;
        this.textView = textView;
        this.callback = callback;
    }


    @Override
    public final void onClick(View it) {
        // The position is the one captured at construction, not read from the view at tap time.
        presenter.onRecordClick(bookDetail, task, label, position, progressBar, textView, callback, it);
    }
}
