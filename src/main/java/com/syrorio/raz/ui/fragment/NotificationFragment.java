/*
 * Lists notifications of one type in a paged, pull-to-refresh list. loadPage records the requested
 * page number and asks NotificationPresenter for it; showNotifications replaces the list for page
 * 1, appends for later pages, then advances pageIndex so that the next load-more asks for the
 * following page. Tapping an item hands it to NotificationActivity for display and, if its status
 * is "0", sets it to "1", redraws the row and asks the presenter to mark it read.
 */
package com.syrorio.raz.ui.fragment;

import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import com.syrorio.raz.R;
import com.syrorio.raz.customview.LRecyclerView.listener.OnLoadMoreListener;
import com.syrorio.raz.customview.LRecyclerView.listener.OnRefreshListener;
import com.syrorio.raz.customview.StatusViewController;
import com.syrorio.raz.customview.recyclerview.adapter.LRecyclerViewAdapter;
import com.syrorio.raz.adapter.BaseRecyclerAdapter;
import com.syrorio.raz.adapter.NotificationAdapter;
import com.syrorio.raz.presenter.NotificationPresenter;
import com.syrorio.raz.view.NotificationView;
import com.syrorio.raz.ui.activity.NotificationActivity;

import java.util.List;

import javax.inject.Inject;

import raz.syrorio.razcommonlib.entity.NotificationEntity;

public class NotificationFragment extends BaseLRecycleViewFragment
        implements NotificationView, OnRefreshListener,
        OnLoadMoreListener, BaseRecyclerAdapter.OnItemClickListener {


    @Inject
    NotificationPresenter notificationPresenter;
    NotificationAdapter adapter;

    private Animation fadeInAnimation;
    private Animation fadeOutAnimation;

    /**
     * Next page to request: loadPage sets it, showNotifications bumps it once results arrive. E.g.
     * a refresh loads page 1, results come back, pageIndex becomes 2, and onLoadMore then asks for
     * page 2.
     */
    private int pageIndex = 1;
    /**
     * Default 2, replaced in initView by the "type" argument, which reads as 0 if absent.
     */
    int notificationType = 2;

    /**
     * Stores the page number before the request so that showNotifications can tell a first page,
     * which replaces the list, from a later one, which is appended.
     */
    private void loadPage(int pageNo, boolean showLoading) {
        pageIndex = pageNo;
        notificationPresenter.loadNotifications(notificationType, pageIndex, showLoading);
    }

    public static NotificationFragment newInstance(int bookType) {
        NotificationFragment fragment = new NotificationFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", bookType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.frag_notification;
    }


    @Override
    public void injectComponent() {
        fragmentComponent.inject(this);
    }

    @Override
    public void initView() {
        notificationPresenter.attachView(this);
        notificationType = getArguments().getInt("type");

        fadeInAnimation = new AlphaAnimation(0.0f, 1.0f);
        fadeInAnimation.setDuration(300);

        fadeOutAnimation = new AlphaAnimation(1.0f, 0.0f);
        fadeOutAnimation.setDuration(300);

        // Controls the empty and error views; tapping either reloads page 1 with the loading
        // indicator shown.
        loadMoreHelper = new StatusViewController(hostActivity, rlRecycleViewContent, lRecyclerView);
        loadMoreHelper.setEmptyMessage("还没有消息");
        loadMoreHelper.setEmptyClickListener(view -> loadPage(1, true));
        loadMoreHelper.setErrorClickListener(v -> loadPage(1, true));

        lRecyclerView.setLayoutManager(new LinearLayoutManager(hostActivity));
        adapter = new NotificationAdapter(hostActivity);
        adapter.setOnItemClickListener(this);
        // The item adapter is wrapped in an LRecyclerViewAdapter, and that wrapper is what the
        // list view receives.
        lRecyclerAdapter = new LRecyclerViewAdapter(adapter);

        lRecyclerView.setAdapter(lRecyclerAdapter);
        lRecyclerView.setOnRefreshListener(this);
        lRecyclerView.setOnLoadMoreListener(this);
        loadPage(1, true);
    }


    @Override
    public void onLoadMore() {
        // pageIndex is reused as-is because showNotifications already advanced it; if a load never
        // delivers results, the next load-more asks for the same page again.
        loadPage(pageIndex, false);
    }

    @Override
    public void onRefresh() {
        // Refresh resets to page 1, so its results replace the list instead of being appended.
        loadPage(1, false);
    }

    @Override
    public void showNotifications(List<NotificationEntity> results) {
        if (pageIndex == 1) {
            adapter.setItems(results);
        } else {
            adapter.appendItems(results);
        }
        // Advanced even when results is empty.
        pageIndex ++;
    }


    @Override
    public void onItemClick(View view, int position) {
        // Click positions run one ahead of adapter indexes here, so position 1 is item 0; the same
        // offset is used for the row refresh below.
        NotificationEntity notificationEntity = (NotificationEntity) adapter.getItem(position - 1);
        ((NotificationActivity) hostActivity).showNotificationDetail(notificationEntity);
        // Only status "0" triggers the local change and the presenter call; items already at "1"
        // are just shown.
        if ("0".equals(notificationEntity.status)) {
            notificationEntity.status = "1";
            adapter.notifyItemChanged(position - 1);
            notificationPresenter.markNotificationRead(notificationEntity.id);
        }
    }
}
