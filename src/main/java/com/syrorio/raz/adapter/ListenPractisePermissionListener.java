/*
 * Dexter permission callback for a homework task. When every requested permission is granted it
 * opens the listen-and-look practice screen with the book detail and the task's recorded voice
 * paths; otherwise it passes the denial to PermissionHelper.
 */
package com.syrorio.raz.adapter;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.listener.multi.BaseMultiplePermissionsListener;
import com.syrorio.raz.ui.activity.listenlookpracitse.ListenLookPractiseActivity;
import com.syrorio.raz.util.permission.PermissionHelper;

import raz.syrorio.razcommonlib.entity.BookDetailEntity;
import raz.syrorio.razcommonlib.entity.TaskEntity;

class ListenPractisePermissionListener extends BaseMultiplePermissionsListener {
    BookDetailEntity detail;
    TaskEntity task;
    TaskHomeworkAdapter outer;
    ListenPractisePermissionListener(TaskHomeworkAdapter outer, BookDetailEntity detail,TaskEntity task) {
        this.outer = outer;
        this.detail = detail;
        this.task = task;
    }
    @Override public void onPermissionsChecked(MultiplePermissionsReport report) {
        if(report.areAllPermissionsGranted()){
            // Uses the adapter's context, so the adapter must still hold a usable context when the
            // permission result comes back.
            ListenLookPractiseActivity.startFromContext(outer.context,1,detail,"create_task",task.score_detail.voice_paths);
        }else {
            PermissionHelper.onPermissionsDenied(outer.context, null);
        }
    }
}
