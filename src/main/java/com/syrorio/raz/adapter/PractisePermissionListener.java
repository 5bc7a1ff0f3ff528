/*
 * Waits for a Dexter multi-permission check, then either opens the listen-and-look practice screen
 * for one book or shows the permission-denied notice. It holds the adapter, book, title and task
 * captured when the check was requested. The adapter's context is used for both outcomes.
 */
package com.syrorio.raz.adapter;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.listener.multi.BaseMultiplePermissionsListener;
import com.syrorio.raz.ui.activity.listenlookpracitse.ListenLookPractiseActivity;
import com.syrorio.raz.util.permission.PermissionHelper;

import raz.syrorio.razcommonlib.entity.BookDetailEntity;
import raz.syrorio.razcommonlib.entity.TaskEntity;

class PractisePermissionListener extends BaseMultiplePermissionsListener {

    final TaskEntity task;
    final String title;
    final BookDetailEntity bookDetail;
    final MyBooksLearningAdapter host;

    PractisePermissionListener(MyBooksLearningAdapter host,BookDetailEntity bookDetail, String title, TaskEntity task) {
        this.host = host;
        this.bookDetail = bookDetail;
        this.title = title;
        this.task = task;
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport report) {
        // A single denied permission leads to the else branch; on success, the practice screen is
        // given 1 as its second argument along with the voice paths from the task's score detail.
        if (report.areAllPermissionsGranted()) {
            ListenLookPractiseActivity.startFromContext(host.context,1,bookDetail,title,task.score_detail.voice_paths);
        } else {
            PermissionHelper.showPermissionDenied(host.context, null);
        }
    }
}
