/*
 * Handles the result of a multi-permission request made for a listening task. When every
 * permission is granted it opens ListenLookPractiseActivity for the book with the task's recorded
 * voice paths; otherwise it sends the user to the app's settings screen. The context comes from
 * the owning TaskFinishAdapter2.
 */
package com.syrorio.raz.adapter;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.listener.multi.BaseMultiplePermissionsListener;
import com.syrorio.raz.ui.activity.listenlookpracitse.ListenLookPractiseActivity;
import com.syrorio.raz.util.permission.PermissionHelper;

import raz.syrorio.razcommonlib.entity.BookDetailEntity;
import raz.syrorio.razcommonlib.entity.TaskEntity;

class ListenPermissionListener2 extends BaseMultiplePermissionsListener {
    final TaskFinishAdapter2 owner;
    final BookDetailEntity bookDetail;
    final TaskEntity task;

    ListenPermissionListener2(TaskFinishAdapter2 owner, BookDetailEntity bookDetail, TaskEntity task) {
        this.owner = owner;
        this.bookDetail = bookDetail;
        this.task = task;
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
        if (multiplePermissionsReport.areAllPermissionsGranted()) {
            ListenLookPractiseActivity.startFromContext(owner.context, 1, bookDetail,
                    "create", task.score_detail.voice_paths);
        } else {
            PermissionHelper.openAppSettings(owner.context, null);
        }
    }
}
