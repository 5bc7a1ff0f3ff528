/*
 * Shows a paged list of events with pull-to-refresh, load-more and retry on the empty and error
 * views, and a hint banner that appears when the first page has no ongoing event. The presenter is
 * attached in initData and asked for pages; it replies through showEvents, which either replaces
 * or appends rows depending on pageNo. pageNo is shared state between the requests and the
 * replies: every request passes its current value, and each reply then increments it. showEvent
 * marks a single event as clicked inside the rows the adapter already holds.
 */
package com.syrorio.raz.ui.activity;

import android.content.Context;
import android.content.Intent;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.syrorio.raz.R;
import com.syrorio.raz.customview.LRecyclerView.listener.OnLoadMoreListener;
import com.syrorio.raz.customview.LRecyclerView.listener.OnRefreshListener;
import com.syrorio.raz.customview.StatusViewController;
import com.syrorio.raz.customview.recyclerview.adapter.LRecyclerViewAdapter;
import com.syrorio.raz.adapter.EventAdapter;
import com.syrorio.raz.presenter.ActivityListPresenter;
import com.syrorio.raz.view.EventListView;
import com.syrorio.raz.ui.bean.EventsItem;
import com.syrorio.raz.util.EventTracker;
import com.syrorio.raz.util.SessionManager;
import com.syrorio.raz.util.UserPrefs;

import java.util.List;

import javax.inject.Inject;

import raz.syrorio.razcommonlib.entity.EventEntity;

public class EventsActivity extends BaseTitleRecycleActivity implements OnLoadMoreListener, OnRefreshListener,
        EventListView {
    @Inject
    ActivityListPresenter presenter;

    @Inject
    SessionManager userInfoHelper;

    @BindView(R.id.rlActiviteHint)
    RelativeLayout rlActiviteHint;

    @Inject
    EventTracker imageLoader;

    @Inject
    UserPrefs activityLauncher;

    private EventAdapter adapter;

    /**
     * Number of the next page to request; it is reset to 1 by refresh and the retry actions and
     * raised by one after each delivered page.
     */
    private int pageNo = 1;

    @Override
    public void initViews() {
        // initData reads the injected presenter and helpers, so this injection has to run before
        // it.
        activityComponent.inject(this);
    }

    @Override
    protected void initData() {
        presenter.attachView(this);
        tvTitleTitle.setText("活动专区");
        llRecycleViewContent.setBackgroundColor(getResources().getColor(R.color.color_f9f9f9));
        listHelper = new StatusViewController(context, llRecycleViewContent, lRecyclerView);
        listHelper.setEmptyMessage("还没有活动");
        // Empty and error retries both start again from page 1 and pass true to the presenter,
        // unlike pull-to-refresh, which passes false.
        listHelper.setEmptyClickListener(view -> {
            pageNo = 1;
            presenter.loadActivityPage(pageNo, true);
        });
        listHelper.setErrorClickListener(view -> {
            pageNo = 1;
            presenter.loadActivityPage(pageNo, true);
        });
        lRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The adapter is given the current student and the injected tracker and prefs objects, and
        // it builds its rows from these.
        adapter = new EventAdapter(context, SessionManager.getCurrentStudent(), imageLoader, activityLauncher);

        // The wrapper is what the list shows, so both it and the inner adapter must be notified
        // after the data changes.
        emptyView = new LRecyclerViewAdapter(adapter);
        lRecyclerView.setAdapter(emptyView);
        lRecyclerView.setOnLoadMoreListener(this);
        lRecyclerView.setOnRefreshListener(this);
        // First load, page 1.
        presenter.loadActivityPage(pageNo, true);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.act_event;
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, EventsActivity.class));
    }

    @OnClick({R.id.imgCloseButton})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.imgCloseButton:
                rlActiviteHint.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onLoadMore() {
        // pageNo is not raised here; showEvents raises it after the page arrives, so load-more
        // asks for the page after the last one delivered.
        presenter.loadActivityPage(pageNo, false);
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes the next showEvents call replace the rows instead of appending to
        // them.
        pageNo = 1;
        presenter.loadActivityPage(pageNo, false);
    }

    @Override
    public void showEvents(List<EventEntity> events) {
        // Worked case: after a refresh pageNo is 1, so the reply replaces the rows and the banner
        // state is recomputed; pageNo becomes 2, and the next load-more requests page 2 and
        // appends its rows.
        if (pageNo == 1) {
            adapter.refreshEvents(events);

            // The banner is hidden while any ongoing event exists and shown otherwise; it is only
            // checked on page 1.
            if (adapter.hasOngoingEvents()) {
                rlActiviteHint.setVisibility(View.GONE);
            } else {
                rlActiviteHint.setVisibility(View.VISIBLE);
            }
        } else {
            adapter.appendEvents(events);
        }
        emptyView.notifyDataSetChanged();
        // Raised even when the page is empty.
        pageNo++;
    }

    // 修改点击过状态
    @Override
    public void showEvent(EventEntity eventEntity) {
        // Finds the first row whose data is an EventEntity with the same id and sets its
        // has_click_activity to 1; rows of any other type are skipped by the instanceof check.
        List<EventsItem> data = adapter.getItems();
        // With no item list nothing is changed or notified.
        if (data != null) {
            int size = data.size();
            EventEntity entity;
            for (int i = 0; i < size; i++) {
                if (data.get(i).getData() instanceof EventEntity && ((EventEntity) data.get(i).getData()).id == eventEntity.id) {
                    entity = (EventEntity) data.get(i).getData();
                    entity.has_click_activity = 1;
                    break;
                }
            }
            // Both adapters are refreshed even if no row matched.
            adapter.notifyDataSetChanged();
            emptyView.notifyDataSetChanged();
        }
    }
}
