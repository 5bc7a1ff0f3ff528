package com.syrorio.raz.ui.activity;

import android.content.Context;
import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.c.e_2;
import com.scwang.smartrefresh.layout.c.h_2;
import com.scwang.smartrefresh.layout.c.i_2;
import com.scwang.smartrefresh.layout.f.d_2;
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

        refreshLayout.a((i_2) new CommonArrowHeader(context));
        refreshLayout.a((h_2) new ClassicsFooter(context));

        refreshLayout.n(false);

        refreshLayout.a((d_2) refreshLayout -> refreshLayout.f(2000));
        refreshLayout.a((e_2) refreshLayout -> refreshLayout.e(2000));
    }


}
