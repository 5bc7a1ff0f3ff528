/*
 * Shows a paged, refreshable list of evaluation tasks loaded through EvaluationPresenter, which
 * calls back with showEvaluations. pageNumber tracks the page to request next and goes up by one
 * each time a page arrives. Page 1 replaces the list and later pages are appended.
 * reloadCurrentPage reloads the page holding the last clicked row, and its result is merged into
 * the existing rows by report_id. A row click opens a web page or shows a toast, depending on the
 * entry's status.
 */
package com.syrorio.raz.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.syrorio.raz.R;
import com.syrorio.raz.customview.LRecyclerView.listener.ItemClickListener;
import com.syrorio.raz.customview.LRecyclerView.listener.OnLoadMoreListener;
import com.syrorio.raz.customview.LRecyclerView.listener.OnRefreshListener;
import com.syrorio.raz.customview.StatusViewController;
import com.syrorio.raz.customview.recyclerview.adapter.LRecyclerViewAdapter;
import com.syrorio.raz.adapter.TaskEvaluationAdapter;
import com.syrorio.raz.presenter.EvaluationPresenter;
import com.syrorio.raz.view.TaskEvaluationView;
import com.syrorio.raz.ui.activity.WebActivity;
import com.syrorio.raz.util.EventTracker;
import com.syrorio.raz.util.ToastUtils;

import java.util.List;

import javax.inject.Inject;

import raz.syrorio.razcommonlib.entity.TaskEvaluationEntity;

/**
 * Acts as the presenter's view and as the list's refresh, load-more and item-click listener.
 */
public class TaskEvaluationFragment extends BaseLRecycleViewFragment implements TaskEvaluationView, OnRefreshListener, OnLoadMoreListener, ItemClickListener{

    @Inject
    EvaluationPresenter presenter;
    @Inject
    EventTracker eventTracker;

    private TaskEvaluationAdapter evaluationRepository;

    /**
     * The next page to request. loadPage sets it, and showEvaluations checks it to choose between
     * replacing, merging and appending, then increments it.
     */
    private int pageNumber = 1;
    /**
     * True only while a reloadCurrentPage of a page above 1 is pending; it tells showEvaluations
     * to merge in place instead of appending.
     */
    private boolean loadingMore = false;

    /**
     * Position of the last clicked row, which reloadCurrentPage uses to find that row's page.
     */
    private int currentPosition = 0;
    /**
     * Starts at 10 and is overwritten by the page size each showEvaluations call reports.
     */
    private int pageSize = 10;

    public static TaskEvaluationFragment newInstance() {
        Bundle args = new Bundle();
        TaskEvaluationFragment fragment = new TaskEvaluationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void injectComponent() {
        fragmentComponent.inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.frag_task_as_common;
    }

    @Override
    public void initView() {
        // The view must be attached before the first loadPage below; onDestroy detaches it.
        presenter.attachView(this);

        lRecyclerView.setBackgroundColor(Color.parseColor("#ffffff"));

        loadMoreHelper = new StatusViewController(hostActivity, rlRecycleViewContent, lRecyclerView);
        loadMoreHelper.setEmptyMessage("你的老师暂未发起测评任务");
        loadMoreHelper.setEmptyIcon(getResources().getDrawable(R.mipmap.empty_task));
        // Retrying from the error or empty state reloads page 1 with forceReload set, unlike
        // pull-to-refresh.
        loadMoreHelper.setErrorClickListener(v -> loadPage(1, true));
        loadMoreHelper.setEmptyClickListener(v -> loadPage(1, true));

        evaluationRepository = new TaskEvaluationAdapter(hostActivity, eventTracker);
        lRecyclerAdapter = new LRecyclerViewAdapter(evaluationRepository);

        lRecyclerView.setLayoutManager(new LinearLayoutManager(hostActivity));
        lRecyclerView.setAdapter(lRecyclerAdapter);

        lRecyclerView.setOnLoadMoreListener(this);
        lRecyclerView.setOnRefreshListener(this);

        lRecyclerAdapter.setOnItemClickListener(this);
        // The first load is forced.
        loadPage(1, true);
    }

    public void reloadCurrentPage() {
        // Row 23 with pageSize 10 gives 23 / 10 + 1 = page 3, so loadingMore becomes true and the
        // result is merged. Row 5 gives page 1, so loadingMore is false and the result replaces
        // the whole list.
        int pageNumber = currentPosition / pageSize + 1;
        loadingMore = pageNumber > 1;
        loadPage(pageNumber, false);
    }

    protected void loadPage(int currPage, boolean forceReload) {
        pageNumber = currPage;
        // Starting again from page 1 clears the no-more flag, so load more works again after the
        // list had reached its end.
        if(pageNumber == 1 && lRecyclerView != null){
            lRecyclerView.setNoMore(false);
        }
        if (presenter != null) {
            presenter.loadEvaluationPage(currPage,forceReload);
        }
    }

    @Override
    public void onLoadMore() {
        // pageNumber already points past the last delivered page because showEvaluations
        // increments it, so this asks for the following page.
        loadPage(pageNumber, false);
    }// end of method

    @Override
    public void onRefresh() {
        pageNumber = 1;
        loadPage(pageNumber, false);
    }

    @Override
    public void onDestroy() {
        // The view is released and the presenter detached before the base class tears down.
        releaseView(rlRecycleViewContent);
        presenter.detachView();
        super.onDestroy();
    }

    /**
     * 显示评测
     * @param list  评测
     * @param pageSize  每页多少
     */
    @Override
    public void showEvaluations(List<TaskEvaluationEntity> list, int pageSize) {
        // The page size reported with the data replaces the local value and is used both for the
        // merge range below and by later reloadCurrentPage calls.
        this.pageSize = pageSize;
        if (pageNumber == 1) {
            evaluationRepository.setItems(list);
            lRecyclerAdapter.notifyDataSetChanged();
        } else {
            if (loadingMore) {
                loadingMore = false;
                List<TaskEvaluationEntity> items = evaluationRepository.getItems();
                // Integer division rounds down to the first index of the clicked row's page: row
                // 23 with pageSize 10 gives start 20, and j scans indices 20 to 29 or up to the
                // end of the list.
                int start = currentPosition / pageSize * pageSize;
                // the inner index is shared across all entries of the reloaded page
                int j = start;
                for (int i = 0; i < list.size(); i++) {
                    for (; j < start + pageSize && j < items.size(); j++) {
                        if (list.get(i).report_id.equals(items.get(j).report_id)) {
                            // Inserting the fresh entry at j and dropping the old one, now at j +
                            // 1, replaces the row in place without changing the list length.
                            // notifyItemChanged then redraws only that row.
                            items.add(j, list.get(i));
                            if (j + 1 < items.size()) {
                                items.remove(j + 1);
                            }
                            lRecyclerAdapter.notifyItemChanged(j);
                        }
                    }
                }
            } else {
                // Any other later page is added after the existing rows and the whole list is
                // redrawn.
                evaluationRepository.appendItems(list);
                lRecyclerAdapter.notifyDataSetChanged();
            }
        }
        pageNumber++;
    }

    @Override
    public void onItemClick(View view, int position) {
        // currentPosition is recorded for every click, whatever the status, so a later
        // reloadCurrentPage targets this row's page.
        TaskEvaluationEntity entity = evaluationRepository.getItems().get(position);
        currentPosition = position;
        // Status 1 opens nothing; it only shows a warning toast and reports a tracking event.
        if (evaluationRepository.getItems().get(position).status == 1) {
            ToastUtils.showWarningToast("测评未开始");
            eventTracker.report(hostActivity, "英语测评--点击去完成");
        } else {
            if (entity.status == 2 || entity.status == 3) {
                // Statuses 2 and 3 open the portal rules page with the entry's report_id as the
                // test_id value, and each reports its own tracking event. Status 4 opens the
                // portal address joined with report_url in immersive mode. Any other status does
                // nothing.
                WebActivity.start(hostActivity,
                        TextUtils.concat("https://portal.example", "/static/evaluation/rules.html?test_id=",
                                entity.report_id).toString());

                if (entity.status == 2) {
                    eventTracker.report(hostActivity, "英语测评--点击去完成");
                } else {
                    eventTracker.report(hostActivity, "英语测评--点击去补做");
                }
            } else if (entity.status == 4) {
                WebActivity.builder(hostActivity, "https://portal.example" + entity.report_url).setImmersive(true, true).start();
            }
        }
    }
}// end of file
