/*
 * Shows a student's unfinished homework tasks: each row shows the task's date range, the book's
 * title and cover in a portrait or landscape variant, a share button, and a status area that is
 * either an expired or not-started stamp or the do-homework button. Rows whose task has no book
 * detail get only the share click handler.
 */
package com.syrorio.raz.adapter;

import android.content.Context;
import androidx.annotation.NonNull;

import com.syrorio.raz.R;
import com.syrorio.raz.ui.activity.WebActivity;
import com.syrorio.raz.util.EventTracker;
import com.syrorio.raz.util.SessionManager;
import com.syrorio.raz.util.TimeUtils;

import java.util.ArrayList;

import raz.syrorio.razcommonlib.entity.BookDetailEntity;
import raz.syrorio.razcommonlib.entity.TaskEntity;

public class UnfinishedTaskAdapter extends BaseRecyclerAdapter<TaskEntity> {

    EventTracker tracker;
    public UnfinishedTaskAdapter(Context context,EventTracker tracker) {
        super(context, R.layout.item_task_unfinish, new ArrayList<>());
        this.tracker=tracker;
    }

    @Override
    protected void bindItem(BaseViewHolder helper, @NonNull TaskEntity item) {
        BookDetailEntity book_detail = item.book_detail;
        if (book_detail != null) {
            // Writes the task's student_task_id into its book detail object, so anything holding
            // that object afterwards sees this task's id.
            book_detail.student_task_id=item.student_task_id;
            // Both ends use the same dotted year.month.day pattern through TimeUtils.
            helper.setText(R.id.tvFromTime, TimeUtils.formatTimestamp(item.begin_time, "yyyy.MM.dd"));
            helper.setText(R.id.tvToTime, TimeUtils.formatTimestamp(item.end_time, "yyyy.MM.dd"));
            helper.setText(R.id.textTitle, item.book_detail.book_name);
            // is_share is a string; only "1" shows the share button.
            if ("1".equals(item.is_share)) {//分享按钮
                helper.setVisible(R.id.shadowLayoutShared, true);
            } else {
                helper.setVisible(R.id.shadowLayoutShared, false);
            }
            //设置过期
            if(item.task_status==2){
                //表示过期了
                helper.setVisible(R.id.tvDoHomework, false);
                helper.setVisible(R.id.ivExpired, true);
                helper.setImageResource2(R.id.ivExpired, R.mipmap.task_expired);
            }else if(item.is_start==0){
                helper.setVisible(R.id.ivExpired, true);
                helper.setVisible(R.id.tvDoHomework, false);
                helper.setImageResource2(R.id.ivExpired, R.mipmap.task_nostart);
            }else {
                helper.setVisible(R.id.ivExpired, false);
                helper.setVisible(R.id.tvDoHomework, true);
            }


            // Orientation 1 picks portrait, any other value landscape; the read mark is hidden in
            // both, and the lock follows the current student's is_active, left as it was when no
            // student is signed in.
            if(item.book_detail.orientation == 1) {
                helper.setVisible(R.id.rPortRoot, true);
                helper.setVisible(R.id.rLandRoot, false);
                helper.setText(R.id.textPortTitle, item.book_detail.book_name);
                helper.loadImage(R.id.imgPortPic, item.book_detail.pic);
                if (SessionManager.getCurrentStudent() != null) {
                    helper.setVisible(R.id.ivPortLock, SessionManager.getCurrentStudent().is_active==0);
                }
                helper.setVisible(R.id.iv_portbook_readed,false);
                helper.setVisible(R.id.ivPortNewFlag, item.book_detail.is_new == 1);
            } else {
                helper.setVisible(R.id.rPortRoot, false);
                helper.setVisible(R.id.rLandRoot, true);
                helper.setText(R.id.textLandTitle, item.book_detail.book_name);
                helper.loadImage(R.id.imgLandPic, item.book_detail.pic);
                if (SessionManager.getCurrentStudent() != null) {
                    helper.setVisible(R.id.ivLandLock, SessionManager.getCurrentStudent().is_active==0);
                }
                helper.setVisible(R.id.iv_landbook_readed,false);
                helper.setVisible(R.id.ivLandNewFlag, item.book_detail.is_new == 1);
            }
        }
        // Set even when book_detail is null; a tap logs an event and opens share_list_addr in the
        // web page.
        helper.setOnClickListener(R.id.shadowLayoutShared, v -> {
            tracker.report(context,"英语作业点击分享报告");
            WebActivity.start(context,item.share_list_addr);
        });
    }
}
