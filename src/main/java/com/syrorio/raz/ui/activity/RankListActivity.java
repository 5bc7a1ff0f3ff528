/*
 * Lists the subjects that have rankings. Tapping a row opens RankMainActivity for that row's
 * subject. The presenter's loadUserList is called once on start and again from the error or empty
 * views. Its results arrive through showSubjectList. Paging and pull-to-refresh are turned off, so
 * the list changes only through those loads.
 */
package com.syrorio.raz.ui.activity;

import android.content.Context;
import android.content.Intent;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.syrorio.raz.R;
import com.syrorio.raz.customview.StatusViewController;
import com.syrorio.raz.customview.recyclerview.adapter.LRecyclerViewAdapter;
import com.syrorio.raz.adapter.RankListAdapter;
import com.syrorio.raz.presenter.UserListPresenter;
import com.syrorio.raz.view.SubjectListView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import raz.syrorio.razcommonlib.entity.SubjectEntity;

public class RankListActivity extends BaseTitleRecycleActivity implements SubjectListView {

    @Inject
    UserListPresenter presenter;

    private RankListAdapter adapter;

    /**
     * The adapter and the item click handler share this single list, so the handler's index refers
     * to the same entries that the adapter displays.
     */
    private List<SubjectEntity> subjects = new ArrayList<>();


    public static void launch(Context context) {
        Intent intent = new Intent(context, RankListActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initViews() {
        activityComponent.inject(this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.act_common_title_recyclerview;
    }

    @Override
    protected void initData() {
        presenter.attachView(this);
        tvTitleTitle.setText("排行榜");

        lRecyclerView.setBackgroundColor(getResources().getColor(R.color.color_f7f7f7));
        listHelper = new StatusViewController(context, llRecycleViewContent, lRecyclerView);
        listHelper.setErrorClickListener(view -> presenter.loadUserList());
        listHelper.setEmptyClickListener(view -> presenter.loadUserList());

        adapter = new RankListAdapter(context, subjects);
        lRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        emptyView = new LRecyclerViewAdapter(adapter);

        lRecyclerView.setAdapter(emptyView);
        // With load-more and pull-to-refresh turned off, loadUserList is the only source of rows.
        lRecyclerView.setLoadMoreEnabled(false);
        lRecyclerView.setPullRefreshEnabled(false);


        // The click position is one ahead of the list index. For example, position 1 maps to
        // subjects.get(0).
        adapter.setOnItemClickListener((view, position) -> RankMainActivity.start(context, subjects.get(position - 1).subject));

        presenter.loadUserList();
    }

    @Override
    public void showSubjectList(List<SubjectEntity> entities) {
        // New entities go into the shared list first, so the click handler can index them before
        // the adapter is updated.
        subjects.addAll(entities);
        adapter.appendItems(subjects);
    }
}
