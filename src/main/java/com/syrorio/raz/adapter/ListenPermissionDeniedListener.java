/*
 * Dexter callback run after requesting several permissions for listening practice. When every
 * requested permission is granted, it starts ListenLookPractiseActivity from the owner's activity
 * with the value 1, the book detail, the path and the task's recorded voice paths. Otherwise it
 * passes the denial to PermissionHelper.handleDenied.
 */
package com.syrorio.raz.adapter;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.listener.multi.BaseMultiplePermissionsListener;
import com.syrorio.raz.ui.activity.listenlookpracitse.ListenLookPractiseActivity;
import com.syrorio.raz.util.permission.PermissionHelper;

import raz.syrorio.razcommonlib.entity.BookDetailEntity;
import raz.syrorio.razcommonlib.entity.TaskEntity;

class ListenPermissionDeniedListener extends BaseMultiplePermissionsListener {
    final SubjectLearnAdapter2 owner;
    final BookDetailEntity detail;
    final String path;
    final TaskEntity task;

    ListenPermissionDeniedListener(SubjectLearnAdapter2 owner, BookDetailEntity detail, String path, TaskEntity task) {
        this.owner = owner;
        this.detail = detail;
        this.path = path;
        this.task = task;
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport report) {
        boolean allGranted = report.areAllPermissionsGranted();
        if (allGranted) {
            // task.score_detail is dereferenced here, so it must be non-null when permissions are
            // granted.
            ListenLookPractiseActivity.startFromContext(owner.activity, 1, detail, path, task.score_detail.voice_paths);
        } else {
            PermissionHelper.handleDenied(owner.activity, null);
        }
    }
}
