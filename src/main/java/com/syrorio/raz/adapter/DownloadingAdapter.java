/*
 * Shows books being downloaded, each with title, cover, a 0–100 progress bar and a status label,
 * and keeps each row in step with a download status stream. Every bind subscribes through
 * observeDownload to the downloader's status for the book's zip url, keeping one Disposable per
 * url. Each emission feeds a DownloadStateHolder and stores the state code and percent on the
 * book, then either patches the visible view holder or asks for a rebind. Code 9995 marks the
 * record -3, drops the row, posts a BookAddedEvent and unzips. The delete icon removes the row
 * after a confirm dialog.
 */
package com.syrorio.raz.adapter;

import android.annotation.SuppressLint;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import co.mobiwise.library.ProgressLayout;

import com.syrorio.raz.R;
import com.syrorio.raz.RazApplication;
import com.syrorio.raz.callback.PlaybackListener;
import com.syrorio.raz.customview.StatusViewController;
import com.syrorio.raz.customview.dialog.CommonDialog;
import com.syrorio.raz.customview.dialog.DialogFactory;
import com.syrorio.raz.data.LocalStore;
import com.syrorio.raz.ui.fragment.DownloadTaskFragment;
import com.syrorio.raz.util.CachePaths;
import com.syrorio.raz.util.DownloadStateHolder;
import com.syrorio.raz.util.LogUtils;
import com.syrorio.raz.util.UserPrefs;
import com.syrorio.raz.util.event.BookAddedEvent;
import com.syrorio.raz.util.download.DownloadLauncher;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import io.reactivex.disposables.Disposable;

import app.util.RxBus;
import com.syrorio.raz.util.download.CacheManager;
import raz.syrorio.razcommonlib.db.DownloadEntity;
import raz.syrorio.razcommonlib.entity.BookBean;

import zlc.season.rxdownload2.entity.DownloadStatus;

public class DownloadingAdapter extends BaseRecyclerAdapter<BookBean> {

    private StatusViewController emptyView2;
    LocalStore downloadRepository;
    UserPrefs cacheManager;
    CacheManager downloader;
    private DownloadTaskFragment fragment;
    /**
     * Keyed by zipfile, so each url has at most one live subscription; rebinding the same book
     * replaces the old one.
     */
    private final Map<String, Disposable> statusSubscriptions = new HashMap<>();

    public DownloadingAdapter(DownloadTaskFragment fragment, LocalStore downloadRepository, UserPrefs cacheManager, CacheManager downloader, StatusViewController emptyView2) {
        super(fragment.getContext(), R.layout.item_downloading, new ArrayList<>());
        this.downloadRepository = downloadRepository;
        this.emptyView2 = emptyView2;
        this.cacheManager = cacheManager;
        this.downloader = downloader;
        this.fragment = fragment;
    }

    @Override
    protected void bindItem(@NonNull BaseViewHolder itemHolder, @Nullable BookBean item) {
        // Null items are skipped and the holder keeps whatever it showed before.
        if (item == null) return;

        itemHolder.setText(R.id.tvTitle, item.book_name);
        itemHolder.loadImage(R.id.ivAvatar, item.pic);

        TextView tvStatus = itemHolder.findView(R.id.tvStatus);
        View rlStatus = itemHolder.findView(R.id.rlState);
        ImageView ivStatus = itemHolder.findView(R.id.ivState);
        ProgressLayout progressLayout = itemHolder.findView(R.id.progressLayout);
        // Progress is stored as a percent, so the bar's maximum is 100.
        progressLayout.setMaxProgress(100);

        // Zero or negative stored progress shows an empty bar.
        if (item.progress > 0)
            progressLayout.setCurrentProgress(item.progress);
        else
            progressLayout.setCurrentProgress(0);

        // Only the done (9995) and failed (9996) codes are handled at bind time; other states
        // appear when the next status emission reaches updateItemProgress.
        switch (item.downloadState) {
            // 下载完成
            case 9995: {
                tvStatus.setText("下载完成");
                rlStatus.setVisibility(View.GONE);
                downloader.delete(item.zipfile, false).subscribe();
                // These completion steps repeat the 9995 case in updateItemProgress; a change to
                // one needs the same change in the other.
                DownloadLauncher.getInstance().updateStatus(downloadRepository, DownloadLauncher.toDownloadBean(item), -3);
                // isNext true posts the book with a fresh timestamp instead of saving it back to
                // the repository.
                removeItem(item, true);
                DownloadLauncher.getInstance().unzipBook(bookKey(item), new PlaybackListener() {
                    @Override
                    public void onStart() {
                        // Status 4 is written once unzipping starts; a failed unzip is only logged
                        // and leaves the stored status at -3.
                        DownloadLauncher.getInstance().updateStatus(downloadRepository, DownloadLauncher.toDownloadBean(item), 4);
                    }

                    @Override
                    public void onStop() {
                        LogUtils.logInfo("解压失败");
                    }

                    @Override
                    public void onSeek(int seekto) {
                    }
                });
            }
            break;
            // 下载失败
            case 9996:
                tvStatus.setText("下载失败");
                rlStatus.setVisibility(View.VISIBLE);
                ivStatus.setImageResource(R.mipmap.download_fail);
                progressLayout.setCurrentProgress(item.progress);
                break;
        }

        // Each bind creates a fresh holder, so a DownloadCallback added by a cover click reacts
        // only to emissions from this binding's subscription.
        DownloadStateHolder stateHolder = new DownloadStateHolder();
        this.observeDownload(item, stateHolder);
        itemHolder.setOnClickListener(R.id.ivDelete, (v) -> this.confirmDelete(item));
        itemHolder.setOnClickListener(R.id.flAvatar, (v) -> {
            stateHolder.applyListener(new DownloadCallback(this, item));
        });
    }

    @SuppressLint("CheckResult")
    private void observeDownload(@NonNull BookBean item, @NonNull DownloadStateHolder stateHolder) {
        // The old subscription is disposed before the new one is stored, otherwise two streams
        // would keep updating the same row.
        Disposable previous = statusSubscriptions.remove(item.zipfile);
        if (previous != null) previous.dispose();
        statusSubscriptions.put(item.zipfile, downloader.observeStatus(item.zipfile).subscribe((status) -> {
            // The state holder is fed first so any registered DownloadCallback reacts before the
            // row is redrawn.
            stateHolder.onStatusChanged(status);
            updateItemProgress(item, status.getFlag(), status.getDownloadStatus());
        }));
    }

    private void updateItemProgress(@NonNull BookBean item, int downloadState, @NonNull DownloadStatus status) {
        String key = bookKey(item);

        // The percent is truncated, e.g. 45.7 becomes 45.
        int percentNumber = (int) status.getPercentNumber();

        // indexOf relies on BookBean equality. A book already removed, for example after
        // completion, gives -1, and its emission changes nothing.
        int index = this.items.indexOf(item);
        if (index > -1) {
            this.items.get(index).downloadState = downloadState;
            this.items.get(index).progress = percentNumber;

            // The fragment's list position is the item index plus one, so item 0 is looked up at
            // position 1.
            if (this.fragment.isPositionVisible(index + 1)) {
                BaseViewHolder holder = this.fragment.getViewHolderAt(index + 1);
                TextView tvStatus = holder.findView(R.id.tvStatus);
                View rlStatus = holder.findView(R.id.rlState);
                ImageView ivStatus = holder.findView(R.id.ivState);
                ProgressLayout progressLayout = holder.findView(R.id.progressLayout);
                switch (downloadState) {
                    // 显示为暂停
                    case 9990:
                    case 9993:
                        tvStatus.setText("暂停");
                        rlStatus.setVisibility(View.VISIBLE);
                        ivStatus.setImageResource(R.mipmap.download_pause);
                        progressLayout.setCurrentProgress(percentNumber);
                        break;
                    // 等待中
                    case 9991:
                        // Waiting leaves the progress bar at its last value.
                        tvStatus.setText("等待中...");
                        rlStatus.setVisibility(View.VISIBLE);
                        ivStatus.setImageResource(R.mipmap.download_wait);
                        break;
                    // 下载失败
                    case 9996:
                        tvStatus.setText("下载失败");
                        rlStatus.setVisibility(View.VISIBLE);
                        ivStatus.setImageResource(R.mipmap.download_fail);
                        progressLayout.setCurrentProgress(percentNumber);
                        break;
                    // 下载中
                    case 9992:
                        // The label shows the truncated percent, e.g. 45 gives 已下载45%.
                        tvStatus.setText("已下载" + percentNumber + "%");
                        rlStatus.setVisibility(View.GONE);
                        progressLayout.setCurrentProgress(percentNumber);
                        break;
                    // 下载完成
                    case 9995: {
                        tvStatus.setText("下载完成");
                        rlStatus.setVisibility(View.GONE);
                        downloader.delete(item.zipfile, false).subscribe();
                        DownloadLauncher.getInstance().updateStatus(downloadRepository, DownloadLauncher.toDownloadBean(item), -3);
                        removeItem(item, true);
                        DownloadLauncher.getInstance().unzipBook(key, new PlaybackListener() {
                            @Override
                            public void onStart() {
                                DownloadLauncher.getInstance().updateStatus(downloadRepository, DownloadLauncher.toDownloadBean(item), 4);
                            }

                            @Override
                            public void onStop() {
                                LogUtils.logInfo("解压失败");
                            }

                            @Override
                            public void onSeek(int seekto) {
                            }
                        });
                    }
                    break;
                    default:
                        break;
                }
            } else {
                // Rows off screen get only their stored fields updated; the rebind reads the new
                // downloadState and progress when the row reappears.
                notifyItemChanged(index + 1);
            }
        }
    }

    /**
     * Requests a permission-checked download of the book's zip url into the bookReading cache
     * subdirectory as key.zip, passing the user's 4G-download preference.
     */
    void startUnzip(BookBean item, String key) {
        DownloadLauncher.getInstance().checkPermissionAndDownload(
                context,
                cacheManager.is4GDown(),
                this.downloader,
                item.zipfile,
                key + ".zip",
                CachePaths.getCacheSubDir("/bookReading") + "/");
    }

    /**
     * Builds the file and unzip key from the book id, e.g. bid 12 gives book_12, or book_12_ when
     * subject is "3".
     */
    String bookKey(BookBean item) {

        String key = "book_" + item.bid;
        if ("3".equals(item.subject))
            key = key + "_";
        return key;
    }


    //确定删除
    private void confirmDelete(@NonNull BookBean curBook) {
        CommonDialog dialog = DialogFactory.createConfirmDialog(context, null, "确认要删除下载任务吗？", "确定", "取消", true, new DialogFactory.DialogCallback() {

            @Override
            public void onConfirm() {
                // isNext false saves the book back to the repository as a DownloadEntity before
                // the zip is deleted.
                removeItem(curBook, false);
                downloader.delete(curBook.zipfile, true).subscribe();
            }

            @Override
            public void onCancel() {
            }
        });
        dialog.setOkColor(RazApplication.getInstance().getResources().getColor(R.color.color_2cbaff));
        dialog.show();
    }

    private void removeItem(@NonNull BookBean item, boolean isNext) {
        this.items.remove(item);
        // Removing the last row switches to the empty state view.
        if (this.items.size() == 0)
            this.emptyView2.showEmpty();

        if (isNext) {
            // The timestamp is set just before the event so receivers see the completion time.
            item.time = System.currentTimeMillis();
            RxBus.getInstance().post(new BookAddedEvent(item));
        } else {
            DownloadEntity de = DownloadLauncher.toDownloadEntity(item);
            downloadRepository.saveDownload(de);
            downloader.delete(item.zipfile, true);
            RxBus.getInstance().post(new BookAddedEvent());
        }

        // Without a RecyclerView the list data has still changed; only the refresh is skipped.
        if (this.fragment.getRecyclerView() == null) return;
        // 0: 列表静止
        if (fragment.getRecyclerView().getScrollState() == 0
                && !fragment.getRecyclerView().isComputingLayout()) {
            // RecyclerView rejects adapter notifications while it computes a layout, so the
            // refresh runs directly only when the list is idle; otherwise it is posted to run
            // after the current pass.
            notifyDataSetChanged();
        } else {
            fragment.getRecyclerView().post(this::notifyDataSetChanged);
        }

    }
}
