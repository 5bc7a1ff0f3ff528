/*
 * Shows one video category as a two-column grid with paged loading. loadPage records the requested
 * page, sets loading and asks the presenter; the answers come back through showVideoPage, which
 * stores the total and clears the list whenever it is called, showVideos, which appends and sets
 * noMore once the total is reached, or the empty, error, no-more and toast callbacks, each of
 * which clears loading. Scrolling to the bottom asks for page + 1 unless a load is running or
 * noMore is set, and tapping an unlocked video opens the player with a copy of the loaded list and
 * the current page.
 */
package com.syrorio.raz.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.syrorio.raz.R;
import com.syrorio.raz.adapter.VideoCatDetailAdapter;
import com.syrorio.raz.customview.StatusViewController;
import com.syrorio.raz.customview.dialog.DialogFactory;
import com.syrorio.raz.presenter.VideoListPresenter;
import com.syrorio.raz.util.EventTracker;
import com.syrorio.raz.view.VideoView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import raz.syrorio.razcommonlib.entity.VideoEntity;
import raz.syrorio.razcommonlib.entity.base.VideoPageEntity;

/**
 * 动画分类详情：分类下的视频（分页），点击进入播放
 */
public class VideoCatDetailActivity extends BaseActivity implements VideoView {

    @Inject
    VideoListPresenter presenter;
    @Inject
    EventTracker tracker;

    @BindView(R.id.llContent)
    LinearLayout llContent;
    @BindView(R.id.rvVideos)
    RecyclerView rvVideos;

    private StatusViewController stateView;
    private VideoCatDetailAdapter adapter;
    private String catalogId;
    /**
     * Last requested page, starting at 1; showNoMore steps it back when a request brings nothing.
     */
    private int page = 1;
    /**
     * Item total from showVideoPage; while it is 0, showVideos never sets noMore.
     */
    private int total;
    /**
     * Blocks repeated bottom-of-list scroll events from firing several next-page requests at once.
     */
    private boolean loading;
    private boolean noMore;

    public static void start(Context context, String catalogId) {
        context.startActivity(new Intent(context, VideoCatDetailActivity.class)
                .putExtra("catalogId", catalogId));
    }

    @Override
    public int getLayoutResId() {
        return R.layout.act_video_cat_detail;
    }

    @Override
    public void initViews() {
        activityComponent.inject(this);
    }

    @Override
    protected void initData() {
        presenter.attachView(this);
        setToolbarTitle("看动画");
        catalogId = getIntent().getStringExtra("catalogId");

        stateView = new StatusViewController(context, llContent, rvVideos);
        stateView.setEmptyMessage("该分类下暂无视频");
        // Both the empty and the error views retry from page 1 with force set.
        stateView.setEmptyClickListener(v -> loadPage(1, true));
        stateView.setErrorClickListener(v -> loadPage(1, true));

        adapter = new VideoCatDetailAdapter(context);
        adapter.setOnItemClickListener((view, position) -> {
            VideoEntity video = adapter.getItem(position);
            // A locked video shows the lock dialog instead and is not tracked.
            if (video.is_lock == 1) {
                DialogFactory.showLockDialog(context);
                return;
            }
            tracker.reportCategory(context, "看动画--点击视频", video.name);
            // The player receives page so that it can go on loading from page + 1 in the same
            // category.
            VideoPlayerActivity.start(context, catalogId, new ArrayList<>(adapter.getItems()), position, page);
        });
        rvVideos.setLayoutManager(new GridLayoutManager(context, 2));
        rvVideos.setAdapter(adapter);
        // 滑到底部时加载下一页
        rvVideos.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // dy > 0 limits this to downward scrolls, and canScrollVertically(1) being false
                // means the grid has reached its bottom.
                if (dy > 0 && !loading && !noMore && !recyclerView.canScrollVertically(1)) {
                    loadPage(page + 1, false);
                }
            }
        });

        loadPage(1, true);
    }

    private void loadPage(int page, boolean force) {
        // The page is stored before any answer arrives, so showNoMore can undo it: asking for page
        // 3 and getting nothing leaves page at 2.
        this.page = page;
        loading = true;
        if (page == 1) {
            // Reloading the first page clears noMore so that paging can work again after a retry.
            noMore = false;
        }
        presenter.loadVideoList(catalogId, page, force);
    }

    @Override
    public void showVideoPage(VideoPageEntity pageEntity) {
        total = pageEntity.total;
        adapter.clearItems();
    }

    @Override
    public void showVideos(List<VideoEntity> videoEntities) {
        loading = false;
        adapter.appendItems(videoEntities);
        // Example: with total 25, pages of 20 and then 5 items bring the count to 25 and stop
        // further requests.
        if (total > 0 && adapter.getItemCount() >= total) {
            noMore = true;
        }
    }

    @Override
    public void showLoading() {
        stateView.showLoading();
    }

    @Override
    public void hideLoading() {
        // Ending the load switches the status controller back to the grid.
        stateView.showContent();
    }

    @Override
    public void showContent() {
        stateView.showContent();
    }

    @Override
    public void showEmpty() {
        loading = false;
        stateView.showEmpty();
    }

    @Override
    public void showEmptyView() {
        // Alias of showEmpty, so either callback name has the same effect.
        showEmpty();
    }

    @Override
    public void showError() {
        loading = false;
        stateView.showError();
    }

    @Override
    public void showErrorView() {
        // Alias of showError.
        showError();
    }

    @Override
    public void showNoMore() {
        loading = false;
        noMore = true;
        // 没有取到这一页，页码退回
        page--;
    }

    @Override
    public void setNoMore() {
        // Alias of showNoMore, so it also steps the page back.
        showNoMore();
    }

    @Override
    public void showLoadMore() {
    }

    @Override
    public void setPageSize() {
    }

    @Override
    public void stopRefreshing() {
        loading = false;
    }

    @Override
    public void stopLoadingMore() {
        loading = false;
    }

    /**
     * 加载结束（出错或没有更多）时的提示，之后可以再次加载
     */
    @Override
    public void showToast(String msg) {
        loading = false;
        super.showToast(msg);
    }

    @Override
    protected void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }
}
