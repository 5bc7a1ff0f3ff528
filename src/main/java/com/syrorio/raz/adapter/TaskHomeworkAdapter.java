/*
 * Binds a homework task list with two row kinds: finished tasks (view type 2) show score, quiz and
 * recording-download progress, and unfinished tasks (type 1) show a date range and an expired or
 * not-started state. Each finished row builds a DownloadRequest, subscribes once to that book's
 * download status, and hands the request to its progress-bar click listener. When a download
 * starts, onRecordClick stores a numeric key mapped to the item index in positionByKey;
 * DownloadProgressCallback rebuilds the same key to find the row, then updates the visible
 * progress bar or asks for a rebind. checkedStates, indexed like items, records which rows' audio
 * is already downloaded. Item indexes are one less than adapter positions throughout.
 */
package com.syrorio.raz.adapter;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.LongSparseArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.karumi.dexter.Dexter;
import com.syrorio.raz.R;
import com.syrorio.raz.customview.dialog.DialogFactory;
import com.syrorio.raz.data.LocalStore;
import com.syrorio.raz.ui.activity.WebActivity;
import com.syrorio.raz.ui.bean.TaskHomeworkItem;
import com.syrorio.raz.ui.fragment.TaskAllFragment;
import com.syrorio.raz.util.DateUtils;
import com.syrorio.raz.util.EventTracker;
import com.syrorio.raz.util.FileUtils;
import com.syrorio.raz.util.SessionManager;
import com.syrorio.raz.util.TimeUtils;
import com.syrorio.raz.util.UserPrefs;
import com.syrorio.raz.util.download.DownloadLauncher;
import com.syrorio.raz.util.download.DownloadListener;
import com.syrorio.raz.util.download.DownloadRequest;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import com.syrorio.raz.util.download.CacheManager;
import raz.syrorio.razcommonlib.entity.BookDetailEntity;
import raz.syrorio.razcommonlib.entity.ScoreInfoEntity;
import raz.syrorio.razcommonlib.entity.TaskEntity;

public class TaskHomeworkAdapter extends MultipleItemAdapter<TaskHomeworkItem> {
    private UserPrefs downloadHelper;
    private CacheManager rxDownload;
    /**
     * Holds the url plus task id of every status stream already subscribed, so rebinding the same
     * row never subscribes twice.
     */
    private Set<String> subscribedUrls = new HashSet<>();
    private LocalStore audioHelper;
    EventTracker tracker;
    /**
     * When set to 1, finished rows hide the score and download areas.
     */
    private int mode;
    private TaskAllFragment fragment;
    /**
     * Maps a download key to an item index. The key is the book id, or the book id digits followed
     * by the numeric task id digits. It is filled by onRecordClick, replacePositions and
     * addPositions.
     */
    private LongSparseArray<Integer> positionByKey = new LongSparseArray<>();
    /**
     * Records, per item index, whether that task's audio is known to be downloaded; callers must
     * keep it aligned with items.
     */
    private List<Boolean> checkedStates = new ArrayList<>();

    public TaskHomeworkAdapter(TaskAllFragment fragment, int mode,
                               UserPrefs downloadHelper,
                               CacheManager rxDownload,
                               LocalStore audioHelper,
                               EventTracker tracker,
                               @Nullable List<TaskHomeworkItem> data) {
        super(fragment.getContext(), data);
        // View type 2 is a finished task and 1 an unfinished one; bindItem dispatches on the same
        // numbers.
        putLayoutRes(2, R.layout.item_home_task_finish);
        putLayoutRes(1, R.layout.item_task_unfinish);
        this.tracker = tracker;
        this.downloadHelper = downloadHelper;
        this.audioHelper = audioHelper;
        this.mode = mode;
        this.rxDownload = rxDownload;
        this.fragment = fragment;
    }

    /**
     * Keeps the existing entries, so the new states apply to items appended after the current
     * ones.
     */
    public void appendCheckStates(List<Boolean> checkStates) {
        checkedStates.addAll(checkStates);
    }

    public void setCheckStates(List<Boolean> checkStates) {
        checkedStates.clear();
        checkedStates.addAll(checkStates);
    }

    /**
     * Payload-based partial rebinds leave the row unchanged.
     */
    @Override
    protected void bindItemWithPayloads(BaseViewHolder holder, TaskHomeworkItem item, List<Object> payloads) {

    }

    @Override
    protected void bindItem(BaseViewHolder holder, TaskHomeworkItem item) {
        int viewType = holder.getItemViewType();
        int position = holder.getAdapterPosition();
        if (viewType == 2) {
            bindFinishedItem(holder, (TaskEntity) item.getData());
        } else if (viewType == 1) {
            bindUnfinishedItem(holder, (TaskEntity) item.getData());
        }
    }

    protected void bindFinishedItem(@NonNull BaseViewHolder holder, @NonNull TaskEntity entity) {
        // Converts to an item index, since adapter positions run one ahead of items; the download
        // callbacks add the one back when they look up view holders.
        int position = holder.getAdapterPosition() - 1;
        ProgressBar pb = holder.findView(R.id.pb);
        TextView tvPb = holder.findView(R.id.tvPb);
        BookDetailEntity book = entity.book_detail;
        if (book != null) {
            // Copies the task id onto the book, so code that receives only the book still knows
            // its task.
            book.student_task_id = entity.student_task_id;
        }
        ScoreInfoEntity score = entity.score_detail;
        if (score != null && !TextUtils.isEmpty(score.voice_paths)) {
            // Splits the comma-separated recording paths into the array used by the download
            // request and by the audio-ready check.
            entity.setArrMp3(score.voice_paths.split(","));
        }
        // Directory prefix for the book's files; for example, bid 7 gives "book_7_".
        final String bookDir = book != null ? getBookPrefix(book) : null;
        if (null != entity.book_detail) {
            if (mode == 1) {
                holder.setVisible(R.id.llScore, false);
                holder.setVisible(R.id.rlDownload, false);
            } else {
                if (null != entity.score_detail) {
                    holder.setVisible(R.id.llScore, true);
                    holder.setVisible(R.id.rlDownload, true);
                    // Shows the read score truncated to an int, with a score unit appended.
                    holder.setText(R.id.tvScore, String.valueOf((int) entity.score_detail.read_score) + "分");
                    if (entity.book_detail.quiz.size() > 0) {
                        // Shows the quiz score over the number of quiz questions, for example 3/5;
                        // a book without quiz questions shows -/-.
                        holder.setText(R.id.tvQuizPercent, entity.score_detail.quiz_score + "/" + entity.book_detail.quiz.size());
                    } else {
                        holder.setText(R.id.tvQuizPercent, "-/-");
                    }
                    String time = TimeUtils.formatMonthDayTime(entity.score_detail.update_time);
                    holder.setText(R.id.tvTime, time);
                } else {
                    // A finished row without score data is reported to the crash service, with its
                    // position and the whole item list as JSON, and binding then continues.
                    Throwable err = new Throwable("position is " + position + "\n" + "json is:\n" + JSON.toJSONString(items));
                    CrashReport.postCatchedException(err);
                }
            }

            holder.setText(R.id.textTitle, entity.book_detail.book_name);

            //横向或纵向图片处理
            if (book.orientation == 1) {
                // Orientation 1 shows the portrait layout and any other value the landscape one.
                // The lock icon is updated only when a current student exists, and it shows when
                // that student is inactive.
                holder.setVisible(R.id.rPortRoot, true);
                holder.setVisible(R.id.rLandRoot, false);
                holder.setText(R.id.textPortTitle, book.book_name);
                holder.loadImage(R.id.imgPortPic, book.pic);
                if (SessionManager.getCurrentStudent() != null) {
                    holder.setVisible(R.id.ivPortLock, SessionManager.getCurrentStudent().is_active == 0);
                }
                holder.setVisible(R.id.ivPortNewFlag, book.is_new == 1);
                holder.setVisible(R.id.iv_portbook_readed, false);
            } else {
                holder.setVisible(R.id.rPortRoot, false);
                holder.setVisible(R.id.rLandRoot, true);
                holder.setText(R.id.textLandTitle, book.book_name);
                holder.loadImage(R.id.imgLandPic, book.pic);
                if (SessionManager.getCurrentStudent() != null) {
                    holder.setVisible(R.id.ivLandLock, SessionManager.getCurrentStudent().is_active == 0);
                }
                holder.setVisible(R.id.ivLandNewFlag, book.is_new == 1);
                holder.setVisible(R.id.iv_landbook_readed, false);
            }

            // A new request is built on every bind and passed both to the click listener and to
            // downloadAudio, so both carry the same progress callback.
            DownloadRequest request = new DownloadRequest();
            request.paths = entity.getArrMp3();
            request.bookDetail = entity.book_detail;
            request.url = request.bookDetail.zipfile;
            request.isTask = true;
            request.taskId = entity.student_task_id;
            request.callback = new DownloadProgressCallback();
            holder.setOnClickListener(R.id.pb, new TaskBookClickListener(this, book, entity, bookDir, position, pb, tvPb, request));
            // Rows whose index lies beyond checkedStates keep whatever progress the recycled view
            // last showed.
            if (position <= checkedStates.size() - 1) {
                //已下载
                if (checkedStates.get(position)) {
                    pb.setProgress(100);
                    tvPb.setText("我的录音");
                } else {
                    //未下载 更新进度
                    int progress = entity.progress;
                    // A stored progress of -1 or below means no download has reported yet, so the
                    // bar is empty and the label goes back to the recordings text.
                    if (progress > -1) {
                        pb.setProgress(progress);
                        tvPb.setText(String.format(Locale.CHINA, "%d%%", entity.progress));
                    } else {
                        pb.setProgress(0);
                        tvPb.setText("我的录音");
                    }
                }
            }
            // Runs on every bind, but downloadAudio returns early once this url and task already
            // have a subscription.
            downloadAudio(request);
        }
        holder.setVisible(R.id.tvLikeFlag, entity.star == 1);
        // The share entry shows only when is_share is exactly the string "1".
        if ("1".equals(entity.is_share)) {
            holder.setVisible(R.id.shadowLayoutShared, true);
        } else {
            holder.setVisible(R.id.shadowLayoutShared, false);
        }
        holder.setOnClickListener(R.id.shadowLayoutShared, view -> {
            tracker.report(context, "英语作业点击分享报告");
            WebActivity.start(context, entity.share_list_addr);
        });
    }


    class DownloadProgressCallback extends DownloadListener {
        public DownloadProgressCallback() {
        }

        @Override
        public void onProgress(int progress, int subject_id, String student_task_id, String[] filepath) {
            // Builds the same key onRecordClick stores: subject_id followed by the task id digits,
            // so 12 and "345" give 12345. A blank or non-numeric task id leaves just subject_id.
            long key = !TextUtils.isEmpty(student_task_id) && TextUtils.isDigitsOnly(student_task_id)
                    ? Long.parseLong(subject_id + student_task_id) : subject_id;
            // Returns -1 when no row registered this download, and the update is then dropped.
            int position = positionByKey.get(key, -1);
            if (position > -1) {
                TaskEntity entity = (TaskEntity) items.get(position).getData();
                // Ignores empty file lists and progress lower than the value already recorded, so
                // late events cannot move the bar backwards.
                if (filepath.length > 0 && progress >= entity.progress) {
                    entity.progress = progress;
                    long now = System.currentTimeMillis();
                    long lastRefresh = entity.updateProgressTime;
                    // Redraws at most once per second per task, and only while the row is on
                    // screen; otherwise the stored progress is shown on the next bind.
                    if (isPositionVisible(position + 1)
                            && (lastRefresh == 0 || (now - lastRefresh > 1000))) {
                        entity.updateProgressTime = now;
                        // Adding one converts the item index back to an adapter position.
                        BaseViewHolder holder = getViewHolderAt(position + 1);
                        if (null != holder) {
                            ProgressBar pb = (ProgressBar) holder.findView(R.id.pb);
                            TextView textView = (TextView) holder.findView(R.id.tvPb);
                            pb.setProgress(progress);
                            textView.setText(String.format(Locale.CHINA, "%d%%", progress));
                        }
                    }
                }
            }
        }

        @Override
        public void onComplete(int subject_id, String student_task_id, String[] filepaths) {
            long key = subject_id;
            if (!TextUtils.isEmpty(student_task_id) && TextUtils.isDigitsOnly(student_task_id))
                key = Long.parseLong(subject_id + student_task_id);
            int position = positionByKey.get(key, -1);
            // Updates a visible row directly; an off-screen row is marked changed so that its next
            // bind shows completion.
            if (isPositionVisible(position + 1)) {
                BaseViewHolder holder = getViewHolderAt(position + 1);
                ProgressBar pb = (ProgressBar) holder.findView(R.id.pb);
                TextView textView = (TextView) holder.findView(R.id.tvPb);
                pb.setProgress(100);
                textView.setText("我的录音");
            } else {
                TaskHomeworkAdapter.this.notifyItemChanged(position + 1);
            }
            positionByKey.delete(subject_id);
            // Marks the audio as downloaded, so later binds show a full bar.
            checkedStates.set(position, true);
        }
    }

    public TaskEntity getTaskEntity(int position) {
        return (TaskEntity) items.get(position).getData();
    }

    /**
     * Returns null when the fragment's list view is absent or no holder is attached at that
     * position.
     */
    public BaseViewHolder getViewHolderAt(int position) {
        if (fragment.lrvTaskAll != null) {
            return (BaseViewHolder) fragment.lrvTaskAll.findViewHolderForAdapterPosition(position);
        }
        return null;
    }

    /**
     * Expects a LinearLayoutManager, and returns false when the list view is absent.
     */
    public boolean isPositionVisible(int position) {
        if (fragment.lrvTaskAll != null) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) fragment.lrvTaskAll.getLayoutManager();
            int first = layoutManager.findFirstVisibleItemPosition();
            int last = layoutManager.findLastVisibleItemPosition();
            return position >= first && position <= last;
        }
        return false;
    }

    /**
     * Fills the dates, title, share entry, state image and cover only when book details exist; the
     * share click handler is set either way.
     */
    protected void bindUnfinishedItem(BaseViewHolder holder, @NonNull TaskEntity item) {
        final BookDetailEntity book_detail = item.book_detail;
        if (null != book_detail) {
            book_detail.student_task_id = item.student_task_id;
            holder.setText(R.id.tvFromTime, TimeUtils.formatTimestamp(item.begin_time, "yyyy.MM.dd"));
            holder.setText(R.id.tvToTime, TimeUtils.formatTimestamp(item.end_time, "yyyy.MM.dd"));
            holder.setText(R.id.textTitle, item.book_detail.book_name);

            if ("1".equals(item.is_share)) {
                holder.setVisible(R.id.shadowLayoutShared, true);
            } else {
                holder.setVisible(R.id.shadowLayoutShared, false);
            }
            if (item.task_status == 2) {//过期
                holder.setVisible(R.id.tvDoHomework, false);
                holder.setVisible(R.id.ivExpired, true);
                holder.setImageResource2(R.id.ivExpired, R.mipmap.task_expired);
            } else {//未过期
                if (item.is_start == 0) {//未开始
                    holder.setVisible(R.id.ivExpired, true);
                    holder.setVisible(R.id.tvDoHomework, false);
                    holder.setImageResource2(R.id.ivExpired, R.mipmap.task_nostart);
                } else {
                    holder.setVisible(R.id.ivExpired, false);
                    holder.setVisible(R.id.tvDoHomework, true);
                }
            }

            //横向或纵向图片处理
            if (book_detail.orientation == 1) {
                holder.setInvisible(R.id.rPortRoot, true);
                holder.setInvisible(R.id.rLandRoot, false);
                holder.setText(R.id.textPortTitle, item.book_detail.book_name);
                holder.loadImage(R.id.imgPortPic, item.book_detail.pic);
                if (SessionManager.getCurrentStudent() != null) {
                    holder.setVisible(R.id.ivPortLock, SessionManager.getCurrentStudent().is_active == 0);
                }
                holder.setVisible(R.id.iv_portbook_readed, false);
                holder.setVisible(R.id.ivPortNewFlag, item.book_detail.is_new == 1);
            } else {
                holder.setInvisible(R.id.rPortRoot, false);
                holder.setInvisible(R.id.rLandRoot, true);
                holder.setText(R.id.textLandTitle, item.book_detail.book_name);
                holder.loadImage(R.id.imgLandPic, item.book_detail.pic);
                if (SessionManager.getCurrentStudent() != null) {
                    holder.setVisible(R.id.ivLandLock, SessionManager.getCurrentStudent().is_active == 0);
                }
                holder.setVisible(R.id.iv_landbook_readed, false);
                holder.setVisible(R.id.ivLandNewFlag, item.book_detail.is_new == 1);
            }
        }
        holder.setOnClickListener(R.id.shadowLayoutShared, view -> {
            tracker.report(context, "英语作业点击分享报告");
            WebActivity.start(context, item.share_list_addr);
        });

    }

    /**
     * Replaces all key-to-index mappings with a copy of the given array.
     */
    public void replacePositions(LongSparseArray<Integer> array) {
        positionByKey.clear();
        for (int i = 0; i < array.size(); i++) {
            long key = array.keyAt(i);
            int value = array.get(key);
            positionByKey.put(key, value);
        }
    }

    /**
     * Does nothing when there is no current student, and shows a subject-dependent dialog for an
     * inactive one. Otherwise it either requests storage permissions and continues with the
     * recordings, or registers the row and starts the book download.
     */
    public void onRecordClick(BookDetailEntity book, @NonNull TaskEntity item, String bookDir, int position,
                              ProgressBar pb, TextView textView, DownloadRequest request, View view) {
        if (SessionManager.getCurrentStudent() == null) {
            return;
        }

        if (SessionManager.getCurrentStudent().is_active == 0) {
            if ("3".equals(book.subject)) {
                DialogFactory.showExpiredDialog(context);
            } else {
                if (book.subject == 1) {
                    // 未激活，弹框提示
                    DialogFactory.showLockDialog(context);
                }
            }
        } else {
            tracker.reportBookDetailWithName(context, "全部作业-点击我的录音", book);
            // Checks whether the recording paths are ready under the book directory.
            if (FileUtils.isBookAudioReady(item.getArrMp3(), bookDir, true)) {
                // Requires position to be a valid checkedStates index here.
                if (!checkedStates.get(position)) {
                    pb.setProgress(100);
                    textView.setText("我的录音");
                    checkedStates.set(position, true);
                }
                // Requests read and write storage permission; the listener then continues with
                // this book and task.
                Dexter.withActivity((Activity) context)
                        .withPermissions(
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                        )
                        .withListener(new ListenPractisePermissionListener(
                                TaskHomeworkAdapter.this, book, item))
                        .check();
            } else {
                // Uses the same key scheme the download callbacks rebuild from subject_id, so
                // their lookups find this row only when subject_id equals this bid.
                long key = item.book_detail.bid;
                if (TextUtils.isDigitsOnly(item.student_task_id))
                    key = Long.parseLong((item.book_detail.bid + item.student_task_id));
                positionByKey.put(key, position);
                // Passes downloadHelper.is4GDown(), the stores, the request and the book directory
                // to the launcher.
                DownloadLauncher.downloadBook(context,downloadHelper.is4GDown(),
                        rxDownload,
                        audioHelper,
                        request,
                        bookDir);
            }
        }
    }

    /**
     * Subscribes to the book zip's download status and forwards each status flag and state to
     * DownloadLauncher.handleDownloadStatus, using the same prefix that getBookPrefix builds.
     */
    @SuppressLint("CheckResult")
    private void downloadAudio(@NonNull DownloadRequest request) {
        String prefix = "book_" + request.bookDetail.bid + "_";
        // Set.add returns false for a key already present, and the method then ends without
        // subscribing.
        if (!subscribedUrls.add(request.url + request.taskId)) {
            return;
        }
        rxDownload.observeStatus(request.url)
                .subscribe(status -> DownloadLauncher.handleDownloadStatus(
                        context,
                        downloadHelper.is4GDown(),
                        prefix,
                        audioHelper,
                        rxDownload,
                        request,
                        status.getFlag(),
                        status.getDownloadStatus()));
    }

    public String getBookPrefix(BookDetailEntity book) {
        return "book_" + book.bid + "_";
    }

    /**
     * Merges the mappings into the existing ones; a key already present takes the new index.
     */
    public void addPositions(LongSparseArray<Integer> array) {
        for (int i = 0; i < array.size(); i++) {
            long key = array.keyAt(i);
            int value = array.get(key);
            positionByKey.put(key, value);
        }
    }
}
