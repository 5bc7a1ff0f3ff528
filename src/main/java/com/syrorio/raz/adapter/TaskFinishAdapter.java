/*
 * Binds completed homework tasks to RecyclerView rows: score, quiz result, finish time, the book
 * cover in one of two orientation layouts, a share entry and a progress control for the student's
 * recording. Tapping that control goes to onRecordClick, which requests storage permissions once
 * the audio files are complete and otherwise starts a download. Download callbacks find the row
 * through taskIndexMap, keyed by book id and numeric task id, and update its progress bar if
 * visible, while recordedFlags, indexed like the data list, remembers finished rows. Adapter
 * positions are one more than data indexes throughout.
 */
package com.syrorio.raz.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import androidx.annotation.NonNull;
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
import com.syrorio.raz.ui.fragment.TaskAllFragment;
import com.syrorio.raz.util.DateUtils;
import com.syrorio.raz.util.LogUtils;
import com.syrorio.raz.util.SessionManager;
import com.syrorio.raz.util.TimeUtils;
import com.syrorio.raz.util.UserPrefs;
import com.syrorio.raz.util.EventTracker;
import com.syrorio.raz.util.FileUtils;
import com.syrorio.raz.util.download.DownloadLauncher;
import com.syrorio.raz.util.download.DownloadListener;
import com.syrorio.raz.util.download.DownloadRequest;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import raz.syrorio.razcommonlib.entity.BookDetailEntity;
import raz.syrorio.razcommonlib.entity.ScoreInfoEntity;
import raz.syrorio.razcommonlib.entity.TaskEntity;

public class TaskFinishAdapter extends BaseRecyclerAdapter<TaskEntity> {
    private int mode;

    private UserPrefs dataHelper;
    /**
     * Maps download key to data index; filled by onRecordClick, setIndexMap and putIndexMap, read
     * by the download listener, and cleared per key on completion.
     */
    private LongSparseArray<Integer> taskIndexMap = new LongSparseArray<>();
    /**
     * One entry per data item, true once that task's audio is known to be complete locally; kept
     * aligned with the list through setFlags and appendFlags.
     */
    private List<Boolean> recordedFlags = new ArrayList<>();
    private LocalStore downloadStore;
    private com.syrorio.raz.util.download.CacheManager rxDownload;
    /**
     * Pairs of url plus task id already observed, so rebinding a row does not add a second
     * download observer.
     */
    private Set<String> subscribedUrls = new HashSet<>();
    private EventTracker eventLogger;
    private TaskAllFragment fragment;

    public TaskFinishAdapter(TaskAllFragment fragment, int mode, UserPrefs dataHelper, com.syrorio.raz.util.download.CacheManager rxDownload, LocalStore downloadStore, EventTracker eventLogger) {
        super(fragment.getContext(), R.layout.item_home_task_finish, new ArrayList<>());
        this.dataHelper = dataHelper;
        this.downloadStore = downloadStore;
        this.mode = mode;
        this.rxDownload = rxDownload;
        this.eventLogger = eventLogger;
        this.fragment = fragment;
    }

    /**
     * Flags are appended in data order, so callers must pass one per newly appended task to keep
     * indexes aligned.
     */
    public void appendFlags(List<Boolean> appendingFlags) {
        this.recordedFlags.addAll(appendingFlags);
    }

    public void setFlags(List<Boolean> flags) {
        this.recordedFlags.clear();
        this.recordedFlags.addAll(flags);
    }

    /**
     * Takes an adapter position; returns null when that row is not laid out or the list is absent.
     */
    public BaseViewHolder getViewHolder(final int index) {
        if (fragment.lrvTaskAll != null) {
            return (BaseViewHolder) fragment.lrvTaskFinished.findViewHolderForAdapterPosition(index);
        }

        return null;
    }

    /**
     * Takes an adapter position and checks it against the layout manager's inclusive first and
     * last visible positions.
     */
    public boolean isPositionVisible(int index) {
        boolean result = false;
        if (fragment.lrvTaskAll != null) {
            LinearLayoutManager llmTaskAll = (LinearLayoutManager) fragment.lrvTaskFinished.getLayoutManager();
            int firstVisiblePos = llmTaskAll.findFirstVisibleItemPosition();
            int lastVisiblePos = llmTaskAll.findLastVisibleItemPosition();
            if (index >= firstVisiblePos && index <= lastVisiblePos) {
                result = true;
            }
        }
        return result;
    }

    @SuppressLint("CheckResult")
    private void downloadBook(final DownloadRequest request) {
        String prefix = "book_" + request.bookDetail.bid + "_";
        // Set.add returns false for a url and task id already seen, which ends the call before a
        // second subscription.
        if (!subscribedUrls.add(request.url + request.taskId)) {
            return;
        }
        // Each emitted download state is handed to DownloadLauncher with the 4G preference and the
        // book's file prefix.
        rxDownload.observeDownload(request.url)
                .subscribe(data -> DownloadLauncher.handleDownloadStatus(context, dataHelper.is4GDown(), prefix, downloadStore, rxDownload, request, data.getFlag(), data.getDownloadStatus()));
    }


    public void setIndexMap(LongSparseArray<Integer> indexMap) {
        // Replaces the whole mapping with a copy of the given entries, unlike putIndexMap, which
        // merges.
        taskIndexMap.clear();

        for (int index = 0; index < indexMap.size(); index++) {
            long key = indexMap.keyAt(index);
            int value = indexMap.get(key);
            taskIndexMap.put(key, value);
        }
    }

    @Override
    protected void bindItem(@NonNull BaseViewHolder holder, @NonNull TaskEntity taskEntity) {

        // Data index of this row, one less than its adapter position; it indexes recordedFlags and
        // is passed to the click handler.
        int index = holder.getAdapterPosition() - 1;
        ProgressBar pb = (ProgressBar) holder.findView(R.id.pb);
        TextView tvPb = (TextView) holder.findView(R.id.tvPb);//"我的录音"   "100%"
        final BookDetailEntity book = taskEntity.book_detail;
        if (book != null) {
            // The task id is copied onto the book so code given only the book, such as the
            // download request, can still read it.
            book.student_task_id = taskEntity.student_task_id;
        }
        ScoreInfoEntity infoEntity = taskEntity.score_detail;
        if (null != infoEntity && !TextUtils.isEmpty(infoEntity.voice_paths)) {
            // Comma-separated paths become the task's mp3 array, e.g. "a.mp3,b.mp3" gives two
            // entries; with empty voice_paths the array keeps whatever it held.
            taskEntity.setArrMp3(taskEntity.score_detail.voice_paths.split(","));
        }

        final String prefix = book != null ? getBookPrefix(book) : null;
        if (taskEntity.book_detail != null) {
            if (taskEntity.score_detail != null) {
                holder.setVisible(R.id.llScore, true);
                holder.setVisible(R.id.rlDownload, true);
                // The score is truncated to an int, so 87.6 shows as "87分".
                holder.setText(R.id.tvScore, String.valueOf((int) taskEntity.score_detail.read_score) + "分");//评分
                // With quizzes the result reads as correct over total, e.g. "3/5"; with none it
                // shows "-/-".
                if (taskEntity.book_detail.quiz.size() > 0) {
                    holder.setText(R.id.tvQuizPercent, taskEntity.score_detail.quiz_score + "/" + taskEntity.book_detail.quiz.size());
                } else {
                    holder.setText(R.id.tvQuizPercent, "-/-");
                }
                holder.setText(R.id.tvTime, DateUtils.formatMillis(TimeUtils.parseDateTimeToMillis(taskEntity.score_detail.update_time), "yyyy-MM-dd HH:mm"));
            } else {
                // A finished task without score data is reported to the crash service with the row
                // index and the whole list as JSON, and the score views keep their previous
                // content.
                CrashReport.postCatchedException(new Throwable("position is " + index + "\n" + "json is:\n" + JSON.toJSONString(items)));
            }

            holder.setText(R.id.textTitle, taskEntity.book_detail.book_name);
            // Orientation 1 fills the land-named views and hides the port root; any other value
            // does the reverse. The lock icon shows while the current student is inactive.
            if (book.orientation == 1) {
                holder.setInvisible(R.id.rPortRoot, true);
                holder.setInvisible(R.id.rLandRoot, false);
                holder.setText(R.id.textPortTitle, book.book_name);
                holder.loadImage(R.id.imgPortPic, book.pic);
                if (SessionManager.getCurrentStudent() != null) {
                    holder.setVisible(R.id.ivPortLock, SessionManager.getCurrentStudent().is_active == 0);
                }
                holder.setVisible(R.id.ivPortNewFlag, book.is_new == 1);
                holder.setVisible(R.id.iv_portbook_readed, false);
            } else {
                holder.setInvisible(R.id.rPortRoot, false);
                holder.setInvisible(R.id.rLandRoot, true);
                holder.setText(R.id.textLandTitle, book.book_name);
                holder.loadImage(R.id.imgLandPic, book.pic);
                if (SessionManager.getCurrentStudent() != null) {
                    holder.setVisible(R.id.ivLandLock, SessionManager.getCurrentStudent().is_active == 0);
                }
                holder.setVisible(R.id.ivLandNewFlag, book.is_new == 1);
                holder.setVisible(R.id.iv_landbook_readed, false);
            }

            // The request carries the task id, book, recording paths and zip url; its callback
            // reports progress and completion back to the row.
            final DownloadRequest request = new DownloadRequest();
            request.taskId = taskEntity.student_task_id;
            request.bookDetail = book;
            request.paths = taskEntity.getArrMp3();
            request.url = book.zipfile;
            request.callback = new TaskDownloadListener();
            request.isTask = true;


            holder.setOnClickListener(R.id.pb, new TaskClickListener2(this, book, taskEntity, prefix, index, pb, tvPb, request));


            // Progress is drawn only when a flag exists for this index: a recorded row shows 100
            // and "我的录音", a known progress shows as a percentage such as "45%", and -1 shows 0.
            if (index >= 0 && index < recordedFlags.size()) {
                if (recordedFlags.get(index)) {
                    pb.setProgress(100);
                    tvPb.setText("我的录音");
                } else {
                    if (taskEntity.progress > -1) {
                        pb.setProgress(taskEntity.progress);//获取本地文档下载进度
                        tvPb.setText(String.format(Locale.CHINA, "%d%%", taskEntity.progress));
                    } else {
                        pb.setProgress(0);
                        tvPb.setText("我的录音");
                    }
                }
            }

            // Called on every bind; the subscribedUrls check keeps it to one observer per url and
            // task.
            downloadBook(request);
        }

        holder.setVisible(R.id.tvLikeFlag, taskEntity.star == 1);

        if ("1".equals(taskEntity.is_share)) {//是否共享作业
            holder.setVisible(R.id.shadowLayoutShared, true);
        } else {
            holder.setVisible(R.id.shadowLayoutShared, false);
        }
        holder.setOnClickListener(R.id.shadowLayoutShared, view -> {//点击分享作业 日志统计
            eventLogger.report(context, "英语作业点击分享报告");
            WebActivity.start(context, taskEntity.share_list_addr);//跳转WEB 某个页面
        });
    }

    // Plays the recording when its files are present, otherwise starts downloading them.
    public void onRecordClick(BookDetailEntity book, @NonNull TaskEntity taskEntity, String prefix, int index, ProgressBar pb, TextView tvPb,
            DownloadRequest request, View view) {
        // With no current student nothing happens; an inactive student gets the expired dialog for
        // subject 3, the lock dialog for subject 1 and nothing for other subjects.
        if (SessionManager.getCurrentStudent() == null) {
            return;
        }
        if (SessionManager.getCurrentStudent().is_active == 0) {
            if (book.subject == 3) {
                DialogFactory.showExpiredDialog(context);
            } else if (book.subject == 1) {
                DialogFactory.showLockDialog(context);
            }
            return;
        }
        eventLogger.reportBookDetailWithName(context, "已完成作业-点击我的录音", book);
        if (FileUtils.isAudioFilesComplete(taskEntity.getArrMp3(), prefix, true)) {
            // Marks the row recorded the first time its files are found complete, drawing 100 at
            // once without waiting for a rebind.
            if (index < recordedFlags.size() && !recordedFlags.get(index)) {
                pb.setProgress(100);
                tvPb.setText("我的录音");
                recordedFlags.set(index, true);
            }
            // context must be an Activity here because of the cast; TaskPermissionListener
            // receives the permission result.
            Dexter.withActivity((Activity) context)
                    .withPermissions("android.permission.READ_EXTERNAL_STORAGE",
                    "android.permission.WRITE_EXTERNAL_STORAGE").withListener(new TaskPermissionListener(this, book, taskEntity)).check();
        } else {
            long bookId = taskEntity.book_detail.bid;
            // The key joins the book id and a digits-only task id as decimal text, e.g. bid 105
            // and task "27" give 10527; other task ids fall back to the book id. The listener
            // builds the same key to find this index.
            long key = TextUtils.isDigitsOnly(taskEntity.student_task_id)
                    ? Long.parseLong(taskEntity.book_detail.bid + taskEntity.student_task_id) : bookId;
            taskIndexMap.put(key, index);
            DownloadLauncher.downloadBook(context, dataHelper.is4GDown(), rxDownload, downloadStore, request, prefix);
        }
    }

    class TaskDownloadListener extends DownloadListener {

        private View view;

        public TaskDownloadListener() {
        }

        @Override
        public void onProgress(int progress, int bookId, String taskId, String[] arrMp3) {
            // Same key as onRecordClick; an empty task id also falls back to the book id.
            long key = bookId;
            if (!TextUtils.isEmpty(taskId) && TextUtils.isDigitsOnly(taskId)) {
                key = Long.parseLong(bookId + taskId);
            }
            // -1 means no row is waiting on this download, so the update is dropped.
            int index = taskIndexMap.get(key, -1);
            LogUtils.logTagged("JGeekDev", "key is " + key + " index is " + index);
            if (index > -1) {
                // Progress is only raised, never lowered, and is stored even when the row is not
                // redrawn, so a later bind shows it.
                if (arrMp3.length > 0 && progress > items.get(index).progress) {
                    items.get(index).progress = progress;

                    long curTime = System.currentTimeMillis();
                    long lastTime = items.get(index).updateProgressTime;
                    // The visible row is redrawn at most about once a second: updates at 0 ms, 600
                    // ms and 1200 ms redraw at 0 and 1200 only.
                    if (isPositionVisible(index + 1) && (lastTime == 0 || (curTime - lastTime > 1000))) {
                        items.get(index).updateProgressTime = curTime;

                        BaseViewHolder holder = getViewHolder(index + 1);
                        if (null != holder) {
                            ProgressBar pb = (ProgressBar) holder.findView(R.id.pb);
                            TextView tvPb = (TextView) holder.findView(R.id.tvPb);//"我的录音" "100%"
                            pb.setProgress(progress);
                            tvPb.setText(String.format(Locale.CHINA, "%d%%", progress));
                        }
                    }
                }
            }
        }

        @Override
        public void onComplete(int bookId, String taskId, String[] arrMp3) {
            long orgKey = bookId;
            long key = orgKey;
            if (!TextUtils.isEmpty(taskId) && TextUtils.isDigitsOnly(taskId)) {
                key = Long.parseLong(bookId + taskId);
            }
            int index = taskIndexMap.get(key, -1);
            // A visible row is set to 100 directly; an offscreen one is asked to rebind through
            // notifyItemChanged.
            if (isPositionVisible(index + 1)) {
                BaseViewHolder holder = getViewHolder(index + 1);
                if (null != holder) {
                    ProgressBar pb = (ProgressBar) holder.findView(R.id.pb);
                    TextView tvPb = (TextView) holder.findView(R.id.tvPb);
                    pb.setProgress(100);
                    tvPb.setText("我的录音");
                }
            } else {
                notifyItemChanged(index + 1);
            }
            // Removing the key ends tracking, so later callbacks for the same download find no
            // row.
            taskIndexMap.delete(key);
            if (index > -1 && index < recordedFlags.size()) {
                recordedFlags.set(index, true);
            }
        }
    }

    /**
     * Builds "book_<bid>_", e.g. "book_105_" for bid 105, the same prefix downloadBook derives.
     */
    public String getBookPrefix(BookDetailEntity book) {
        StringBuilder builder = new StringBuilder();
        builder.append("book_");
        builder.append(book.bid);
        builder.append("_");
        return builder.toString();
    }

    /**
     * Merges entries into the current mapping, overwriting any key already present.
     */
    public void putIndexMap(LongSparseArray<Integer> taskIndexMapBackup) {

        for (int index = 0; index < taskIndexMapBackup.size(); index++) {
            long key = taskIndexMapBackup.keyAt(index);
            int value = taskIndexMapBackup.get(key);

            taskIndexMap.put(key, value);
        }
    }
}
