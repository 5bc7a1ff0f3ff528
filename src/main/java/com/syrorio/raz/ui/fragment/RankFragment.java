/*
 * Shows a paged ranking list under a header for one rank entry, with data driven through
 * `RankListPresenter`. `initView` attaches the presenter, reads type and subjectType from the
 * arguments, takes `rankId` from `RankMainActivity.resetSystemUi` and calls `loadRankList`. The
 * presenter answers in `showRankMain`, which fills the header and requests the first page with
 * `loadMoreRanks`. Pages arrive in `showRankList`, which replaces or appends rows depending on the
 * shared `pageIndex` and then advances it. Pull-to-refresh restarts the whole sequence from page
 * 1. Tapping the error or empty view requests page 1 directly with loading shown.
 */
package com.syrorio.raz.ui.fragment;

import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.syrorio.raz.R;
import com.syrorio.raz.customview.LRecyclerView.listener.OnLoadMoreListener;
import com.syrorio.raz.customview.LRecyclerView.listener.OnRefreshListener;
import com.syrorio.raz.customview.StatusViewController;
import com.syrorio.raz.customview.recyclerview.adapter.LRecyclerViewAdapter;
import com.syrorio.raz.adapter.MainRankAdapter;
import com.syrorio.raz.presenter.RankListPresenter;
import com.syrorio.raz.view.RankView;
import com.syrorio.raz.ui.activity.RankMainActivity;
import com.syrorio.raz.util.ImageUtils;
import com.syrorio.raz.util.TypefaceLoader;
import com.syrorio.raz.util.UserPrefs;

import java.util.List;

import javax.inject.Inject;

import raz.syrorio.razcommonlib.entity.RankMainEntity;

public class RankFragment extends BaseLRecycleViewFragment implements RankView, OnRefreshListener, OnLoadMoreListener {


    /**
     * Default used until `initView` reads the argument, which also falls back to 1.
     */
    private int subjectType = 1;


    @Inject
    RankListPresenter rankPresenter;
    @Inject
    UserPrefs rankHelper;
    @BindView(R.id.ivAvatar)
    ImageView ivAvatar;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivCup)
    ImageView ivCup;
    @BindView(R.id.tvRank)
    TextView tvRank;
    @BindView(R.id.tvScore)
    TextView tvScore;
    @BindView(R.id.rlRank)
    RelativeLayout rlRank;

    @BindView(R.id.llRootView)
    LinearLayout llRootView;


    @BindView(R.id.rankItemDivider)
    View rankItemDivider;


    MainRankAdapter rankAdapter;


    public static final int RANK_TYPE_1 = 1;
    public static final int RANK_TYPE_2 = 2;
    public static final int RANK_TYPE_3 = 3;


    /**
     * Page number sent with the next list request. A value of 1 makes `showRankList` replace the
     * rows rather than append them.
     */
    int pageIndex = 1;
    private int rankType = RANK_TYPE_1;
    /**
     * `initView` overwrites this with the activity's value, so a value set through `setRankId`
     * before `initView` does not survive.
     */
    int rankId = 0;

    /**
     * Fills the header from one entry, showing `num` as the score and `rank` as the position. It
     * hides both the item divider and `rlRank`.
     */
    private void bindHeader(RankMainEntity rank) {
        rankItemDivider.setVisibility(View.GONE);
        tvTitle.setText(rank.name);
        ImageUtils.loadImageWithPlaceholder(hostActivity, rank.portrait, ivAvatar, R.mipmap.default_user_icon);
        tvScore.setTypeface(TypefaceLoader.getTypeface(4));
        tvScore.setText(String.valueOf(rank.num));
        tvRank.setText(String.valueOf(rank.rank));
        rlRank.setVisibility(View.GONE);


    }


    public static RankFragment newInstance(int rankType, int subjectType) {
        RankFragment rankFragment = new RankFragment();
        Bundle arg = new Bundle();
        arg.putInt("type", rankType);
        arg.putInt("subjectType", subjectType);
        rankFragment.setArguments(arg);
        return rankFragment;
    }




    /**
     * Uses the current `pageIndex`; callers reset it to 1 when they want the first page.
     */
    private void requestRank(boolean showLoading) {
        rankPresenter.loadMoreRanks(rankId, rankType, pageIndex, subjectType, showLoading);
    }

    @Override
    public void injectComponent() {
        fragmentComponent.inject(this);
    }

    @Override
    public void initView() {
        rankPresenter.attachView(this);
        if (getArguments() != null) {
            rankType = getArguments().getInt("type", RANK_TYPE_1);
            subjectType = getArguments().getInt("subjectType", 1);
        }
        // Both retry listeners reset paging and request page 1 with a loading indicator.
        loadMoreHelper = new StatusViewController(hostActivity, rlRecycleViewContent, lRecyclerView);
        loadMoreHelper.setErrorClickListener(v -> {
            pageIndex = 1;
            requestRank(true);
        });

        loadMoreHelper.setEmptyClickListener(v -> {
            pageIndex = 1;
            requestRank(true);
        });

        rankAdapter = new MainRankAdapter(hostActivity);
        // The wrapper adapter is the one set on the list, which is why `showRankList` notifies
        // `lRecyclerAdapter`.
        lRecyclerAdapter = new LRecyclerViewAdapter(rankAdapter);
        lRecyclerView.setLayoutManager(new LinearLayoutManager(hostActivity));
        lRecyclerView.setAdapter(lRecyclerAdapter);
        lRecyclerView.setOnLoadMoreListener(this);
        lRecyclerView.setOnRefreshListener(this);

        // Requires the host to be a `RankMainActivity`.
        rankId = ((RankMainActivity) getActivity()).resetSystemUi();
        rankPresenter.loadRankList(rankId, subjectType, rankType, true);
    }


    /**
     * Stops the refresh indicator and then immediately starts a new refresh through `onRefresh`.
     */
    public void refreshComplete() {
        lRecyclerView.refreshComplete();
        onRefresh();
    }


    @Override
    public void showRankMain(RankMainEntity rankMainEntity) {
        bindHeader(rankMainEntity);
        // The first page is requested only after the header data has arrived.
        requestRank(false);
    }

    @Override
    public void onLoadMore() {
        requestRank(false);
    }


    @Override
    public int getLayoutId() {
        return R.layout.frag_main_rank;
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        // Reloads the header without a loading indicator; `showRankMain` then fetches page 1
        // again.
        rankPresenter.loadRankList(rankId, subjectType, rankType, false);
    }

    @Override
    public void onDestroy() {
        // The content view is released before the presenter is detached, and both happen before
        // the superclass tears down.
        releaseView(rlRecycleViewContent);
        rankPresenter.detachView();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // `rankAdapter` is created in `initView`, so this guard skips the redraw when no adapter
        // exists yet.
        if (rankAdapter != null) {
            rankAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Returns this, so the call can be chained after `newInstance`.
     */
    public RankFragment setRankId(int rankId) {
        this.rankId = rankId;
        return this;
    }

    @Override
    public void showRankList(List<RankMainEntity> ranks) {

        // Example: the first response arrives with `pageIndex` 1, so it replaces the rows and
        // `pageIndex` becomes 2. The next load-more then asks for page 2, which is appended and
        // moves `pageIndex` to 3.
        if (pageIndex == 1) {
            rankAdapter.setItems(ranks);
        } else {
            rankAdapter.appendItems(ranks);
        }
        lRecyclerAdapter.notifyDataSetChanged();
        // Advances even when `ranks` is empty, so later load-more calls keep asking for higher
        // pages.
        pageIndex++;
    }


}
