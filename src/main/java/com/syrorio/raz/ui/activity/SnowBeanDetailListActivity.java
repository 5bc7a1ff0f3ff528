/*
 * Shows the paged list of growth-value records, with the month's value in a header. currentPage
 * holds the next page to request: loadPage sets it and asks SnowBeanDetailPresenter for data.
 * showSnowBeans replaces the rows for page 1, appends them for later pages, and then advances the
 * counter, so onLoadMore asks for the page after the last one shown.
 */
package com.syrorio.raz.ui.activity;

import android.content.Context;
import android.content.Intent;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.syrorio.raz.R;
import com.syrorio.raz.customview.LRecyclerView.listener.OnLoadMoreListener;
import com.syrorio.raz.customview.StatusViewController;
import com.syrorio.raz.customview.recyclerview.adapter.LRecyclerViewAdapter;
import com.syrorio.raz.adapter.SnowBeanDetailAdapter;
import com.syrorio.raz.presenter.SnowBeanDetailPresenter;
import com.syrorio.raz.view.SnowBeanCallback;
import com.syrorio.raz.util.TypefaceLoader;

import java.util.List;

import javax.inject.Inject;

import raz.syrorio.razcommonlib.entity.SnowBeanDetailEntity;

/*
 * 成长值明细列表
 */
public class SnowBeanDetailListActivity extends BaseTitleRecycleActivity implements SnowBeanCallback, OnLoadMoreListener {
    @Inject
    SnowBeanDetailPresenter presenter;

    @BindView(R.id.tvGrowthValue)
    TextView tvGrowthValue;
    @BindView(R.id.llContent)
    LinearLayout llContent;

    /**
     * Starts at 1; after page n is shown it holds n+1.
     */
    private int currentPage = 1;
    private SnowBeanDetailAdapter adapter;

    @Override
    public void initViews() {
        activityComponent.inject(this);
    }

    @Override
    protected void initData() {
        setToolbarTitle("成长值明细");
        presenter.attachView(this);

        // Sets up the status controller, whose empty and error taps both restart from page 1.
        resetSystemUi();

        presenter.loadSnowBeanDetail(currentPage, true);

        lRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Pull-to-refresh is off, so new pages arrive only through load-more.
        lRecyclerView.setPullRefreshEnabled(false);
        lRecyclerView.setOnLoadMoreListener(this);

        adapter = new SnowBeanDetailAdapter(context);
        // The list adapter is wrapped in LRecyclerViewAdapter and stored in emptyView; that
        // wrapper is what lRecyclerView displays.
        emptyView = new LRecyclerViewAdapter(adapter);
        lRecyclerView.setAdapter(emptyView);
        tvGrowthValue.setTypeface(TypefaceLoader.getTypeface(4));
    }

    private void resetSystemUi() {
        listHelper = new StatusViewController(context, llContent, lRecyclerView);
        listHelper.setEmptyMessage("还没有领取过成长值哦～");
        listHelper.setEmptyClickListener(view -> loadPage(1, true));
        listHelper.setErrorClickListener(view -> loadPage(1, true));
    }

    /*
     * 页面跳转
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, SnowBeanDetailListActivity.class);
        context.startActivity(starter);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.act_snowdetail;
    }

    @Override
    public void onLoadMore() {
        loadPage(currentPage, false);
    }

    /**
     * Passing page 1 makes the next showSnowBeans replace the rows instead of appending.
     */
    public void loadPage(int page, boolean init) {
        currentPage = page;
        presenter.loadSnowBeanDetail(page, init);
    }

    /*
     * 显示成长值记录
     */
    @Override
    public void showSnowBeans(List<SnowBeanDetailEntity> entities, int month_success) {
        // For example, a first call with currentPage 1 sets the items and leaves currentPage at 2,
        // so the next onLoadMore loads page 2 and appends it; the header value is overwritten on
        // every page.
        tvGrowthValue.setText(String.valueOf(month_success));
        if (currentPage == 1) {
            adapter.setItems(entities);
        } else {
            adapter.appendItems(entities);
        }
        currentPage++;
    }

}
