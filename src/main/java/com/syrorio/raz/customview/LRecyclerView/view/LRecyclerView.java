/*
 * RecyclerView with pull-to-refresh and load-more paging, used together with LRecyclerViewAdapter.
 * The wrapper gets the header and footer views and exposes the inner adapter's item count. Touch
 * moves drive ArrowRefreshHeader; when scrolling stops, the view checks whether the footer is in
 * view and then calls onLoadMore. Callers finish either kind of load with
 * refreshComplete(pageSize), which decides whether more pages exist. The refreshing, loadingMore
 * and noMore flags stop the two kinds of load from overlapping.
 */
package com.syrorio.raz.customview.LRecyclerView.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.syrorio.raz.customview.LRecyclerView.listener.OnLoadMoreListener;
import com.syrorio.raz.customview.LRecyclerView.listener.OnRefreshListener;
import com.syrorio.raz.customview.recyclerview.adapter.LRecyclerViewAdapter;

/**
 * 支持下拉刷新、上拉加载更多的 RecyclerView，配合 {@link LRecyclerViewAdapter} 使用：
 * adapter 的第 0 项是刷新头部，最后一项是加载更多底部。
 */
public class LRecyclerView extends RecyclerView {

    /**
     * Finger movement is divided by this factor, so the header grows at half the drag distance.
     */
    private static final float DRAG_RATE = 2.0f;

    private final ArrowRefreshHeader refreshHeader;
    private final LoadingFooter loadMoreFooter;
    private LRecyclerViewAdapter wrapAdapter;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private LScrollListener scrollListener;

    private boolean pullRefreshEnabled = true;
    private boolean loadMoreEnabled = true;
    private boolean refreshing;
    private boolean loadingMore;
    private boolean noMore;
    /**
     * 本次刷新/加载开始前业务条目的数量，用来算出这一页加载了多少条
     */
    private int countBeforeLoad;
    /**
     * -1 means no reference position yet; it is reset after each gesture ends.
     */
    private float lastY = -1;
    private int scrolledX;
    private int scrolledY;

    /**
     * 列表滚动的累计距离回调
     */
    public interface LScrollListener {
        void onScrolled(int distanceX, int distanceY);
    }

    public LRecyclerView(Context context) {
        this(context, null);
    }

    public LRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        refreshHeader = new ArrowRefreshHeader(context);
        loadMoreFooter = new LoadingFooter(context);
        // 头部/底部是固定的 View 实例，不能为“改变”动画再创建一份
        if (getItemAnimator() instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) getItemAnimator()).setSupportsChangeAnimations(false);
        }
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        if (adapter instanceof LRecyclerViewAdapter) {
            wrapAdapter = (LRecyclerViewAdapter) adapter;
            // The header and footer are handed to the wrapper before super.setAdapter, so they are
            // ready at the first layout.
            wrapAdapter.setRefreshHeader(refreshHeader);
            wrapAdapter.setLoadMoreFooter(loadMoreFooter);
        } else {
            // With any other adapter there is no wrapper, so the inner count is 0 and load-more
            // never triggers.
            wrapAdapter = null;
        }
        super.setAdapter(adapter);
    }

    @Override
    public void setLayoutManager(@Nullable LayoutManager layout) {
        super.setLayoutManager(layout);
        if (wrapAdapter != null) {
            // The wrapper is told about the new layout manager so it can adjust span sizes.
            wrapAdapter.adjustSpanSize(this);
        }
    }

    public void setPullRefreshEnabled(boolean enabled) {
        pullRefreshEnabled = enabled;
    }

    public void setLoadMoreEnabled(boolean enabled) {
        loadMoreEnabled = enabled;
        // Turning load-more off also ends a load that is in progress and resets the footer.
        if (!enabled) {
            loadingMore = false;
            loadMoreFooter.setState(LoadingFooter.STATE_NORMAL);
        }
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public void setLScrollListener(LScrollListener listener) {
        scrollListener = listener;
    }

    public void setLoadingMoreProgressStyle(int style) {
        loadMoreFooter.setProgressStyle(style);
    }

    /**
     * 设置是否已经没有更多数据，没有更多时不再触发加载更多
     */
    public void setNoMore(boolean noMore) {
        this.noMore = noMore;
        loadingMore = false;
        // The footer shows "no more" only while load-more is enabled.
        loadMoreFooter.setState(noMore && loadMoreEnabled ? LoadingFooter.STATE_NO_MORE : LoadingFooter.STATE_NORMAL);
    }

    /**
     * 结束刷新或加载更多
     */
    public void refreshComplete() {
        if (refreshing) {
            refreshing = false;
            refreshHeader.refreshComplete();
        }
        if (loadingMore) {
            loadingMore = false;
            loadMoreFooter.setState(noMore ? LoadingFooter.STATE_NO_MORE : LoadingFooter.STATE_NORMAL);
        }
    }

    /**
     * 结束刷新或加载更多；这一页加载的条数不足 pageSize 时说明没有更多了
     */
    public void refreshComplete(int pageSize) {
        // The count is taken before the state is reset. For example, 20 items before loading, 35
        // now and pageSize 20 gives 15 loaded, so noMore becomes true. After a refresh
        // countBeforeLoad is 0, so the whole list counts as the page.
        int loaded = getInnerItemCount() - countBeforeLoad;
        refreshComplete();
        setNoMore(loaded < pageSize);
    }

    /**
     * 同 {@link #refreshComplete(int)}
     */
    public void finishLoading(int pageSize) {
        refreshComplete(pageSize);
    }

    /**
     * 同 {@link #refreshComplete(int)}
     */
    public void setPageSize(int pageSize) {
        refreshComplete(pageSize);
    }

    /**
     * 代码触发下拉刷新：展开刷新头部并回调 onRefresh
     */
    public void refresh() {
        if (!pullRefreshEnabled || refreshListener == null || refreshing) {
            return;
        }
        // Scrolling to the top attaches the header, so its height animation can be seen.
        scrollToPosition(0);
        refreshHeader.startRefreshing();
        startRefresh();
    }

    private void startRefresh() {
        refreshing = true;
        loadingMore = false;
        // A refresh reloads from the first page, so the paging baseline and the no-more flag are
        // cleared.
        countBeforeLoad = 0;
        noMore = false;
        loadMoreFooter.setState(LoadingFooter.STATE_NORMAL);
        refreshListener.onRefresh();
    }

    private int getInnerItemCount() {
        return wrapAdapter != null ? wrapAdapter.getInnerAdapter().getItemCount() : 0;
    }

    /**
     * The header has a parent only while the RecyclerView has it attached as a child, meaning the
     * top of the list is laid out.
     */
    private boolean isOnTop() {
        return refreshHeader.getParent() != null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Covers gestures where this view never received the DOWN event.
        if (lastY == -1) {
            lastY = ev.getRawY();
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaY = ev.getRawY() - lastY;
                lastY = ev.getRawY();
                if (canPullRefresh() && isOnTop()) {
                    refreshHeader.onMove(deltaY / DRAG_RATE);
                    if (refreshHeader.getVisibleHeight() > 0
                            && refreshHeader.getState() < ArrowRefreshHeader.STATE_REFRESHING) {
                        // While the header is being pulled, returning false keeps the list from
                        // also scrolling under the finger.
                        return false;
                    }
                }
                break;
            // Any other action, such as UP or CANCEL, ends the gesture; if the header was pulled
            // past the threshold, the refresh listener is called.
            default:
                lastY = -1;
                if (canPullRefresh() && isOnTop() && refreshHeader.releaseAction()) {
                    startRefresh();
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    private boolean canPullRefresh() {
        return pullRefreshEnabled && refreshListener != null && !refreshing && !loadingMore;
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        // Running totals are clamped at 0, so they never go negative near the top.
        scrolledX = Math.max(0, scrolledX + dx);
        scrolledY = Math.max(0, scrolledY + dy);
        if (scrollListener != null) {
            scrollListener.onScrolled(scrolledX, scrolledY);
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // Load-more is checked only once scrolling settles, not on every scroll step.
        if (state == SCROLL_STATE_IDLE) {
            checkLoadMore();
        }
    }

    /**
     * 滚到底（加载更多底部可见）时触发加载更多
     */
    private void checkLoadMore() {
        // This guard keeps load-more from overlapping a refresh or another load, and from running
        // after the last page.
        if (loadMoreListener == null || !loadMoreEnabled || loadingMore || noMore || refreshing) {
            return;
        }
        LayoutManager layoutManager = getLayoutManager();
        if (layoutManager == null || getInnerItemCount() == 0) {
            return;
        }
        int lastVisible;
        if (layoutManager instanceof LinearLayoutManager) {
            lastVisible = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            // In a staggered grid the furthest last-visible position across all spans is used.
            int[] positions = ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(null);
            lastVisible = -1;
            for (int position : positions) {
                lastVisible = Math.max(lastVisible, position);
            }
        } else {
            return;
        }
        // The last adapter position is the footer, so this is true only when the footer is in
        // view.
        if (lastVisible >= layoutManager.getItemCount() - 1) {
            loadingMore = true;
            // The item count is recorded before the callback so refreshComplete(pageSize) can work
            // out how many items this page added.
            countBeforeLoad = getInnerItemCount();
            loadMoreFooter.setState(LoadingFooter.STATE_LOADING);
            loadMoreListener.onLoadMore();
        }
    }
}
