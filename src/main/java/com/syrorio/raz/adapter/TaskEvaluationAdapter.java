/*
 * Lists evaluation tasks with name, start time and end time. The action text and status tag take
 * one of four looks by status: 1 shows a grey do-it button with a not-started tag, 2 shows a blue
 * do-it button with no tag, 3 shows a blue make-up button with an overtime tag, and 4 shows the
 * level as plain blue text.
 */
package com.syrorio.raz.adapter;

import android.content.Context;
import androidx.annotation.NonNull;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.syrorio.raz.R;
import com.syrorio.raz.util.EventTracker;

import java.util.ArrayList;

import raz.syrorio.razcommonlib.entity.TaskEvaluationEntity;

public class TaskEvaluationAdapter extends BaseRecyclerAdapter<TaskEvaluationEntity> {
    private EventTracker callback;
    /**
     * Side padding in dp for the button looks of statuses 1 to 3; status 4 uses its own 15dp left
     * and 3dp right.
     */
    private int paddingDp = 15;

    public TaskEvaluationAdapter(Context context,EventTracker callback) {
        super(context, R.layout.item_home_task_evaluation, new ArrayList<TaskEvaluationEntity>());
        this.callback = callback;
    }

    @Override
    protected void bindItem(@NonNull BaseViewHolder holder, @NonNull final TaskEvaluationEntity entity) {
        holder.setText(R.id.tvName, entity.name);
        holder.setText(R.id.tvStartTime, "开始时间：" + entity.start_time);
        holder.setText(R.id.tvEndTime, "结束时间：" + entity.end_time);
        TextView tvDone = (TextView) holder.findView(R.id.tvDone);
        ImageView imgStatusTag = (ImageView) holder.findView(R.id.imgStatusTag);
        // Size, color and gravity are set for every row before the branches, so a reused row never
        // keeps status 4's 20sp right-aligned blue text: status 2, for example, gets 14sp white
        // centered text.
        tvDone.setTextSize(TypedValue.COMPLEX_UNIT_SP, entity.status == 4 ? 20 : 14);
        tvDone.setTextColor(entity.status == 4 ? 0xff2CBAFF : 0xffffffff);
        tvDone.setGravity(entity.status == 4 ? Gravity.RIGHT : Gravity.CENTER);
        // A status outside 1 to 4 matches no branch, so its text, padding, background and tag stay
        // as the reused row left them.
        if (entity.status == 1) {//未开始
            tvDone.setText("去完成");
            // DensityUtil.dp2px turns dp into pixels, giving 15dp at each side and 5dp above and
            // below.
            tvDone.setPadding(DensityUtil.dp2px(paddingDp), DensityUtil.dp2px(5), DensityUtil.dp2px(paddingDp), DensityUtil.dp2px(5));
            tvDone.setBackground(context.getResources().getDrawable(R.drawable.round_e9e9ed));
            imgStatusTag.setVisibility(View.VISIBLE);
            imgStatusTag.setImageResource(R.mipmap.evaluation_status_notbegin);
        } else if (entity.status == 2) {//进行中
            tvDone.setText("去完成");
            tvDone.setPadding(DensityUtil.dp2px(paddingDp), DensityUtil.dp2px(5), DensityUtil.dp2px(paddingDp), DensityUtil.dp2px(5));
            tvDone.setBackground(context.getResources().getDrawable(R.drawable.round_mybooks_subject_blue));
            imgStatusTag.setVisibility(View.GONE);
        } else if (entity.status == 3) {//已结束,去补做
            tvDone.setText("去补做");
            tvDone.setPadding(DensityUtil.dp2px(paddingDp), DensityUtil.dp2px(5), DensityUtil.dp2px(paddingDp), DensityUtil.dp2px(5));
            tvDone.setBackground(context.getResources().getDrawable(R.drawable.round_mybooks_subject_blue));
            imgStatusTag.setVisibility(View.VISIBLE);
            imgStatusTag.setImageResource(R.mipmap.evaluation_status_overtime);
        } else if (entity.status == 4) {//显示等级
            tvDone.setText("Level " + entity.level);
            tvDone.setPadding(DensityUtil.dp2px(15), DensityUtil.dp2px(5), DensityUtil.dp2px(3), DensityUtil.dp2px(5));
            // The background is made transparent so the grey or blue pill from a reused status-1
            // to 3 row does not stay behind the level text.
            tvDone.setBackgroundColor(context.getResources().getColor(R.color.transparent));
            imgStatusTag.setVisibility(View.GONE);
        }
    }
}
