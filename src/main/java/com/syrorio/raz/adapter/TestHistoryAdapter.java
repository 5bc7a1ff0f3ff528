/*
 * Shows a test history as a timeline with two row types: a header row carrying the highest level
 * reached, and list rows for single tests. The constructor maps each type to its own layout;
 * bindItem branches on the view type and casts the row's payload to the matching entity, so a
 * row's type and data must agree. List rows show who started the test, its times, level and
 * duration, and open the report page on tap after logging an event.
 */
package com.syrorio.raz.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.syrorio.raz.R;
import com.syrorio.raz.ui.activity.WebActivity;
import com.syrorio.raz.ui.bean.TestHistoryItem;
import com.syrorio.raz.util.EventTracker;

import java.util.ArrayList;
import java.util.List;

import raz.syrorio.razcommonlib.entity.TestHistoryEntity;
import raz.syrorio.razcommonlib.entity.base.TestHistoryPageEntity;

public class TestHistoryAdapter extends MultipleItemAdapter<TestHistoryItem> {

    EventTracker tracker;

    public TestHistoryAdapter(Context context, EventTracker tracker) {
        super(context, new ArrayList<>());
        putLayoutRes(TestHistoryItem.TEST_HISTORY_HIGH, R.layout.layout_test_history_item_high);
        putLayoutRes(TestHistoryItem.TEST_HISTORY_LIST, R.layout.layout_test_history_item);
        this.tracker = tracker;
    }

    @Override
    protected void bindItem(BaseViewHolder holder, TestHistoryItem item) {
        int itemViewType = holder.getItemViewType();
        int adapterPosition = holder.getAdapterPosition();
        if (itemViewType == TestHistoryItem.TEST_HISTORY_HIGH){
            // The header payload is the page entity; its history_top fills both the "Level " label
            // and the large level text.
            TestHistoryPageEntity data = (TestHistoryPageEntity) item.getData();
            TextView tvLevel = (TextView) holder.findView(R.id.tvLevel);
            TextView tvLargeLevel = (TextView) holder.findView(R.id.tvLargeLevel);
            tvLevel.setText(TextUtils.concat("Level ", data.history_top));
            tvLargeLevel.setText(data.history_top);
        } else if (itemViewType == TestHistoryItem.TEST_HISTORY_LIST){
            TestHistoryEntity data = (TestHistoryEntity) item.getData();
            ImageView ivNode = (ImageView) holder.findView(R.id.ivNode);
            View verticalLineTop = holder.findView(R.id.verticalLineTop);
            TextView tvTestFlag = (TextView) holder.findView(R.id.tvTestFlag);

            TextView tvName = (TextView) holder.findView(R.id.tvName);
            tvName.setText(data.name);
            // Role 3 shows the teacher-started badge, 2 the manager-started badge, and every other
            // value the self-assessment badge, each with its own colours.
            int role = data.role;
            if (role == 3) {
                tvTestFlag.setBackgroundColor(Color.parseColor("#FFD566"));
                tvTestFlag.setText("教师发起");
                tvTestFlag.setTextColor(Color.parseColor("#974512"));
            } else if (role == 2) {
                tvTestFlag.setBackgroundColor(Color.parseColor("#E0F758"));
                tvTestFlag.setText("管理者发起");
                tvTestFlag.setTextColor(context.getResources().getColor(R.color.color_333333));
            } else {
                tvTestFlag.setBackgroundColor(Color.parseColor("#FFFFFF"));
                tvTestFlag.setText("自主测评");
                tvTestFlag.setTextColor(context.getResources().getColor(R.color.color_666666));
            }

            TextView tvStartTime = (TextView) holder.findView(R.id.tvStartTime);
            TextView tvEndTime = (TextView) holder.findView(R.id.tvEndTime);
            TextView tvLevel = (TextView) holder.findView(R.id.tvLevel);
            TextView tvDuration = (TextView) holder.findView(R.id.tvDuration);
            TextView tvEntry = (TextView) holder.findView(R.id.tvEntry);

            // Adapter position 1 is the first test row when a header sits at 0; it gets the
            // first-point icon and hides the line above it so the timeline starts there.
            ivNode.setImageResource(adapterPosition == 1 ? R.drawable.icon_test_history_first_point : R.drawable.shape_circle_white_r5);
            verticalLineTop.setVisibility(adapterPosition == 1 ? View.INVISIBLE : View.VISIBLE);

            tvStartTime.setText(data.startTime);
            tvEndTime.setText(data.endTime);
            tvLevel.setText(TextUtils.concat("Level ", data.levelName));
            // The time field gets a "min" suffix, e.g. 15 shows "15min".
            tvDuration.setText(TextUtils.concat(String.valueOf(data.time), "min"));
            // A new listener is set on each bind, replacing the one from the row's previous item,
            // so a tap opens this row's report_url.
            tvEntry.setOnClickListener(v ->{
                tracker.report(context,"定级测试--点击查看报告");
                WebActivity.builder(context, data.report_url).setImmersive(true,true).start();
            });
        }
    }

    @Override
    protected void bindItemWithPayloads(BaseViewHolder helper, TestHistoryItem item, List<Object> payloads) {

    }
}
