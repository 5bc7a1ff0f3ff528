/*
 * Shows a learning record screen: a horizontal, snapping strip of chart items and a panel of
 * English-study totals for the period picked in that strip. initView attaches the presenter and
 * asks it for chart data of the type passed in the arguments. The presenter answers through
 * showChart, which builds the adapter and the strip and scrolls to the last item. When scrolling
 * comes to rest, the centred item is selected and its date range is sent back to the presenter,
 * whose answer arrives in showLearnBase and fills the text views. Tapping an item only scrolls to
 * it, so its data load also goes through that scroll-idle path.
 */
package com.syrorio.raz.ui.fragment;

import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.syrorio.raz.R;
import com.syrorio.raz.customview.CustomLayoutManager;
import com.syrorio.raz.adapter.BaseRecyclerAdapter;
import com.syrorio.raz.adapter.LearnRecordAdapter;
import com.syrorio.raz.presenter.LearnRecordPresenter2;
import com.syrorio.raz.view.LearnChartCallback;
import com.syrorio.raz.util.DisplayUtils;
import com.syrorio.raz.util.ScreenUtil;

import java.util.List;

import javax.inject.Inject;

import raz.syrorio.razcommonlib.entity.LearnBaseEntity;
import raz.syrorio.razcommonlib.entity.LearnChartEntity;

public class LearnRecordFragment extends BaseFragment implements LearnChartCallback, BaseRecyclerAdapter.OnItemClickListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tvEnBookNum)
    TextView tvEnBookNum;
    @BindView(R.id.tvEnWordNum)
    TextView tvEnWordNum;
    @BindView(R.id.tvReadScore)
    TextView tvReadScore;
    @BindView(R.id.tvQuizRate)
    TextView tvQuizRate;
    @BindView(R.id.tvRate)
    TextView tvRate;

    @Inject
    LearnRecordPresenter2 presenter;
    LearnRecordAdapter adapter;
    /**
     * Chart type from the "type" argument; the value "3" makes loadRangeDetail query a single day
     * instead of a start-to-end range.
     */
    String chartType;
    /**
     * Size in pixels handed to the adapter, less 15 dp; it is taken from the recycler's
     * top-to-bottom extent once laid out, and stays 0 until then.
     */
    int chartItemWidth;
    List<LearnChartEntity> chartData;

    /**
     * Time in milliseconds of the last scroll-idle that was allowed to load data; it starts at 0,
     * so the first check passes.
     */
    private long lastClickTime;

    public static LearnRecordFragment newInstance(String type) {
        LearnRecordFragment fragment = new LearnRecordFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.frag_learn_record;
    }

    @Override
    public void injectComponent() {
        fragmentComponent.inject(this);
    }

    @Override
    public void initView() {
        presenter.attachView(this);
        chartType = getArguments().getString("type");
        // Posting defers the read until after layout, when getTop and getBottom hold real values;
        // the null check covers the view being unbound before the post runs.
        recyclerView.post(() -> {
            if (recyclerView != null) {
                chartItemWidth = recyclerView.getBottom() - recyclerView.getTop();
            }
        });
        // Results come back through showChart, which reads chartItemWidth, so the item size
        // depends on the post above having run by then.
        presenter.loadLearnRecord(chartType);
    }


    private void initRecyclerView() {
        // Called from showChart after the adapter exists; the scroll listener reads adapter and
        // chartData, so both must be set before any scroll settles.
        CustomLayoutManager layoutManager = new CustomLayoutManager(activity, ScreenUtil.screenWidth, getResources().getDimensionPixelOffset(R.dimen.item_learn_chart_width));
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        LinearSnapHelper snapHelper = new LinearSnapHelper();
        snapHelper.attachToRecyclerView(recyclerView);
        // 滚动停止后选中对齐的条目，并加载对应时间段的数据
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // The snapped item's adapter position indexes chartData directly, so the
                    // adapter and chartData must hold the same list.
                    View centerView = snapHelper.findSnapView(layoutManager);
                    int pos = layoutManager.getPosition(centerView);
                    adapter.setSelectedPosition(pos);
                    // The 500 ms guard drops a range load when scroll-idle is reached again within
                    // 500 ms of the last accepted one; the selection is still updated.
                    if (!isFastClick()) {
                        loadRangeDetail(chartData.get(pos));
                    }
                }
            }
        });
    }

    @Override
    public void showChart(List<LearnChartEntity> data) {
        chartData = data;
        // The item size passed to the adapter is chartItemWidth with 15 dp, converted to pixels,
        // taken off.
        adapter = new LearnRecordAdapter(activity, chartType, data, chartItemWidth - DisplayUtils.dpToPx(15.0F));
        adapter.setOnItemClickListener(this);
        initRecyclerView();
        // Scrolls to the newest item; when the scroll settles, the listener selects it and loads
        // its range, which gives the panel its first values.
        recyclerView.smoothScrollToPosition(data.size() - 1);
    }

    @Override
    public void onItemClick(View view, int pos) {
        // Selection is set at once; the range load waits for the scroll to settle and comes from
        // the scroll listener.
        recyclerView.smoothScrollToPosition(pos);
        adapter.setSelectedPosition(pos);
    }


    /**
     * Type "3" entries carry one date, used as both ends of the query; other types supply
     * start_day and end_day.
     */
    private void loadRangeDetail(LearnChartEntity entity) {
        if ("3".equals(chartType)) {
            presenter.loadLearnBase(entity.date, entity.date);
        } else {
            presenter.loadLearnBase(entity.start_day, entity.end_day);
        }
    }

    @Override
    public void showLearnBase(LearnBaseEntity baseEntity) {
        // Skips the update once the binding has nulled the views, for example when the answer
        // arrives after the fragment's view is gone.
        if (tvEnBookNum != null) {
            tvEnBookNum.setText(baseEntity.english.book_num);
            tvEnWordNum.setText(baseEntity.english.word_num);
            tvReadScore.setText(baseEntity.english.avg_read_score);
            tvQuizRate.setText(baseEntity.english.quiz_correct_rate + "%");
            tvRate.setText(baseEntity.english.pass_rate + "%");
        }
    }

    @Override
    public void hideLoading() {
        dismissLoading();
    }

    @Override
    public void showLoading() {
        showLoading2();
    }


    /**
     * Returns true when called less than 500 ms after the last accepted call, and only a false
     * result moves lastClickTime. Example: accepted at 1000, then a call at 1300 returns true and
     * keeps 1000, and a call at 1500 returns false and stores 1500.
     */
    public boolean isFastClick() {
        boolean bool;
        long l = System.currentTimeMillis();
        if (l - lastClickTime >= 500L) {
            this.lastClickTime = l;
            bool = false;
        } else {
            bool = true;
        }
        return bool;
    }
}
