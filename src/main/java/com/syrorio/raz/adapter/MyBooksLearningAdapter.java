/*
 * Binds a list of learning or task records. Each row shows a book cover in a portrait or landscape
 * layout, its reading progress, and a download bar for the row's recordings. Download state is
 * kept per row in checkedFlags, indexed by row, and positionMap, which maps a book id to a row.
 * RecordDownloadListener uses positionMap to find the row for each progress or completion
 * callback. On every bind, the row's zip URL is checked once against the download cache, and the
 * result goes to DownloadLauncher. Callers must fill checkedFlags through resetChecked or
 * addChecked with one entry per item, in item order, before rows are bound.
 */
package com.syrorio.raz.adapter;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import androidx.annotation.NonNull;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.karumi.dexter.Dexter;
import com.syrorio.raz.R;
import com.syrorio.raz.customview.dialog.DialogFactory;
import com.syrorio.raz.data.LocalStore;
import com.syrorio.raz.ui.fragment.MyBooksLearningFragment;
import com.syrorio.raz.util.EventTracker;
import com.syrorio.raz.util.FileUtils;
import com.syrorio.raz.util.TimeUtils;
import com.syrorio.raz.util.UserPrefs;
import com.syrorio.raz.util.download.DownloadLauncher;
import com.syrorio.raz.util.download.DownloadListener;
import com.syrorio.raz.util.download.DownloadRequest;

import app.util.StringUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import com.syrorio.raz.util.download.CacheManager;
import raz.syrorio.razcommonlib.entity.BookDetailEntity;
import raz.syrorio.razcommonlib.entity.ScoreInfoEntity;
import raz.syrorio.razcommonlib.entity.TaskEntity;

public class MyBooksLearningAdapter extends BaseRecyclerAdapter<TaskEntity> {

    private EventTracker statisticsHelper;
    private UserPrefs dataHelper;
    private int mode;
    private LocalStore downloadManager;
    private MyBooksLearningFragment fragment;
    // key  下载任务对应的id  value  当前item的位置
    private SparseIntArray positionMap = new SparseIntArray();
    // 每个位置是否已下载完成
    private List<Boolean> checkedFlags = new ArrayList<>();
    private CacheManager rxDownloader;

    /**
     * Zip URLs whose cache record has already been queried. startDownload skips any URL already in
     * the set, so rebinding a row never subscribes twice. Nothing in this class removes entries.
     */
    private Set<String> subscribedUrls = new HashSet<>();

    public MyBooksLearningAdapter(MyBooksLearningFragment fragment, List<TaskEntity> taskList, UserPrefs dataHelper,
                                  CacheManager rxDownloader, int mode, LocalStore downloadManager, EventTracker statisticsHelper) {
        super(fragment.getContext(), R.layout.item_mybooks_learning, taskList);
        this.dataHelper = dataHelper;
        this.mode = mode;
        this.downloadManager = downloadManager;
        this.rxDownloader = rxDownloader;
        this.statisticsHelper = statisticsHelper;
        this.fragment = fragment;
    }

    /**
     * Replaces all flags. Index i must describe items.get(i), because bindItem and onRecordClick
     * read the list by row index.
     */
    public void resetChecked(List<Boolean> flag) {
        this.checkedFlags.clear();
        this.checkedFlags.addAll(flag);
    }

    /**
     * Clears positionMap and then copies every pair from map. copyPositionMap below merges instead
     * and keeps existing keys.
     */
    public void resetPositionMap(SparseIntArray map) {
        this.positionMap.clear();
        for (int i = 0; i < map.size(); i++) {
            int key = map.keyAt(i);
            int value = map.get(key);
            positionMap.put(key, value);
        }
    }

    /**
     * Appends flags for items added to the end of the list. Their order must match the new items.
     */
    public void addChecked(List<Boolean> flags) {
        this.checkedFlags.addAll(flags);
    }

    @Override
    protected void bindItem(@NonNull BaseViewHolder helper, @NonNull final TaskEntity entity) {
        // The adapter position is one higher than the item index, so one is subtracted here. The
        // listener adds the 1 back when it asks the fragment for a holder.
        final int position = helper.getAdapterPosition() - 1;
        final ProgressBar proDownload = helper.findView(R.id.pbMyBookLearning);
        final TextView tvPb = helper.findView(R.id.tvPb);
        final BookDetailEntity bean = entity.book_detail;
        final ScoreInfoEntity itemBean = entity.score_detail;
        // 获取用于本地文件查询的key
        final String bookId = bean != null ? buildBookKey(bean) : null;
        // 有录音路径时拆分为数组
        if (itemBean != null && !TextUtils.isEmpty(entity.score_detail.voice_paths)) {
            // For example, voice_paths "a.mp3,b.mp3" becomes a two-element array. It is used for
            // the download request and for the local-file check.
            entity.setArrMp3(entity.score_detail.voice_paths.split(","));
        }
        // Everything below needs both details, so rows lacking either one are not bound further.
        if (bean != null && itemBean != null) {
            String update_time = itemBean.update_time;
            helper.setText(R.id.tvTime, TimeUtils.formatRelativeDay(TimeUtils.parseDateTimeToMillis(update_time), false));
            helper.setText(R.id.textTitle, bean.book_name);

            // 竖版
            if ("1".equals("" + bean.subject) || bean.orientation == 1) {
                helper.setVisible(R.id.rPortRoot, true);
                // Here the landscape root becomes INVISIBLE, while the landscape branch uses GONE
                // for the portrait root.
                helper.setInvisible(R.id.rLandRoot, false);
                helper.loadImage(R.id.imgPortPic, bean.pic);
                helper.setVisible(R.id.ivPortNewFlag, bean.is_new == 1);
                helper.setVisible(R.id.ivPortLock, bean.is_locked == 1);
                final ProgressBar proPortReading = helper.findView(R.id.porPro);
                // progress is a string. For example, "40" shows "40%" and fills the bar to 40, and
                // an empty value sets the bar to 0.
                helper.setText(R.id.tvBookReadingPro, entity.score_detail.progress + "%");
                if (!TextUtils.isEmpty(entity.score_detail.progress)) {
                    proPortReading.setProgress(StringUtils.parseInt0(entity.score_detail.progress));
                } else {
                    proPortReading.setProgress(0);
                }
                proPortReading.setVisibility(View.VISIBLE);
            } else {
                helper.setVisible(R.id.rPortRoot, false);
                helper.setInvisible(R.id.rLandRoot, true);
                helper.loadImage(R.id.imgLandPic, bean.pic);
                helper.setVisible(R.id.ivLandNewFlag, bean.is_new == 1);
                helper.setVisible(R.id.ivLandLock, bean.is_locked == 1);
                ProgressBar proReading = helper.findView(R.id.proLandscape);
                helper.setText(R.id.tvBookReadingPro, entity.score_detail.progress + "%");
                if (!TextUtils.isEmpty(entity.score_detail.progress)) {
                    proReading.setProgress(StringUtils.parseInt0(entity.score_detail.progress));
                } else {
                    proReading.setProgress(0);
                }
                proReading.setVisibility(View.VISIBLE);
            }
            // 构造下载请求
            DownloadRequest request = new DownloadRequest();
            request.paths = entity.getArrMp3();
            request.bookDetail = entity.book_detail;
            // The book's zip URL is both the download target and the key used by startDownload and
            // subscribedUrls.
            request.url = request.bookDetail.zipfile;
            // Mode 2 marks the request as a task (homework) record, and the same test picks the
            // report text and name in onRecordClick.
            request.isTask = (mode == 2);
            request.callback = new RecordDownloadListener();
            helper.setOnClickListener(R.id.pbMyBookLearning, new TaskClickListener(this, bean, entity, bookId, position, proDownload, tvPb, request));
            // 更新进度 和 标记 渲染UI
            if (checkedFlags.get(position)) {
                proDownload.setProgress(100);
                tvPb.setText("我的录音");
            } else {
                // 本地进度大于-1表明 已经开始下载该资源了
                if (entity.progress > -1) {
                    proDownload.setProgress(entity.progress);
                    tvPb.setText(String.format(Locale.CHINA, "%d%%", entity.progress));
                } else {
                    proDownload.setProgress(0);
                    tvPb.setText("我的录音");
                }
            }
            // The download bar is shown only for score subject "3" when at least one recording
            // path exists. Every other case hides it.
            if ("3".equals(itemBean.subject)) {
                if (entity.getArrMp3() != null && entity.getArrMp3().length > 0) {
                    if (!TextUtils.isEmpty(entity.score_detail.voice_paths)) {
                        helper.setVisible(R.id.rlPB, true);
                    } else {
                        helper.setVisible(R.id.rlPB, false);
                    }
                } else {
                    helper.setVisible(R.id.rlPB, false);
                }
            } else {
                helper.setVisible(R.id.rlPB, false);
            }
            // This runs on every bind. startDownload returns early for a URL it has already
            // queried.
            startDownload(request);
        }
    }

    /**
     * 自学 / 作业记录的点击事件
     */
    public void onRecordClick(BookDetailEntity book, @NonNull TaskEntity entity, String bookId, final int position, ProgressBar proDownload, TextView tvPb, DownloadRequest request, View view) {
        // Locked books show a dialog and stop: subject 3 gets the expired dialog, and any other
        // subject gets the lock dialog.
        if (book.is_locked == 1) {
            if ("3".equals("" + book.subject)) {
                DialogFactory.showExpiredDialog(context);
            } else {
                DialogFactory.showLockDialog(context);
            }
            return;
        }
        String name;
        // Mode 2 reports a completed-task click and uses the name "task". Any other mode reports a
        // bookshelf click and uses "create". The name is handed to the permission listener.
        if (mode == 2) {
            statisticsHelper.reportBookDetailWithName(context, "已完成作业-点击我的录音", book);
            name = "task";
        } else {
            statisticsHelper.reportBookDetailWithName(context, "我的书架-点击我的录音", book);
            name = "create";
        }
        // 已下载并且可以在该file下找到
        final boolean isReady = FileUtils.isBookAudioReady(entity.getArrMp3(), bookId, mode == 2);
        // 如果已经下载则申请存储权限
        if (isReady) {

            // A row whose files are found at click time is marked finished here, even if no
            // completion callback reached it.
            if (!checkedFlags.get(position)) {
                proDownload.setProgress(100);
                tvPb.setText("我的录音");
                checkedFlags.set(position, true);
            }
            // Casting context to Activity requires the fragment to be attached to an Activity. The
            // permission listener takes over once storage access is checked.
            Dexter.withActivity((Activity) context)
                    .withPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE).withListener(new PractisePermissionListener(this, book, name, entity)).check();
        } else {
            // Registers book id → row before the download starts, so RecordDownloadListener can
            // route callbacks for this bid to this row.
            positionMap.put(entity.book_detail.bid, position);
            DownloadLauncher.downloadBook(context, dataHelper.is4GDown(), rxDownloader, downloadManager, request, bookId);
        }
    }

    /**
     * 根据下载记录更新下载状态
     */
    @SuppressLint("CheckResult")
    private void startDownload(@NonNull DownloadRequest request) {
        // Builds the same key as buildBookKey. For example, bid 12 gives "book_12_" for subject 3
        // and "book_12" otherwise.
        final String bookId;
        if ("3".equals("" + request.bookDetail.subject)) {
            bookId = "book_" + request.bookDetail.bid + "_";
        } else {
            bookId = "book_" + request.bookDetail.bid;
        }
        // Set.add returns false for a URL that is already present, so each URL's record is queried
        // at most once.
        if (!subscribedUrls.add(request.url)) {
            return;
        }
        // The cached record's flag and download status decide what DownloadLauncher does next for
        // this request.
        rxDownloader.queryRecord(request.url).subscribe(cache -> DownloadLauncher.handleDownloadStatus(context, dataHelper.is4GDown(),
                bookId, downloadManager, rxDownloader, request, cache.getFlag(), cache.getDownloadStatus()));
    }


    /**
     * 获取用于查找本地文件的书籍key
     */
    public String buildBookKey(BookDetailEntity book) {
        if ("3".equals("" + book.subject)) {
            return "book_" + book.bid + "_";
        } else {
            return "book_" + book.bid;
        }
    }

    /**
     * Merges the given pairs into positionMap without clearing it, so an incoming key overwrites
     * the old row for that key.
     */
    public void copyPositionMap(SparseIntArray positionMap) {
        for (int i = 0; i < positionMap.size(); i++) {
            int key = positionMap.keyAt(i);
            // get the object by the key.
            int value = positionMap.get(key);
            this.positionMap.put(key, value);
        }
    }


    /**
     * Receives download callbacks keyed by book id and looks up the matching row through
     * positionMap.
     */
    class RecordDownloadListener extends DownloadListener {

        /**
         * 这边通过下载任务的id 找到item 更新下载进度
         *
         * @param percent 百分比
         * @param bookKey 下载任务对应的id
         */
        @Override
        public void onProgress(int percent, int bookKey, String url, String[] mp3) {
            // Returns -1 for book ids that were never registered, and those callbacks are ignored.
            int position = positionMap.get(bookKey, -1);
            // 如果能获取真实的位置 并且 当前下载的进度还没有设置到item的进度上
            if (position > -1 && mp3.length > 0 && percent > items.get(position).progress) {
                items.get(position).progress = percent;
                final long now = System.currentTimeMillis();
                final long lastProgressTime = items.get(position).updateProgressTime;
                // 当前item在屏幕范围内
                if (fragment.isPositionVisible(position + 1) && (lastProgressTime == 0 || now - lastProgressTime > 1000L)) {
                    items.get(position).updateProgressTime = now;

                    final BaseViewHolder holder = fragment.getViewHolder(position + 1);
                    final ProgressBar proDownload = holder.findView(R.id.pbMyBookLearning);
                    final TextView tvPb = holder.findView(R.id.tvPb);
                    proDownload.setProgress(percent);
                    tvPb.setText(String.format(Locale.CHINA, "%d%%", percent));
                }
            }
        }

        /**
         * 下载完成
         *
         * @param bookKey 下载任务对应的id
         */
        @Override
        public void onComplete(int bookKey, String index, String[] mp3) {
            int position = positionMap.get(bookKey, -1);
            // 能获取真实的位置 并且 还没有标记为下载完成
            if (position > -1 && mp3.length > 0 && !items.get(position).isDownloadComplete) {
                items.get(position).progress = 100;
                items.get(position).isDownloadComplete = true;
                // 当前item在屏幕范围内 则渲染UI
                if (fragment.isPositionVisible(position + 1)) {
                    BaseViewHolder holder = fragment.getViewHolder(position + 1);
                    final ProgressBar mPbLoading = holder.findView(R.id.pbMyBookLearning);
                    final TextView tvPb = holder.findView(R.id.tvPb);
                    mPbLoading.setProgress(100);
                    tvPb.setText("我的录音");
                } else {
                    // A row off screen is not drawn now but is asked to rebind instead.
                    notifyItemChanged(position);
                }
                // Removing the key makes any later callback for this book id fall into the -1
                // case.
                positionMap.delete(bookKey);
                // 任务完成
                checkedFlags.set(position, true);// 下载完成之后 设置此position的flag
            }
        }
    }
}
