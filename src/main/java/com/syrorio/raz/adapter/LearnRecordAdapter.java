/*
 * Draws a bar chart of learning totals, one bar per entry. Each bar's height is scaled against the
 * largest total, and each bar is labelled with a rounded count and a period label. The period
 * label depends on a type string and shows a month, a week range or a day. One bar is tracked as
 * selected and drawn with a highlighted background and larger white label text. Changing the
 * selection or the maximum height rebinds every row.
 */
package com.syrorio.raz.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.syrorio.raz.R;
import com.syrorio.raz.util.TimeUtils;

import java.util.Calendar;
import java.util.List;

import raz.syrorio.razcommonlib.entity.LearnChartEntity;

public class LearnRecordAdapter extends BaseRecyclerAdapter<LearnChartEntity> {
    private String type;
    private int maxBarHeight;
    /**
     * Largest total among the items, computed once in the constructor; it is held as a float so
     * the height division below is done in floating point.
     */
    private float maxTotal;

    private int selectedPosition;

    public LearnRecordAdapter(Context context, String type, List<LearnChartEntity> list,
                              int maxBarHeight) {
        super(context, R.layout.item_learn_record, list);
        this.type = type;
        this.maxBarHeight=maxBarHeight;
        maxTotal = findMaxTotal();
    }

    private int findMaxTotal() {
        // Starts at 0, so an empty list, or one with only non-positive totals, yields 0.
        int maxTotal=0;
        for (LearnChartEntity item:items) {
            if (maxTotal<item.total){
                maxTotal=item.total;
            }
        }
        return maxTotal;
    }

    public void setMaxBarHeight(int maxBarHeight) {
        this.maxBarHeight = maxBarHeight;
        notifyDataSetChanged();
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    @Override
    protected void bindItem(BaseViewHolder holder, LearnChartEntity item) {
        int adapterPosition=holder.getAdapterPosition();
        ImageView ivPb=holder.findView(R.id.ivPb);
        TextView tvTime=holder.findView(R.id.tvTime);
        TextView tvPb=holder.findView(R.id.tvPb);
        ViewGroup.LayoutParams layoutParams=ivPb.getLayoutParams();
        // The int product total*maxBarHeight is divided by the float maximum and truncated. For
        // example, total 300, height 200 and max 600 give 60000/600 = 100 pixels, and the largest
        // entry gets the full height.
        layoutParams.height= (int) (item.total*maxBarHeight/maxTotal);
        ivPb.setLayoutParams(layoutParams);
        if (selectedPosition==adapterPosition){
            ivPb.setImageResource(R.drawable.learn_record_item_selected_bg);
            tvTime.setTextColor(0xffffffff);
            tvTime.setTextSize(TypedValue.COMPLEX_UNIT_SP,11);
        }else {
            ivPb.setImageResource(R.drawable.learn_record_item_bg);
            tvTime.setTextColor(context.getResources().getColor(R.color.color_96ffffff));
            tvTime.setTextSize(TypedValue.COMPLEX_UNIT_SP,9);
        }
        // Total divided by 60 and rounded half up: 150 gives 2.5 and shows 3, while 20 gives 0 and
        // the label is hidden.
        int miniteHour=Math.round(item.total/60f);
        tvPb.setText(miniteHour+"");
        if (miniteHour==0){
            tvPb.setVisibility(View.GONE);
        }else {
            tvPb.setVisibility(View.VISIBLE);
        }

        // Maps the type string "1", "2" or "3" to 0, 1 or 2; any other string leaves -1, and the
        // time label text is not set.
        int type=-1;
        switch (this.type) {
            case "1":
                type=0;
                break;
            case "2":
                type=1;
                break;
            case "3":
                type=2;
                break;

        }
        switch (type) {
            case 0:
                // Calendar.MONTH is zero-based, so 1 is added before the month suffix; a January
                // start day shows 1.
                tvTime.setText((TimeUtils.getCalendarField(TimeUtils.parseToMillis(item.start_day,"yyyy-MM-dd"),
                        Calendar.MONTH)+1)+"月");
                break;
            case 1:
                // Week rows show the start and end days as M/d joined by a dash, for example
                // 3/4-3/10.
                long weekStartMillis=TimeUtils.parseToMillis(item.start_day,"yyyy-MM-dd");
                long weekEndMillis=TimeUtils.parseToMillis(item.end_day,"yyyy-MM-dd");
                tvTime.setText(TimeUtils.formatTime(weekStartMillis,"M/d")
                        +"-"+TimeUtils.formatTime(weekEndMillis,"M/d"));
                break;
            case 2:
                long dayMillis=TimeUtils.parseToMillis(item.date,"yyyy-MM-dd");
                tvTime.setText(TimeUtils.formatTime(dayMillis,"M/d"));
                break;

        }

    }
}
