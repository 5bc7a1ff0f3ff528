/*
 * Sets up pull-to-refresh and load-more on a SmartRefreshLayout that wraps a RecyclerView, and
 * sets no adapter on the list. initData attaches the injected EmptyListPresenter, which exists
 * only after initViews has run the injection. It then installs a custom arrow header and a classic
 * footer. Both listeners do no loading and only end their animation after 2000 ms.
 */
package com.syrorio.raz.ui.activity;

import android.content.Context;
import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.syrorio.raz.R;
import com.syrorio.raz.customview.smartrefresh.CommonArrowHeader;
import com.syrorio.raz.presenter.EmptyListPresenter;
import com.syrorio.raz.view.SimpleBaseView;

import javax.inject.Inject;

public class RefreshTestActivity extends BaseLoadingActivity implements SimpleBaseView {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @Inject
    EmptyListPresenter presenter;

    @Override
    public int getLayoutResId() {
        return R.layout.act_recyclerview_common;
    }


    public static void start(Context context) {
        Intent intent = new Intent(context, RefreshTestActivity.class);
        context.startActivity(intent);
    }


    @Override
    public void initViews() {
        activityComponent.inject(this);
    }

    @Override
    protected void initData() {
        presenter.attachView(this);

        refreshLayout.setRefreshHeader((RefreshHeader) new CommonArrowHeader(context));
        refreshLayout.setRefreshFooter((RefreshFooter) new ClassicsFooter(context));

        // Load-more starts only when the user pulls up, not automatically when the list end is
        // reached.
        refreshLayout.setEnableAutoLoadMore(false);

        // finishRefresh(2000) ends the refresh animation after 2000 ms, and nothing is fetched in
        // between.
        refreshLayout.setOnRefreshListener((OnRefreshListener) refreshLayout -> refreshLayout.finishRefresh(2000));
        refreshLayout.setOnLoadMoreListener((OnLoadMoreListener) refreshLayout -> refreshLayout.finishLoadMore(2000));
    }


}
