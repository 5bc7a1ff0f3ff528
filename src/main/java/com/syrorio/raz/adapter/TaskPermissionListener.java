/*
 * Handles the result of a Dexter multi-permission request made for a task row. When every
 * permission is granted, it opens ListenLookPractiseActivity from the parent adapter's context.
 * The launch passes mode 1, the book, the "create_task" tag and the task's recorded voice paths.
 * Otherwise it hands the denial to PermissionHelper with no extra callback.
 */
package com.syrorio.raz.adapter;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.listener.multi.BaseMultiplePermissionsListener;
import com.syrorio.raz.ui.activity.listenlookpracitse.ListenLookPractiseActivity;
import com.syrorio.raz.util.permission.PermissionHelper;

import raz.syrorio.razcommonlib.entity.BookDetailEntity;
import raz.syrorio.razcommonlib.entity.TaskEntity;

class TaskPermissionListener extends BaseMultiplePermissionsListener {
    final TaskFinishAdapter parent;
    final BookDetailEntity bookDetail;
    final TaskEntity task;

    TaskPermissionListener(TaskFinishAdapter parent, BookDetailEntity bookDetail, TaskEntity task) {
        this.parent = parent;
        this.bookDetail = bookDetail;
        this.task = task;
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport report) {
        if (report.areAllPermissionsGranted()) {
            // Reads task.score_detail directly, so this path requires the task to carry a score
            // detail.
            ListenLookPractiseActivity.startFromContext(this.parent.context, 1, this.bookDetail, "create_task", this.task.score_detail.voice_paths);
        } else {
            PermissionHelper.onPermissionDenied(this.parent.context, null);
        }
    }
}
