/*
 * Shows a student's homework tasks for one subject as three paged lists (all, unfinished,
 * finished), each in its own container, and updateTabVisibility shows only the container matching
 * the selected tab. initView attaches the presenter, reads the subject, builds the adapters and
 * status views, then refreshAll starts one load per list. The presenter reports back through the
 * BookDetailView callbacks, each keyed by list type: loading, pages of data, content, empty, error
 * and no-more. Each list keeps its own page counter, which is reset to 1 on refresh or retry and
 * advanced after each delivered page. Item clicks check the student's state and the task's start
 * time before opening a book detail screen.
 */
package com.syrorio.raz.ui.fragment;

import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.LongSparseArray;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.syrorio.raz.R;
import com.syrorio.raz.customview.LRecyclerView.view.LRecyclerView;
import com.syrorio.raz.customview.StatusViewController;
import com.syrorio.raz.customview.dialog.DialogFactory;
import com.syrorio.raz.customview.recyclerview.adapter.LRecyclerViewAdapter;
import com.syrorio.raz.data.LocalStore;
import com.syrorio.raz.adapter.TaskFinishAdapter;
import com.syrorio.raz.adapter.TaskHomeworkAdapter;
import com.syrorio.raz.adapter.UnfinishedTaskAdapter;
import com.syrorio.raz.presenter.PageListPresenter;
import com.syrorio.raz.view.BookDetailView;
import com.syrorio.raz.ui.activity.BookDetailActivity;
import com.syrorio.raz.ui.activity.BookDetailChineseActivity;
import com.syrorio.raz.ui.bean.TaskHomeworkItem;
import com.syrorio.raz.util.EventTracker;
import com.syrorio.raz.util.FileUtils;
import com.syrorio.raz.util.SessionManager;
import com.syrorio.raz.util.TimeUtils;
import com.syrorio.raz.util.UserPrefs;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import com.syrorio.raz.util.download.CacheManager;

import raz.syrorio.razcommonlib.db.DownloadEntity;
import raz.syrorio.razcommonlib.db.StudentEntity;
import raz.syrorio.razcommonlib.entity.BookDetailEntity;
import raz.syrorio.razcommonlib.entity.TaskEntity;

public class TaskAllFragment extends TestTaskFragment implements BookDetailView {
    /**
     * These values act both as the tab index in updateTabVisibility and as the list type passed to
     * and received from the presenter.
     */
    public static int TYPE_ALL = 0;
    public static int TYPE_UNFINISHED = 1;
    public static int TYPE_FINISHED = 2;
    @Inject
    PageListPresenter taskPresenter;
    @Inject
    UserPrefs resourceHelper;
    @Inject
    CacheManager eventBus;
    @Inject
    LocalStore downloadDao;
    @Inject
    EventTracker trackLogger;
    /**
     * Read from the "subject" argument in initView, defaulting to 3 when the key is absent; it is
     * passed unchanged to every load and to the all and finished adapters.
     */
    int subject;
    /**
     * Next page to request for each list; 1 means the following delivery replaces the list instead
     * of appending to it.
     */
    int allPage = 1;
    int finishedPage = 1;
    int unfinishedPage = 1;
    @BindView(R.id.llTaskAll)
    LinearLayout llTaskAll;
    @BindView(R.id.lrvTaskAll)
    public LRecyclerView lrvTaskAll;
    @BindView(R.id.llTaskFinished)
    LinearLayout llTaskFinished;
    @BindView(R.id.lrvTaskFinished)
    public LRecyclerView lrvTaskFinished;
    @BindView(R.id.llTaskUnFinished)
    LinearLayout llTaskUnFinished;
    @BindView(R.id.lrvTaskUnFinished)
    LRecyclerView lrvTaskUnFinished;
    private TaskHomeworkAdapter allAdapter;
    private TaskFinishAdapter finishedAdapter;
    private UnfinishedTaskAdapter unfinishedAdapter;
    private LRecyclerViewAdapter allWrapperAdapter;
    private LRecyclerViewAdapter finishedWrapperAdapter;
    private LRecyclerViewAdapter unfinishedWrapperAdapter;
    private StatusViewController allTasksView;
    private StatusViewController finishedTasksView;
    private StatusViewController unfinishedTasksView;
    /**
     * Cached once in initView and used by blockIfInactive; onUnfinishedItemClick reads a fresh
     * student from SessionManager instead.
     */
    private StudentEntity student;
    private String pubId;

    public static TaskAllFragment newInstance(int position, int subject) {
        TaskAllFragment fragment = new TaskAllFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", position);
        bundle.putInt("subject", subject);
        fragment.setArguments(bundle);
        return fragment;
    }

    public void onUnfinishedItemClick(int position) {
        // Adapter items are read at position - 1, so position 0 maps to no task and is ignored.
        if (position > 0) {
            TaskEntity taskEntity = unfinishedAdapter.getItem(position - 1);
            BookDetailEntity bookDetailEntity = taskEntity.book_detail;
            StudentEntity student = SessionManager.getCurrentStudent();
            // A missing or inactive current student falls through to blockIfInactive, which can
            // show a dialog but never opens the book.
            if (null != student && student.is_active == 1) {
                // A task whose is_start is 0 has not begun yet, so only a toast with its begin
                // date formatted as month and day is shown.
                if (taskEntity.is_start == 0) {
                    showToast("作业将于" + TimeUtils.formatTimestamp(taskEntity.begin_time, "MM月dd日") + "开始，请到时来完成");
                    return;
                }

                openBook(taskEntity,bookDetailEntity);
            } else {
                blockIfInactive(bookDetailEntity);
            }
            // Reported whether or not the book was opened.
            trackLogger.reportBookDetailWithName(hostActivity,"未完成作业-进入读本",taskEntity.book_detail);
        }
    }

    public void updateTabVisibility(int currentItem) {
        // Views may be null before binding or after unbinding, so each is checked before its
        // visibility is set.
        if(null != llTaskAll){
            llTaskAll.setVisibility(currentItem == TYPE_ALL ? View.VISIBLE : View.GONE);
        }
        if(llTaskUnFinished != null){
            llTaskUnFinished.setVisibility(currentItem == TYPE_UNFINISHED ? View.VISIBLE : View.GONE);
        }
        if(llTaskFinished != null){
            llTaskFinished.setVisibility(currentItem == TYPE_FINISHED ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.frag_task_all;
    }

    @Override
    public void injectComponent() {
        fragmentComponent.inject(this);
    }

    @Override
    public void initView() {
        taskPresenter.attachView(this);
        student = SessionManager.getCurrentStudent();
        if (getArguments() != null) {
            subject = getArguments().getInt("subject", 3);
        }
        // Adapters and status views must exist before refreshAll, because the presenter callbacks
        // it triggers use both.
        initAdapters();
        initEmptyViews();
        refreshAll();
    }

    public void refreshAll() {
        allPage = 1;
        finishedPage = 1;
        unfinishedPage = 1;
        // Only the all list passes true as the third argument here; the other two pass false.
        if (null != taskPresenter) {
            taskPresenter.loadPage(allPage, TYPE_ALL, true, subject);
            taskPresenter.loadPage(finishedPage, TYPE_FINISHED, false, subject);
            taskPresenter.loadPage(unfinishedPage, TYPE_UNFINISHED, false, subject);
        }
    }

    @Override
    public void showBookDetail(BookDetailEntity book) {
        // Refreshes only when the book has reading time and either has no quiz or has quiz time;
        // for example read_duration 30 with an empty quiz list refreshes, but read_duration 30
        // with two quizzes and quiz_duration 0 does not.
        if (book != null && book.read_duration > 0 && (book.quiz == null || book.quiz.size() == 0 || book.quiz_duration > 0)) {
            refreshAll();
        }
    }

    @Override
    public void showEmpty() {
        // Only the all and finished wrappers are notified; the unfinished list is left unchanged.
        allWrapperAdapter.notifyDataSetChanged();
        finishedWrapperAdapter.notifyDataSetChanged();
    }

    @Override
    public void showLevel(int type) {
        if (TYPE_ALL == type) {
            allTasksView.showError();
        }
        if (TYPE_FINISHED == type) {
            finishedTasksView.showError();
        }
        if (TYPE_UNFINISHED == type) {
            unfinishedTasksView.showError();
        }
    }

    @Override
    public void showError() {
        // lRecyclerView is a field outside this class; refreshComplete ends its refresh indicator.
        if(null != lRecyclerView){
            lRecyclerView.refreshComplete();
        }
    }

    @Override
    public void onDestroy() {
        // The content view is released before the presenter is detached, then the base teardown
        // runs.
        releaseView(rlRecycleViewContent);
        taskPresenter.detachView();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void onFinishedItemClick(int position) {
        TaskEntity task = finishedAdapter.getItem(position - 1);
        TaskEntity taskEntity = finishedAdapter.getItem(position - 1);
        BookDetailEntity book = taskEntity.book_detail;
        // An inactive student is stopped here; a null book opens nothing.
        if (blockIfInactive(book)) return;
        if (book != null) {
            openBook(task,book);
        }
    }

    public void onAllItemClick(int position) {
        TaskEntity mOperatePointBean = allAdapter.getTaskEntity(position - 1);
        TaskEntity task = allAdapter.getTaskEntity(position - 1);
        BookDetailEntity book = task.book_detail;
        // Inactive students are checked before the start time, so they see the dialog rather than
        // the not-started toast.
        if (blockIfInactive(book)) return;
        if (mOperatePointBean.is_start == 0) {
            showToast("作业将于" + TimeUtils.formatTimestamp(mOperatePointBean.begin_time, "MM月dd日") + "开始，请到时来完成");
            return;
        }
        trackLogger.reportBookDetailWithName(hostActivity,"全部作业",allAdapter.getTaskEntity(position - 1).book_detail);
        openBook(mOperatePointBean,book);
    }

    @Override
    public void showTasks(int type, List<TaskEntity> data) {
        if (TYPE_ALL == type) {
            updateAllTasks(data);
            allWrapperAdapter.notifyDataSetChanged();
            // The counter advances after each delivery, so after refreshAll delivers page 1 the
            // counter is 2 and the next load-more asks for page 2.
            allPage++;
        } else if (TYPE_FINISHED == type) {
            updateFinishedTasks(data);
            finishedWrapperAdapter.notifyDataSetChanged();
            finishedPage++;
        } else {
            // Page 1 replaces the items; any later page appends them.
            if (unfinishedPage == 1) {
                unfinishedAdapter.setItems(data);
            } else {
                unfinishedAdapter.appendItems(data);
            }
            unfinishedWrapperAdapter.notifyDataSetChanged();
            unfinishedPage++;
        }
    }


    @Override
    public void showProgress(int type) {
        if (TYPE_ALL == type) {
            allTasksView.showLoading();
        }
        if (TYPE_FINISHED == type) {
            finishedTasksView.showLoading();
        }
        if (TYPE_UNFINISHED == type) {
            unfinishedTasksView.showLoading();
        }
    }


    private void updateAllTasks(List<TaskEntity> data) {
        List<TaskHomeworkItem> tasks = new ArrayList<>();
        // Maps a download key to the index of its task within this page, not within the whole
        // list.
        LongSparseArray<Integer> downloadingState = new LongSparseArray<>();
        List<DownloadEntity> downloadingBooks = downloadDao.getUnfinishedDownloads();
        for (DownloadEntity downloadEntity : downloadingBooks) {
            for (TaskEntity task : data) {
                // Matches on both book id and a non-empty task id; the break keeps only the first
                // matching task in the page for each download.
                if (task.book_detail.bid == downloadEntity.bid && !TextUtils.isEmpty(downloadEntity.taskId) && task.student_task_id.equals(downloadEntity.taskId)) {
                    long key = downloadEntity.bid;
                    // A numeric task id is joined to the book id as decimal text, for example bid
                    // 12 and taskId "345" give key 12345; a result beyond the range of long makes
                    // parseLong throw NumberFormatException.
                    if (TextUtils.isDigitsOnly(downloadEntity.taskId)) {
                        key = Long.parseLong(downloadEntity.bid + downloadEntity.taskId);
                    }
                    downloadingState.put(key, data.indexOf(task));
                    break;
                }
            }
        }

        List<Boolean> audioFlags = new ArrayList<>();
        for (TaskEntity task : data) {
            if (task.score_detail != null && task.score_detail.voice_paths != null) {
                // The comma-separated voice paths become the task's audio file list used for the
                // readiness check below.
                task.setArrMp3(task.score_detail.voice_paths.split(","));
            }

            String dirName = allAdapter.getBookPrefix(task.book_detail);
            boolean isAudios = FileUtils.isBookAudioReady(task.getArrMp3(), dirName, true);

            // One flag per task, kept in the same order as the items so the adapter can line them
            // up by index.
            audioFlags.add(isAudios);
            // Status 2 items are built with view type 2 and every other status with type 1.
            if (task.status == 2) {
                tasks.add(new TaskHomeworkItem(2, task));
            } else {
                tasks.add(new TaskHomeworkItem(1, task));
            }
        }
        // On page 1 the positions, flags and items are all replaced together; on later pages they
        // are all appended, keeping the three collections aligned.
        if (allPage == 1) {
            allAdapter.replacePositions(downloadingState);
            allAdapter.setCheckStates(audioFlags);
            allAdapter.setItems(tasks);
        } else {
            allAdapter.addPositions(downloadingState);
            allAdapter.appendCheckStates(audioFlags);
            allAdapter.appendItems(tasks);
        }
    }

    /**
     * Same download-key and audio-flag steps as updateAllTasks, but the finished adapter receives
     * the raw task list without wrapper items.
     */
    private void updateFinishedTasks(List<TaskEntity> data) {
        LongSparseArray<Integer> downloadingState = new LongSparseArray<>();
        List<DownloadEntity> downloadingBooks = downloadDao.getUnfinishedDownloads();
        for (DownloadEntity downloadEntity : downloadingBooks) {
            for (TaskEntity task : data) {
                if (task.book_detail.bid == downloadEntity.bid && !TextUtils.isEmpty(downloadEntity.taskId) && task.student_task_id.equals(downloadEntity.taskId)) {
                    long key = downloadEntity.bid;
                    if (TextUtils.isDigitsOnly(downloadEntity.taskId)) {
                        key = Long.parseLong(downloadEntity.bid + downloadEntity.taskId);
                    }
                    downloadingState.put(key, data.indexOf(task));
                    break;
                }
            }
        }

        List<Boolean> audioFlags = new ArrayList<>();
        for (TaskEntity task : data) {
            if (task.score_detail != null && task.score_detail.voice_paths != null) {
                task.setArrMp3(task.score_detail.voice_paths.split(","));
            }

            String dirName = finishedAdapter.getBookPrefix(task.book_detail);
            boolean isAudios = FileUtils.isBookAudioReady(task.getArrMp3(), dirName, true);
            audioFlags.add(isAudios);
        }

        if (finishedPage == 1) {
            finishedAdapter.setIndexMap(downloadingState);
            finishedAdapter.setFlags(audioFlags);
            finishedAdapter.setItems(data);
        } else {
            finishedAdapter.putIndexMap(downloadingState);
            finishedAdapter.appendFlags(audioFlags);
            finishedAdapter.appendItems(data);
        }
    }

    private void initEmptyViews() {
        // Each controller toggles between loading, empty, error and content over the given
        // container and its recycler view.
        allTasksView = new StatusViewController(hostActivity, llTaskAll, lrvTaskAll);
        allTasksView.setEmptyMessage("您的老师还未布置作业，\n可前往读本馆阅读更多~");
        allTasksView.setEmptyIcon(getResources().getDrawable(R.mipmap.empty_task));
        // Retrying from the error or empty state restarts the list at page 1 and passes true to
        // the presenter, unlike pull-to-refresh and load-more.
        allTasksView.setErrorClickListener(view -> {
            allPage = 1;
            taskPresenter.loadPage(allPage, TYPE_ALL, true, subject);
        });
        allTasksView.setEmptyClickListener(view -> {
            allPage = 1;
            taskPresenter.loadPage(allPage, TYPE_ALL, true, subject);
        });
        finishedTasksView = new StatusViewController(hostActivity, llTaskFinished, lrvTaskFinished);
        finishedTasksView.setEmptyMessage("您的老师还未布置作业，\n可前往读本馆阅读更多~");
        finishedTasksView.setEmptyIcon(getResources().getDrawable(R.mipmap.empty_task));
        finishedTasksView.setErrorClickListener(view -> {
            finishedPage = 1;
            taskPresenter.loadPage(finishedPage, TYPE_FINISHED, true, subject);
        });
        finishedTasksView.setEmptyClickListener(view -> {
            finishedPage = 1;
            taskPresenter.loadPage(finishedPage, TYPE_FINISHED, true, subject);
        });
        unfinishedTasksView = new StatusViewController(hostActivity, llTaskUnFinished, lrvTaskUnFinished);
        unfinishedTasksView.setEmptyMessage("暂无已完成作业");
        unfinishedTasksView.setEmptyIcon(getResources().getDrawable(R.mipmap.empty_task));
        unfinishedTasksView.setErrorClickListener(view -> {
            unfinishedPage = 1;
            taskPresenter.loadPage(unfinishedPage, TYPE_UNFINISHED, true, subject);
        });
        unfinishedTasksView.setEmptyClickListener(view -> {
            unfinishedPage = 1;
            taskPresenter.loadPage(unfinishedPage, TYPE_UNFINISHED, true, subject);
        });
    }

    private void initAdapters() {
        allAdapter = new TaskHomeworkAdapter(this, subject, resourceHelper, eventBus, downloadDao, trackLogger, null);
        allWrapperAdapter = new LRecyclerViewAdapter(allAdapter);
        lrvTaskAll.setLayoutManager(new LinearLayoutManager(hostActivity));
        lrvTaskAll.setAdapter(allWrapperAdapter);
        // Load-more requests whatever page the counter currently holds, which showTasks has
        // already advanced.
        lrvTaskAll.setOnLoadMoreListener(() -> taskPresenter.loadPage(allPage, TYPE_ALL, false, subject));
        lrvTaskAll.setOnRefreshListener(() -> {
            allPage = 1;
            if (null != lrvTaskAll) {
                // Clears the no-more flag that showStars may have set, so load-more works again
                // after the refresh.
                lrvTaskAll.setNoMore(false);
            }
            taskPresenter.loadPage(allPage, TYPE_ALL, false, subject);
        });
        allAdapter.setOnItemClickListener((view, position) -> onAllItemClick(position));

        finishedAdapter = new TaskFinishAdapter(this, subject, resourceHelper, eventBus, downloadDao, trackLogger);
        finishedWrapperAdapter = new LRecyclerViewAdapter(finishedAdapter);
        lrvTaskFinished.setLayoutManager(new LinearLayoutManager(hostActivity));
        lrvTaskFinished.setAdapter(finishedWrapperAdapter);

        lrvTaskFinished.setOnLoadMoreListener(() -> taskPresenter.loadPage(finishedPage, TYPE_FINISHED, false, subject));
        lrvTaskFinished.setOnRefreshListener(() -> {
            finishedPage = 1;
            if (null != lrvTaskFinished) {
                lrvTaskFinished.setNoMore(false);
            }
            taskPresenter.loadPage(finishedPage, TYPE_FINISHED, false, subject);
        });
        finishedAdapter.setOnItemClickListener((view, position) -> onFinishedItemClick(position));

        // Unlike the other two adapters, this one receives only the host activity and the tracker.
        unfinishedAdapter = new UnfinishedTaskAdapter(hostActivity,trackLogger);
        unfinishedWrapperAdapter = new LRecyclerViewAdapter(unfinishedAdapter);
        lrvTaskUnFinished.setLayoutManager(new LinearLayoutManager(hostActivity));
        lrvTaskUnFinished.setAdapter(unfinishedWrapperAdapter);

        lrvTaskUnFinished.setOnLoadMoreListener(() -> taskPresenter.loadPage(unfinishedPage, TYPE_UNFINISHED, false, subject));
        lrvTaskUnFinished.setOnRefreshListener(() -> {
            unfinishedPage = 1;
            if (null != lrvTaskUnFinished) {
                lrvTaskUnFinished.setNoMore(false);
            }
            taskPresenter.loadPage(unfinishedPage, TYPE_UNFINISHED, false, subject);
        });
        unfinishedAdapter.setOnItemClickListener((view, position) -> onUnfinishedItemClick(position));
    }

    private boolean blockIfInactive(BookDetailEntity book) {
        // Blocks only when the cached student exists and is_active is 0; a null student is never
        // blocked.
        if (null != student && student.is_active == 0) {
            // The subject is compared as text; subject 3 shows the expired dialog, 1 shows the
            // lock dialog, and any other subject shows nothing yet still returns true.
            if ("3".equals(book.subject + "")) {
                DialogFactory.showExpiredDialog(hostActivity);
            } else if ("1".equals(book.subject + "")) {
                DialogFactory.showLockDialog(hostActivity);
            }
            return true;
        }

        return false;
    }

    @Override
    public void setPageSize() {
        // Each list loads 15 items per page after the base page size is applied.
        super.setPageSize();
        if (null != lrvTaskAll) {
            lrvTaskAll.setPageSize(15);
        }

        if (null != lrvTaskFinished) {
            lrvTaskFinished.setPageSize(15);
        }
        if (null != lrvTaskUnFinished) {
            lrvTaskUnFinished.setPageSize(15);
        }
    }

    @Override
    public void showPosition(int position) {
        if (TYPE_ALL == position) {
            allTasksView.showEmpty();
        }
        if (TYPE_FINISHED == position) {
            finishedTasksView.showEmpty();
        }
        if (TYPE_UNFINISHED == position) {
            unfinishedTasksView.showEmpty();
        }
    }

    /**
     * subject 为 3 时打开 BookDetailActivity，否则打开 BookDetailChineseActivity
     */
    private void openBook(TaskEntity entity, BookDetailEntity book) {
        // pubId is recorded even when book is null and nothing opens.
        pubId = entity.pub_id;
        if (null != book) {
            if ("3".equals(book.subject + "")) {
                // Both screens receive "task" as the source together with the student task id.
                BookDetailActivity.start(hostActivity, book.bid, "task", entity.student_task_id);
            } else {
                BookDetailChineseActivity.newIntentBuilder(hostActivity, book.bid, "task")
                        .setTaskId(entity.student_task_id).start();
            }
        }
    }

    @Override
    public void showStars(int type) {
        if (TYPE_ALL == type) {
            if (null != lrvTaskAll) {
                // Marks the list as having no more pages, which stays in effect until a
                // pull-to-refresh clears it.
                lrvTaskAll.setNoMore(true);
            }
        }
        if (TYPE_FINISHED == type) {
            if (null != lrvTaskFinished) {
                lrvTaskFinished.setNoMore(true);
            }
        }
        if (TYPE_UNFINISHED == type) {
            if (null != lrvTaskUnFinished) {
                lrvTaskUnFinished.setNoMore(true);
            }
        }
    }

    @Override
    public void showScore(int type) {
        if (TYPE_ALL == type) {
            allTasksView.showContent();
        }
        if (TYPE_FINISHED == type) {
            finishedTasksView.showContent();
        }
        if (TYPE_UNFINISHED == type) {
            unfinishedTasksView.showContent();
        }
    }
}
