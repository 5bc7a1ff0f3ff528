/*
 * Click listener that captures one row's book detail, task, label, position, progress bar, text
 * view and download request when it is built. On each click it forwards all of them, plus the
 * clicked view, to the adapter's onBookClick.
 */
package com.syrorio.raz.adapter;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.syrorio.raz.util.download.DownloadRequest;

import raz.syrorio.razcommonlib.entity.BookDetailEntity;
import raz.syrorio.razcommonlib.entity.TaskEntity;

public final class DownloadClickListener implements View.OnClickListener {
    private final TaskFinishAdapter2 adapter;
    private final BookDetailEntity detail;
    private final TaskEntity task;
    private final String label;
    private final int position;
    private final ProgressBar progressBar;
    private final TextView textView;
    private final DownloadRequest helper;

    public DownloadClickListener(TaskFinishAdapter2 adapter, BookDetailEntity detail, TaskEntity task, String label, int position, ProgressBar progressBar, TextView textView, DownloadRequest helper) {
        this.adapter = adapter;
        this.detail = detail;
        this.task = task;
        this.label = label;
        this.position = position;
        this.progressBar = progressBar;
        this.textView = textView;
        this.helper = helper;
    }

    @Override
    public final void onClick(View view) {
        // Every argument was fixed at construction, so the adapter receives the position and views
        // from bind time, not from the moment of the click.
        adapter.onBookClick(detail, task, label, position, progressBar, textView, helper, view);

    }
}
