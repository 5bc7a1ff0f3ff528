/*
 * Shows a book's reading ranking: the user's own entry in a header, with a paged list of other
 * readers below it. A popup chooses the scope of the ranking. initData attaches the presenter and
 * calls loadRank, and the presenter answers through showCurrentRank. That method fills the header,
 * attaches the list adapter and asks for the page at pageIndex. showRankEntities then replaces or
 * appends the rows and advances pageIndex. Pull-to-refresh resets the page to 1 and repeats the
 * sequence. Loading more asks for the next page, and hideRefresh switches to the error view.
 */
package com.syrorio.raz.ui.activity;

import android.content.Context;
import android.content.Intent;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syrorio.raz.R;
import com.syrorio.raz.customview.LRecyclerView.listener.OnLoadMoreListener;
import com.syrorio.raz.customview.LRecyclerView.listener.OnRefreshListener;
import com.syrorio.raz.customview.StatusViewController;
import com.syrorio.raz.customview.recyclerview.adapter.LRecyclerViewAdapter;
import com.syrorio.raz.customview.roundedimageview.RoundedImageView;
import com.syrorio.raz.adapter.BaseRecyclerAdapter;
import com.syrorio.raz.adapter.RankAdapter;
import com.syrorio.raz.presenter.RankPresenter;
import com.syrorio.raz.view.BookRankView;
import com.syrorio.raz.popup.RankTypePopup;
import com.syrorio.raz.util.DisplayUtils;
import com.syrorio.raz.util.ImageUtils;
import com.syrorio.raz.util.ScreenUtil;
import com.syrorio.raz.util.TimeUtils;
import com.syrorio.raz.util.TypefaceLoader;

import java.util.List;

import javax.inject.Inject;

import raz.syrorio.razcommonlib.entity.CurrentBookRankEntity;
import raz.syrorio.razcommonlib.entity.RankEntity;

public class RankActivity extends BaseTitleRecycleActivity implements BaseRecyclerAdapter.OnItemClickListener, OnLoadMoreListener, OnRefreshListener, BookRankView {

    @Inject
    RankPresenter presenter;

    @BindView(R.id.llRootView)
    LinearLayout llRootView;
    @BindView(R.id.ivAvatar)
    RoundedImageView ivAvatar;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivCup)
    ImageView ivCup;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvStart)
    TextView tvStart;
    @BindView(R.id.tvRank)
    TextView tvRank;
    @BindView(R.id.tvScore)
    TextView tvScore;
    @BindView(R.id.rlRank)
    RelativeLayout rlRank;

    private RankTypePopup rankTypePopup;
    private RankAdapter listAdapter;

    private int bookId;
    /**
     * Holds the next page to request. It starts at 1, onRefresh resets it, and it advances only
     * after a page of rows arrives.
     */
    private int pageIndex = 1;
    /**
     * The popup's position is stored here directly, so its positions 1 to 3 must stay in the same
     * order as the scopes listed here.
     */
    private int rankType = 1; // 1 班级 2 学校 3 全国

    private int subject;

    public static void launch(Context context, int bookId, int subject) {
        Intent intent = new Intent(context, RankActivity.class);
        intent.putExtra("bid", bookId);
        intent.putExtra("subject", subject);
        context.startActivity(intent);
    }

    @Override
    public void initViews() {
        activityComponent.inject(this);
    }

    @Override
    protected void initData() {
        setImmersiveFlags(true, false);

        presenter.attachView(this);

        bookId = getIntent().getIntExtra("bid", 0);
        // If the intent has no "subject" extra, the subject defaults to 3.
        subject = getIntent().getIntExtra("subject", 3);

        ImageUtils.setBackgroundFromResource(context, R.drawable.image_rank_background, rlCommonTitle);
        // The title bar's height is the screen width divided by 3.2608695, which keeps the
        // background in proportion. For example, a 1080 px wide screen gives a height of 331 px.
        ImageUtils.setViewSize(rlCommonTitle, ScreenUtil.screenWidth, (int) (ScreenUtil.screenWidth / 3.2608695f));

        tvTitleRight.setText(R.string.rank_type_class);
        ivRightIcon.setVisibility(View.VISIBLE);
        ivRightIcon.setImageResource(R.drawable.icon_arrow_down_white);

        rankTypePopup = new RankTypePopup(this, rankType);
        // A popup position outside 1 to 3 leaves the label text unchanged, but still triggers a
        // reload with that value.
        rankTypePopup.setListener((view, position) -> {
            rankType = position;
            switch (rankType) {
                case 1:
                    tvTitleRight.setText(R.string.rank_type_class);
                    break;
                case 2:
                    tvTitleRight.setText(R.string.rank_type_school);
                    break;
                case 3:
                    tvTitleRight.setText(R.string.rank_type_country);
                    break;
            }
            showLoading();
            // refresh() leads to onRefresh, which resets pageIndex and reloads the header and the
            // list for the new scope.
            lRecyclerView.refresh();
        });
        // Turns the arrow back when the popup closes, undoing the 180-degree rotation applied in
        // click.
        rankTypePopup.setOnDismissListener(() -> ivRightIcon.animate().rotation(0));


        listHelper = new StatusViewController(context, llRootView, lRecyclerView);
        listHelper.setEmptyMessage("还没有同学读过这个读本哦，快来抢第一名吧！");
        // Retrying from the empty or error view passes true, like the first load, while
        // pull-to-refresh passes false.
        listHelper.setEmptyClickListener(view -> presenter.loadRank(bookId, rankType,true));
        listHelper.setErrorClickListener(view -> presenter.loadRank(bookId, rankType,true));

        lRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        listAdapter = new RankAdapter(context);
        // The wrapper adapter is not attached to the list here. showCurrentRank attaches it once
        // the header data arrives.
        emptyView = new LRecyclerViewAdapter(listAdapter);
        lRecyclerView.setOnLoadMoreListener(this);
        lRecyclerView.setOnRefreshListener(this);

        presenter.loadRank(bookId, rankType,true);
    }

    @OnClick({R.id.llRightWrapper})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.llRightWrapper:
                // The offset is relative to the anchor's left edge. The popup therefore starts 112
                // dp in from the right edge of the screen. For example, with a 1080 px screen, 3x
                // density and the anchor at 0, x = 1080 - 336 - 0 = 744.
                int x = ScreenUtil.screenWidth - DisplayUtils.dpToPx(112.0F) - ivTitleBack.getLeft();
                rankTypePopup.showAsDropDown(ivTitleBack, x, 0);
                ivRightIcon.animate().rotation(180);
                break;
        }
    }

    @Override
    public void onItemClick(View view, int position) {
    }

    @Override
    public int getLayoutResId() {
        return R.layout.act_rank;
    }

    @Override
    public void onLoadMore() {
        // pageIndex already points past the last page delivered, so this requests the following
        // page.
        presenter.loadRankPage(bookId, pageIndex, rankType,false);
    }

    @Override
    public void onRefresh() {
        // Resetting the page first makes showCurrentRank request page 1, and showRankEntities then
        // replaces the rows instead of appending them.
        pageIndex = 1;
        presenter.loadRank(bookId, rankType, false);
    }

    private void bindRankInfo(CurrentBookRankEntity entity) {
        tvTitle.setText(entity.name);
        ImageUtils.loadImageWithPlaceholderAndCrop(context, entity.portrait, ivAvatar, R.mipmap.default_user_icon);
        tvScore.setTypeface(TypefaceLoader.getTypeface(4));
        tvScore.setText(String.valueOf(entity.read_score));
        tvRank.setText(String.valueOf(entity.rank));
        // The server's update time is parsed to milliseconds and shown as year/month/day
        // hour:minute.
        tvTime.setText(TimeUtils.formatDate(TimeUtils.parseDateTimeToMillis(entity.update_time), "yyyy/MM/dd HH:mm"));
        tvStart.setOnClickListener(v -> finish());
        // Only has_done == 1 shows the rank block. Ranks 1 to 3 get a cup image. Any other rank
        // hides the cup with INVISIBLE, which keeps its space in the layout.
        if (entity.has_done == 1) {
            // 已读
            rlRank.setVisibility(View.VISIBLE);
            tvStart.setVisibility(View.GONE);
            tvTime.setVisibility(View.VISIBLE);
            tvRank.setVisibility(View.VISIBLE);
            ivCup.setVisibility(View.VISIBLE);
            switch (entity.rank) {
                case 1:
                    ivCup.setImageResource(R.mipmap.icon_rank_1);
                    break;
                case 2:
                    ivCup.setImageResource(R.mipmap.icon_rank_2);
                    break;
                case 3:
                    ivCup.setImageResource(R.mipmap.icon_rank_3);
                    break;
                default:
                    ivCup.setVisibility(View.INVISIBLE);
                    break;
            }
        } else {
            // 未读
            rlRank.setVisibility(View.GONE);
            tvStart.setVisibility(View.VISIBLE);
            tvTime.setVisibility(View.GONE);
            tvRank.setVisibility(View.GONE);
            ivCup.setVisibility(View.INVISIBLE);
        }

    }

    @Override
    public void showCurrentRank(CurrentBookRankEntity entity) {
        bindRankInfo(entity);
        // The adapter is attached again on every header load, so each refresh starts the list from
        // a fresh binding.
        lRecyclerView.setAdapter(emptyView);
        // The list page is requested only after the header arrives, so the header and list always
        // use the same scope.
        presenter.loadRankPage(bookId, pageIndex, rankType, false);
    }

    @Override
    public void showRankEntities(List<RankEntity> entities) {
        // Page 1 replaces the rows, so a refresh or a scope change never mixes in old rows.
        if (pageIndex == 1) {
            listAdapter.setItems(entities);
        } else {
            listAdapter.appendItems(entities);
        }
        emptyView.notifyDataSetChanged();
        pageIndex++;
    }

    @Override
    public void finishRefresh() {
        stopRefreshing();
    }

    @Override
    public void hideRefresh() {
        stopRefreshing();
        // After a failure the refresh indicator stops and the error view, which has a retry click,
        // is shown.
        showError();
    }
}
