/*
 * Draws one calendar cell per task: a status icon, a date label, and left and right connector
 * lines that join neighbouring cells into a strip. Each bind parses the task's date and compares
 * it with three reference dates held in fields. Today picks the icon and the label style, and the
 * start and end dates decide where the strip's ends fall. Cells with no book are drawn as bare
 * placeholders. The reference dates come from the constructor and can be replaced through
 * setDates, which only affects cells bound afterwards.
 */
package com.syrorio.raz.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.syrorio.raz.R;

import java.util.List;

import org.threeten.bp.LocalDate;
import org.threeten.bp.format.DateTimeFormatter;

import raz.syrorio.razcommonlib.entity.ActivityTaskEntity;

public class CalendarTaskAdapter extends BaseRecyclerAdapter<ActivityTaskEntity> {
    /**
     * today decides past, today or future styling; startDate and endDate mark the strip's first
     * and last cells, whose outer connector is hidden.
     */
    private LocalDate today, startDate, endDate;

    public CalendarTaskAdapter(Context context, List<ActivityTaskEntity> mList, LocalDate today, LocalDate startDate, LocalDate endDate) {
        super(context, R.layout.item_calendar_task, mList);
        this.today = today;
        this.startDate = startDate;
        this.endDate = endDate;
    }

    @Override
    protected void bindItem(BaseViewHolder holder, ActivityTaskEntity entity) {
        // specify_time must match yyyy-MM-dd exactly or parse throws; the short label drops
        // leading zeros, so month 03 day 05 reads 3.5.
        LocalDate date = LocalDate.parse(entity.specify_time, DateTimeFormatter.ofPattern("yyyy-MM-dd"));
        String dateStr = date.format(DateTimeFormatter.ofPattern("M.d"));

        ImageView ivTaskStatus = (ImageView) holder.findView(R.id.ivTaskStatus);
        TextView tvTaskDate = (TextView) holder.findView(R.id.tvTaskDate);
        View leftLine = holder.findView(R.id.leftLine);
        View rightLine = holder.findView(R.id.rightLine);

        // A task with activity_book_id 0 gets a neutral dot, the grey short date and no
        // connectors; returning here skips both the date comparison and the column rules below.
        if (entity.activity_book_id==0) {
            ivTaskStatus.setImageResource(R.drawable.round_fill_eeeff5_r25);
            tvTaskDate.setTextColor(0xFF999999);
            tvTaskDate.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            tvTaskDate.setText(dateStr);
            tvTaskDate.setBackgroundColor(0x00000000);
            leftLine.setVisibility(View.GONE);
            rightLine.setVisibility(View.GONE);
            return;
        }

        // For today the label becomes 今日 in white on an orange pill at 12sp instead of 11sp, and
        // the icon shows whether is_finish is 1.
        if (date.isEqual(today)) {
            if (entity.is_finish == 1) {
                ivTaskStatus.setImageResource(R.drawable.icon_task_done_today);
            } else {
                ivTaskStatus.setImageResource(R.drawable.icon_task_undone_today);
            }
            tvTaskDate.setTextColor(0xFFFFFFFF);
            tvTaskDate.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            tvTaskDate.setText("今日");
            tvTaskDate.setBackgroundResource(R.drawable.round_fill_ff7400_r25);
            leftLine.setBackgroundColor(0xFFFFB819);
            rightLine.setBackgroundColor(0xFFFFB819);
        } else if (date.isAfter(today)) {
            ivTaskStatus.setImageResource(R.drawable.icon_task_wait);
            tvTaskDate.setTextColor(0xFF999999);
            tvTaskDate.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            tvTaskDate.setText(dateStr);
            tvTaskDate.setBackgroundColor(0x00000000);
            leftLine.setBackgroundColor(0xFFC7C7CA);
            rightLine.setBackgroundColor(0xFFC7C7CA);
        } else {
            if (entity.is_finish == 1) {
                ivTaskStatus.setImageResource(R.drawable.icon_task_done);
            } else {
                ivTaskStatus.setImageResource(R.drawable.icon_task_catch_up);
            }
            tvTaskDate.setTextColor(0xFF999999);
            tvTaskDate.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            tvTaskDate.setText(dateStr);
            tvTaskDate.setBackgroundColor(0x00000000);
            leftLine.setBackgroundColor(0xFFFFB819);
            rightLine.setBackgroundColor(0xFFFFB819);
        }

        // The branches above set only colours, so visibility is decided here and must come after
        // them; it can also bring back lines hidden while the view showed a placeholder. For
        // example, week_num 3 on a date equal to neither startDate nor endDate shows both lines.
        if (entity.week_num==0) {//一行的第一列不显示左线，结束日期不显示右线
            leftLine.setVisibility(View.GONE);
            if (date.isEqual(endDate)) {
                rightLine.setVisibility(View.GONE);
            } else {
                rightLine.setVisibility(View.VISIBLE);
            }
        } else if (entity.week_num==6) {//一行的最后一列不显示右线，开始日期不显示左线
            if (date.isEqual(startDate)) {
                leftLine.setVisibility(View.GONE);
            } else {
                leftLine.setVisibility(View.VISIBLE);
            }
            rightLine.setVisibility(View.GONE);
        } else {//开始日期不显示左线，结束日期不显示右线
            if (date.isEqual(startDate)) {
                leftLine.setVisibility(View.GONE);
            } else {
                leftLine.setVisibility(View.VISIBLE);
            }
            if (date.isEqual(endDate)) {
                rightLine.setVisibility(View.GONE);
            } else {
                rightLine.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Stores new reference dates without redrawing anything; cells already bound keep the styling
     * computed from the old dates until they are bound again.
     */
    public void setDates(LocalDate today, LocalDate startDate, LocalDate endDate) {
        this.today = today;
        this.startDate = startDate;
        this.endDate = endDate;
    }

}
