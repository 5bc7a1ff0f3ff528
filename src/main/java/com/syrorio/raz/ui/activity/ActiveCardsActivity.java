/*
 * Shows the activated reading cards in a single list that does not page. BaseActivity runs
 * initViews, which does the injection, before initData. initData attaches the page to the injected
 * presenter, sets up the status controller and adapters, and asks for the list. The presenter
 * answers through showActiveCards, and onDestroy detaches it.
 */
package com.syrorio.raz.ui.activity;

import android.content.Context;
import android.content.Intent;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.syrorio.raz.R;
import com.syrorio.raz.adapter.ActiveCardAdapter;
import com.syrorio.raz.customview.StatusViewController;
import com.syrorio.raz.customview.recyclerview.adapter.LRecyclerViewAdapter;
import com.syrorio.raz.presenter.ClassListPresenter;
import com.syrorio.raz.util.UserPrefs;
import com.syrorio.raz.view.ActiveCardView;

import java.util.List;

import javax.inject.Inject;

import raz.syrorio.razcommonlib.entity.ActiveCardEntity;

/**
 * 我的卡劵：已激活的阅读卡
 */
public class ActiveCardsActivity extends BaseTitleRecycleActivity implements ActiveCardView {
    @Inject
    ClassListPresenter activeCardsPresenter;
    @Inject
    UserPrefs dataManager;

    public static void start(Context context) {
        Intent intent = new Intent(context, ActiveCardsActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initViews() {
        // Injection happens here rather than in initInjector, but it still runs before initData,
        // so the injected fields are set when initData uses them.
        activityComponent.inject(this);
    }

    @Override
    protected void initData() {
        // Must be attached before loadClasses below so that the result has a view to reach.
        activeCardsPresenter.attachView(this);
        tvTitleTitle.setText("我的卡劵");
        listHelper = new StatusViewController(context, llRecycleViewContent, lRecyclerView);
        listHelper.setEmptyMessage("还没有激活的卡");
        // Both the empty state and the error state retry by reloading the full list.
        listHelper.setEmptyClickListener(v -> activeCardsPresenter.loadClasses());
        listHelper.setErrorClickListener(v -> activeCardsPresenter.loadClasses());

        lRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The inherited presenter field holds the card adapter, and emptyView holds the wrapper
        // the list draws from; showActiveCards updates the first and notifies the second.
        presenter = new ActiveCardAdapter(context);
        emptyView = new LRecyclerViewAdapter(presenter);
        lRecyclerView.setAdapter(emptyView);
        // The whole list arrives in one call, so pull-to-refresh and load-more are both off.
        lRecyclerView.setPullRefreshEnabled(false);
        lRecyclerView.setLoadMoreEnabled(false);

        activeCardsPresenter.loadClasses();
    }

    @Override
    public void showActiveCards(List<ActiveCardEntity> list) {
        // Replaces the items wholesale; the notify goes to the wrapping adapter because that is
        // the one lRecyclerView is bound to.
        presenter.setItems(list);
        emptyView.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        // Detached before super.onDestroy so a late result is not delivered to a destroyed page.
        activeCardsPresenter.detachView();
        super.onDestroy();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.act_common_title_recyclerview;
    }
}
