/*
 * Lists finished reading tasks with read score, quiz result, update time and book cover, plus a
 * progress button for downloading the task's recordings. The caller supplies per-row finished
 * flags and a book-id-to-index map through the setters, both indexed like items. Each bind builds
 * a download request, wires the button to onBookClick, and subscribes once per URL to download
 * events. onBookClick either opens the recordings after a storage permission check or registers
 * the row and starts a download. DownloadProgressListener then writes progress back to the items
 * and updates visible rows through the fragment, which addresses rows as item index plus one.
 */
package com.syrorio.raz.adapter;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.karumi.dexter.Dexter;
import com.syrorio.raz.R;
import com.syrorio.raz.customview.dialog.DialogFactory;
import com.syrorio.raz.data.LocalStore;
import com.syrorio.raz.ui.fragment.MyBooksLearnedFragment;
import com.syrorio.raz.util.download.DownloadLauncher;
import com.syrorio.raz.util.download.DownloadListener;
import com.syrorio.raz.util.download.DownloadRequest;
import com.syrorio.raz.util.EventTracker;
import com.syrorio.raz.util.FileUtils;
import com.syrorio.raz.util.TimeUtils;
import com.syrorio.raz.util.UserPrefs;
import com.syrorio.raz.util.download.CacheManager;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import raz.syrorio.razcommonlib.entity.BookDetailEntity;
import raz.syrorio.razcommonlib.entity.TaskEntity;

public class TaskFinishAdapter2 extends BaseRecyclerAdapter<TaskEntity> {

    /**
     * Read for its is4GDown setting whenever a download is launched or a status is handled.
     */
    private UserPrefs appSession;

    /**
     * One flag per item at the same index. It must be at least as long as items, because bindItem
     * and onBookClick call get(position).
     */
    private List<Boolean> finishedFlags = new ArrayList<>();

    /**
     * Maps a book id to the index of its item. onBookClick adds entries before a download, and
     * onComplete removes them.
     */
    private SparseIntArray positionByBookId = new SparseIntArray();

    private MyBooksLearnedFragment fragment;


    private EventTracker clickLogger;
    private CacheManager rxDownloadManager;

    /**
     * URLs already subscribed for download events. Set.add returning false stops repeated binds
     * from subscribing again, and nothing here removes entries.
     */
    private Set<String> subscribedUrls = new HashSet<>();

    private LocalStore downloadConfig;

    public TaskFinishAdapter2(MyBooksLearnedFragment fragment, UserPrefs appSession, CacheManager rxDownloadManager, LocalStore downloadConfig, EventTracker clickLogger) {
        super(fragment.getContext(), R.layout.item_task_finish, new ArrayList<TaskEntity>());
        this.appSession = appSession;
        this.downloadConfig = downloadConfig;
        this.rxDownloadManager = rxDownloadManager;
        this.clickLogger = clickLogger;
        this.fragment = fragment;
    }

    /**
     * Replaces all flags, for a fresh list.
     */
    public void setFinishedFlags(List<Boolean> finishedFlags) {
        this.finishedFlags.clear();
        this.finishedFlags.addAll(finishedFlags);
    }

    /**
     * Clears the map and copies the caller's entries in, rather than keeping the caller's array.
     */
    public void setPositionByBookId(SparseIntArray positionByBookId) {
        this.positionByBookId.clear();
        for (int i = 0; i < positionByBookId.size(); i++) {
            int key = positionByBookId.keyAt(i);
            int value = positionByBookId.get(key);
            this.positionByBookId.put(key, value);
        }
    }


    /**
     * Appends flags for additional items, keeping the existing ones.
     */
    public void addFinishedFlags(List<Boolean> finishedFlags) {
        this.finishedFlags.addAll(finishedFlags);
    }


    @Override
    protected void bindItem(@androidx.annotation.NonNull BaseViewHolder holder, @androidx.annotation.NonNull TaskEntity item) {
        // Converts the adapter position to an item index. The fragment's getViewHolder(position +
        // 1) uses the reverse shift.
        final int position = holder.getAdapterPosition() - 1;

        final ProgressBar pb = (ProgressBar) holder.findView(R.id.pb);
        final TextView tvPb = (TextView) holder.findView(R.id.tvPb);

        final BookDetailEntity book = item.book_detail;

        if (item.book_detail != null) {
            final String tag = getBookTag(item.book_detail);
            if (item.score_detail != null) {
                // The read score is truncated to an int, so 87.9 shows as 87.
                holder.setText(R.id.tvScore, String.valueOf((int) item.score_detail.read_score));

                // Shows quiz_score over the quiz count, such as "3/5". It shows "-/-" when there
                // are no questions or the score is empty, and it needs quiz to be non-null.
                if (item.book_detail.quiz.size() > 0) {
                    if (TextUtils.isEmpty(item.score_detail.quiz_score)) {
                        holder.setText(R.id.tvQuizPercent, "-/-");
                    } else {
                        holder.setText(R.id.tvQuizPercent, item.score_detail.quiz_score + "/" + item.book_detail.quiz.size());
                    }
                } else {
                    holder.setText(R.id.tvQuizPercent, "-/-");
                }
            }


            if (item.score_detail != null) {
                holder.setText(R.id.tvTime, TimeUtils.formatTime(TimeUtils.parseDateTimeToMillis(item.score_detail.update_time), false));
            }
            holder.setText(R.id.textTitle, item.book_detail.book_name);

            if (item.score_detail != null && !TextUtils.isEmpty(item.score_detail.voice_paths)) {
                // A comma-separated path list such as "a.mp3,b.mp3" becomes a two-entry array on
                // the item. The download request and the readiness check both read it from there.
                item.setArrMp3(item.score_detail.voice_paths.split(","));
            }


            // The score area and download button appear only for subject "3" with score details.
            // The button also needs at least one recording path.
            if (item.score_detail == null || !"3".equals(item.score_detail.subject)) {
                holder.setVisible(R.id.rlDownload, false);
                holder.setVisible(R.id.llScore, false);

            } else {

                if (item.getArrMp3() != null && item.getArrMp3().length > 0) {
                    holder.setVisible(R.id.rlDownload, true);

                } else {
                    holder.setVisible(R.id.rlDownload, false);

                }
                holder.setVisible(R.id.llScore, true);
            }


            // A book is portrait when its subject is 1 or its orientation is 1. The read badge is
            // hidden in both layouts.
            if ("1".equals("" + book.subject) || book.orientation == 1) {//portrait book
                holder.setVisible(R.id.rPortRoot, true);
                holder.setVisible(R.id.rLandRoot, false);
                holder.setText(R.id.textPortTitle, book.book_name);
                holder.loadImage(R.id.imgPortPic, book.pic);
                holder.setVisible(R.id.ivPortLock, book.is_locked == 1);
                holder.setVisible(R.id.ivPortNewFlag, book.is_new == 1);
                holder.setVisible(R.id.iv_portbook_readed, false);

            } else {//landscape book
                holder.setVisible(R.id.rPortRoot, false);
                holder.setVisible(R.id.rLandRoot, true);
                holder.setText(R.id.textLandTitle, book.book_name);
                holder.loadImage(R.id.imgLandPic, book.pic);
                holder.setVisible(R.id.ivLandLock, book.is_locked == 1);
                holder.setVisible(R.id.ivLandNewFlag, book.is_new == 1);
                holder.setVisible(R.id.iv_landbook_readed, false);

            }

            // A new request and listener are built on every bind. startDownload subscribes only
            // for the first request seen for a given URL.
            DownloadRequest downloadRequest = new DownloadRequest();
            downloadRequest.paths = item.getArrMp3();
            downloadRequest.bookDetail = item.book_detail;
            downloadRequest.url = item.book_detail.zipfile;
            downloadRequest.isTask = false;
            downloadRequest.callback = new DownloadProgressListener();
            holder.setOnClickListener(R.id.pb, new DownloadClickListener(this, book, item, tag, position, pb, tvPb, downloadRequest));

            // A finished row shows a full bar with its label. Otherwise, a progress value of 42
            // shows "42%", and -1 means nothing has started, which shows an empty bar with the
            // label.
            if (finishedFlags.get(position)) {
                pb.setProgress(100);
                tvPb.setText("我的录音");
            } else {
                if (item.progress > -1) {
                    pb.setProgress(item.progress);
                    tvPb.setText(String.format(Locale.CHINA, "%d%%", item.progress));
                } else {
                    pb.setProgress(0);
                    tvPb.setText("我的录音");
                }

            }


            // Runs on every bind. The URL set keeps it to one subscription per URL.
            startDownload(downloadRequest);
        }

    }

    /**
     * A locked book shows an expiry dialog for subject 3 and a lock dialog otherwise, then stops.
     * An unlocked book logs the click. If its audio files are ready, the row is marked finished
     * and storage permissions are requested, with ListenPermissionListener2 handling the result.
     * If not, the row is registered under its book id and a download is launched.
     */
    public void onBookClick(BookDetailEntity bookDetail, @androidx.annotation.NonNull TaskEntity item, String tag, int position, ProgressBar pb, TextView tvPb, DownloadRequest downloadRequest, View view) {
        if (bookDetail.is_locked == 1) {
            if ("3".equals("" + bookDetail.subject)) {
                DialogFactory.showExpiredDialog(context);
            } else {
                DialogFactory.showLockDialog(context);
            }
            return;
        }

        clickLogger.reportBookDetailWithName(context, "我的书架-点击我的录音", bookDetail);

        if (FileUtils.isBookAudioReady(item.getArrMp3(), tag, false)) {
            if (!finishedFlags.get(position)) {

                pb.setProgress(100);
                tvPb.setText("我的录音");
                finishedFlags.set(position, true);

            }

            Dexter.withActivity((Activity) context)
                    .withPermissions(
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ).withListener(new ListenPermissionListener2(this, bookDetail, item))
                    .check();
        } else {
            // The mapping must exist before the download starts, or progress and completion events
            // for this book id find no row.
            positionByBookId.put(item.book_detail.bid, position);
            DownloadLauncher.downloadBook(context, appSession.is4GDown(), rxDownloadManager, downloadConfig, downloadRequest, tag);

        }
    }

    @SuppressLint("CheckResult")
    private void startDownload(@androidx.annotation.NonNull DownloadRequest downloadRequest) {
        // Builds the same tag as getBookTag. Book id 12 gives "book_12_" for subject 3 and
        // "book_12" otherwise.
        String tag;
        if ("3".equals("" + downloadRequest.bookDetail.subject)) {
            tag = "book_" + downloadRequest.bookDetail.bid + "_";
        } else {
            tag = "book_" + downloadRequest.bookDetail.bid;
        }

        if (!subscribedUrls.add(downloadRequest.url)) {
            return;
        }
        // Each status event is forwarded with the request, tag and network setting to
        // DownloadLauncher.handleDownloadStatus.
        rxDownloadManager.receiveDownloadEvent(downloadRequest.url)
                .subscribe(status -> DownloadLauncher.handleDownloadStatus(context, appSession.is4GDown(), tag, downloadConfig, rxDownloadManager, downloadRequest, status.getFlag(), status.getDownloadStatus()));
    }

    public String getBookTag(BookDetailEntity book) {
        String tag;
        if ("3".equals(book.subject + "")) {
            tag = "book_" + book.bid + "_";
        } else {
            tag = "book_" + book.bid;
        }
        return tag;
    }

    /**
     * Treats each download id as a book id and finds its row through positionByBookId. Ids with no
     * entry are ignored.
     */
    class DownloadProgressListener extends DownloadListener {

        public DownloadProgressListener() {
        }

        @Override
        public void onProgress(int current, int downloadId, String tag, String[] arrMp3) {
            int position = positionByBookId.get(downloadId, -1);
            if (position > -1 && arrMp3.length > 0) {
                // Progress only moves forward. A report lower than the stored value is dropped.
                if (current > items.get(position).progress) {
                    items.get(position).progress = current;

                    final long currentTime = System.currentTimeMillis();
                    final long lastTime = items.get(position).updateProgressTime;
                    // A visible row is redrawn at most once per 1000 ms per item, and the first
                    // report draws at once because lastTime starts at 0. Off-screen rows only get
                    // item.progress, which bindItem shows later.
                    if (fragment.isPositionVisible(position + 1) && (lastTime == 0 || (currentTime - lastTime) > 1000L)) {
                        items.get(position).updateProgressTime = currentTime;
                        BaseViewHolder holder = fragment.getViewHolder(position + 1);
                        ProgressBar pb = (ProgressBar) holder.findView(R.id.pb);
                        TextView tvPb = (TextView) holder.findView(R.id.tvPb);
                        pb.setProgress(current);
                        tvPb.setText(String.format(Locale.CHINA, "%d%%", current));
                    }
                }
            }
        }


        @Override
        public void onComplete(int downloadId, String tag, String[] arrMp3) {
            int position = positionByBookId.get(downloadId, -1);
            if (position > -1 && arrMp3.length > 0) {
                // The completion flag makes repeated completion events for the same item do
                // nothing.
                if (!items.get(position).isDownloadComplete) {
                    items.get(position).progress = 100;
                    items.get(position).isDownloadComplete = true;
                    if (fragment.isPositionVisible(position + 1)) {
                        BaseViewHolder holder = fragment.getViewHolder(position + 1);
                        ProgressBar pb = (ProgressBar) holder.findView(R.id.pb);
                        TextView tvPb = (TextView) holder.findView(R.id.tvPb);
                        pb.setProgress(100);
                        tvPb.setText("我的录音");
                    } else {
                        // An off-screen row is refreshed through the adapter so its next bind
                        // reads the updated item.
                        TaskFinishAdapter2.this.notifyItemChanged(position);
                    }
                    // Removing the mapping makes later events for this id go unmatched. The
                    // finished flag makes later binds show the completed state.
                    positionByBookId.delete(downloadId);
                    finishedFlags.set(position, true);
                }
            }
        }
    }


    /**
     * Adds or overwrites entries without clearing, so rows already registered keep their mapping.
     */
    public void mergePositionByBookId(SparseIntArray positionByBookId) {
        for (int i = 0; i < positionByBookId.size(); i++) {
            int key = positionByBookId.keyAt(i);
            int value = positionByBookId.get(key);
            this.positionByBookId.put(key, value);
        }
    }

}
