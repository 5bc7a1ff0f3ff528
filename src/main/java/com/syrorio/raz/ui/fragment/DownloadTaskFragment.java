/*
 * Lists the downloads that are still in progress, limited to subject "3" records, in a list with
 * no paging and no pull-to-refresh. loadDownloadTasks reads unfinished records from the store,
 * copies them into BookBeans, and deletes records that have no zip file. The adapter receives this
 * fragment together with the store, the preferences, the CacheManager and the status controller.
 * The public helpers expose the list, a row's view holder and whether a position is on screen to
 * anyone holding the fragment, including that adapter.
 */
package com.syrorio.raz.ui.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.syrorio.raz.R;
import com.syrorio.raz.customview.LRecyclerView.view.LRecyclerView;
import com.syrorio.raz.customview.StatusViewController;
import com.syrorio.raz.customview.recyclerview.adapter.LRecyclerViewAdapter;
import com.syrorio.raz.customview.recyclerview.DividerItemDecoration;
import com.syrorio.raz.data.LocalStore;
import com.syrorio.raz.adapter.BaseViewHolder;
import com.syrorio.raz.adapter.DownloadingAdapter;
import com.syrorio.raz.util.UserPrefs;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import com.syrorio.raz.util.download.CacheManager;

import raz.syrorio.razcommonlib.db.DownloadEntity;
import raz.syrorio.razcommonlib.entity.BookBean;

//下载

public class DownloadTaskFragment extends BaseLRecycleViewFragment {

    @Inject
    LocalStore downloadDao;
    @Inject
    UserPrefs cacheManager;
    @Inject
    CacheManager eventBus;

    /**
     * Cleared and refilled on each load, then passed to the adapter's setItems.
     */
    private List<BookBean> tasks = new ArrayList<>();
    private DownloadingAdapter downloadTaskPresenter;

    public static DownloadTaskFragment newInstance() {
        return new DownloadTaskFragment();
    }

    @Override
    public void injectComponent() {
        fragmentComponent.inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.frag_task_as_common;
    }

    @Override
    public void initView() {
        loadMoreHelper = new StatusViewController(hostActivity, rlRecycleViewContent, lRecyclerView);
        loadMoreHelper.setEmptyMessage("还没有下载任务");
        loadMoreHelper.setEmptyClickListener(v -> {
            loadDownloadTasks();
        });

        lRecyclerView.setLayoutManager(new LinearLayoutManager(hostActivity));
        lRecyclerView.addItemDecoration(new DividerItemDecoration(hostActivity, 1));
        // The adapter gets the status controller too, so it can change the loading, empty or
        // content state itself as downloads progress.
        downloadTaskPresenter = new DownloadingAdapter(this, downloadDao, cacheManager, eventBus, loadMoreHelper);
        LRecyclerViewAdapter lRecyclerViewAdapter = new LRecyclerViewAdapter(downloadTaskPresenter);
        lRecyclerView.setAdapter(lRecyclerViewAdapter);
        // Both paging and pull-to-refresh are off. The list reloads only in initView or when the
        // empty state is tapped.
        lRecyclerView.setLoadMoreEnabled(false);
        lRecyclerView.setPullRefreshEnabled(false);

        loadDownloadTasks();
    }

    public LRecyclerView getRecyclerView() {
        return lRecyclerView;
    }

    public BaseViewHolder getViewHolderAt(int index) {
        // RecyclerView returns null for a position that is not laid out, so callers must handle
        // null. The cast assumes every row holder is a BaseViewHolder.
        return (BaseViewHolder) lRecyclerView.findViewHolderForAdapterPosition(index);
    }

    /**
     * Both ends are inclusive. If rows 3 to 7 are visible, position 5 gives true and position 8
     * gives false. The cast assumes the list keeps the LinearLayoutManager set in initView.
     */
    public boolean isPositionVisible(int position) {
        LinearLayoutManager layoutManager = ((LinearLayoutManager) lRecyclerView.getLayoutManager());
        int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
        int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
        return (position >=firstVisibleItemPosition && position <= lastVisibleItemPosition);
    }

    private void loadDownloadTasks() {
        tasks.clear();
        loadMoreHelper.showLoading();

        // Unlike the shelf, unfinished records come straight from the store.
        List<DownloadEntity> downloadTasks = downloadDao.getUnfinishedDownloads();
        for (DownloadEntity task : downloadTasks) {
            if (task != null) {
                BookBean bookBean = new BookBean();

                // Orientation is optional here; a record without it is still listed, with the
                // bean's orientation left unset.
                if (task.getOrientation() != null) {
                    bookBean.orientation = task.orientation;
                }

                bookBean.bid = task.bid;
                if ("3".equals(task.subject)) {
                    bookBean.key = "book_" + task.bid + "_";
                } else if ("1".equals(task.subject)) {
                    bookBean.key = "book_" + task.bid;
                }

                bookBean.book_name = task.book_name;
                bookBean.pic = task.pic;
                bookBean.cat_name = task.cat_name;
                bookBean.subject = task.subject;

                // With no stored time, the bean's time stays at whatever BookBean starts with; no
                // current-time fallback is applied here.
                if(task.time != null)
                    bookBean.time = task.time;


                // A record without a zip file is deleted from the store. The subject check below
                // is separate, so a subject "3" record is still added to this load's list.
                if(task.zipfile != null) {
                    bookBean.zipfile = task.zipfile;
                }
                else {
                    downloadDao.deleteDownload(task);
                }
                // Only subject "3" records are listed. Subject "1" records still get a key built
                // above but are not shown.
                if ("3".equals(task.subject)) {
                    tasks.add(bookBean);
                }
            }
        }

        // The adapter is updated only when there are tasks; with none, only the empty state is
        // shown.
        if(tasks.size() <= 0) {
            loadMoreHelper.showEmpty();
        }else{
            downloadTaskPresenter.setItems(tasks);
            setPageSize();
            loadMoreHelper.showContent();
        }// end if
    }// end of method
}// end of file
