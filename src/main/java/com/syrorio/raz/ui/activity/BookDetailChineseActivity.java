/*
 * Shows the detail page for one book. It reads the book id, type name, task id and activity id
 * from the launching intent and asks the injected presenter to load the book. The presenter calls
 * back into showBookRemoved, which fills the page, stores the entity in bookDetail and subscribes
 * to the download stream for the book's zip file. The download button does one of three things: it
 * opens the reader when the book is already on disk, shows a notice when there is no zip URL, or
 * starts a download whose filtered events drive the progress bar, the button text and an unzip
 * step that opens the reader.
 */
package com.syrorio.raz.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sackcentury.shinebuttonlib.ShineButton;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.syrorio.raz.R;
import com.syrorio.raz.customview.dialog.CommonDialog;
import com.syrorio.raz.customview.dialog.DialogFactory;
import com.syrorio.raz.customview.observablescrollview.MyNestedScrollView;
import com.syrorio.raz.customview.roundedimageview.RoundedImageView;
import com.syrorio.raz.data.LocalStore;
import com.syrorio.raz.presenter.BookDetailPresenter3;
import com.syrorio.raz.view.BookActionView;
import com.syrorio.raz.ui.service.AudioPlayerService;
import com.syrorio.raz.callback.PlaybackListener;
import com.syrorio.raz.util.ImageUtils;
import com.syrorio.raz.util.CachePaths;
import com.syrorio.raz.util.DisplayUtils;
import com.syrorio.raz.util.EventTracker;
import com.syrorio.raz.util.FileUtils;
import com.syrorio.raz.util.LogUtils;
import com.syrorio.raz.util.ScreenUtil;
import com.syrorio.raz.util.ServiceUtils;
import com.syrorio.raz.util.UserPrefs;
import com.syrorio.raz.util.download.DownloadLauncher;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.List;

import javax.inject.Inject;

import com.syrorio.raz.util.download.CacheManager;
import raz.syrorio.razcommonlib.entity.BookDetailEntity;
import raz.syrorio.razcommonlib.entity.DownloadBean;

import zlc.season.rxdownload2.entity.DownloadStatus;

public class BookDetailChineseActivity extends BaseLoadingActivity implements BookActionView {
    @BindView(R.id.clRoot)
    ConstraintLayout clRoot;
    @BindView(R.id.scrollView)
    MyNestedScrollView scrollView;
    @BindView(R.id.clPortrait)
    ConstraintLayout clPortrait;
    @BindView(R.id.rivPortraitPic)
    RoundedImageView rivPortraitPic;
    @BindView(R.id.ivPortraitTask)
    ImageView ivPortraitTask;
    @BindView(R.id.clLandscape)
    ConstraintLayout clLandscape;
    @BindView(R.id.sbCollect)
    ShineButton sbCollect;
    @BindView(R.id.collectHandle)
    View collectHandle;
    @BindView(R.id.tvBookName)
    TextView tvBookName;
    @BindView(R.id.tvTheme)
    TextView tvTheme;
    @BindView(R.id.tvWordCount)
    TextView tvWordCount;
    @BindView(R.id.tvAuthor)
    TextView tvAuthor;
    @BindView(R.id.tvPublisher)
    TextView tvPublisher;
    @BindView(R.id.tvIntroduction)
    TextView tvIntroduction;
    @BindView(R.id.tvRecommendReason)
    TextView tvRecommendReason;
    @BindView(R.id.tvDownload)
    TextView tvDownload;
    @BindView(R.id.pbDownloadRate)
    ProgressBar pbDownloadRate;
    @BindView(R.id.tvQuiz)
    TextView tvQuiz;
    @BindView(R.id.buttonOffset)
    Space buttonOffset;
    @BindView(R.id.tvQuizScore)
    TextView tvQuizScore;
    @BindView(R.id.tvPublishTitle)
    TextView tvPublishTitle;
    @BindView(R.id.tvCommendTitle)
    TextView tvCommendTitle;

    @Inject
    BookDetailPresenter3 detailPresenter;

    @Inject
    CacheManager downloadService;

    @Inject
    UserPrefs userSession;

    @Inject
    LocalStore downloadTaskDao;

    @Inject
    EventTracker analyticsTracker;

    /**
     * Scroll offset in pixels for 88dp, set in initData; the scroll callback compares scrollY
     * against it to decide whether the toolbar title shows the book name.
     */
    private int scrollThreshold;
    /**
     * Remembers what the toolbar title shows, so the scroll callback only calls setText when the
     * threshold is crossed, not on every scroll event.
     */
    private boolean titleShown;

    /**
     * Null until the presenter delivers the book through showBookRemoved. The scroll callback
     * checks for null, while the click handlers rely on their views staying disabled until then.
     */
    private BookDetailEntity bookDetail;

    private int bookId;
    private String typeName;
    /**
     * -1 means no activity id. readIntentExtras uses the same default, and showTaskReminder only
     * offers the homework dialog when the value is -1.
     */
    private int actId = -1;
    private String taskId;

    /**
     * Set to "book_" plus the book id in showBookRemoved. It names the downloaded zip in
     * startDownload and is the key passed to unzipBook.
     */
    private String bookKey;
    private DownloadBean downloadBean;
    /**
     * Integer percent of the last accepted download event; the download filter compares each new
     * event against it.
     */
    private int lastPercent;
    /**
     * Current download-event subscription. It is replaced each time subscribeDownloadEvents runs
     * and disposed in onDestroy.
     */
    private Disposable downloadDisposable;


    /**
     * Builds the launch intent. Its extra keys "bid", "typeName", "taskId" and "actId" must match
     * the keys readIntentExtras reads back.
     */
    public static class BookDetailIntentBuilder extends BaseActivity.IntentLauncher {

        private int bookId;
        private String typeName;
        private String taskId;
        /**
         * Defaults to -1, so an intent built without setActId carries the same no-activity value
         * that readIntentExtras assumes.
         */
        private int actId = -1;
        private boolean newTaskFlag;

        public BookDetailIntentBuilder(Context context, int bookId, String typeName) {
            super(context);
            this.bookId = bookId;
            this.typeName = typeName;
        }

        public BookDetailChineseActivity.BookDetailIntentBuilder setTaskId(String taskId) {
            this.taskId = taskId;
            return this;
        }

        public BookDetailChineseActivity.BookDetailIntentBuilder setActId(int actId) {
            this.actId = actId;
            return this;
        }

        /**
         * Makes createIntent set FLAG_ACTIVITY_NEW_TASK, which Android requires when the starting
         * context is not an activity.
         */
        public BookDetailChineseActivity.BookDetailIntentBuilder withNewTask() {
            newTaskFlag = true;
            return this;
        }

        @Override
        public Intent createIntent() {
            Intent intent = new Intent(context, BookDetailChineseActivity.class);
            // taskId and typeName may be null; they are still put as string extras, and
            // getStringExtra then reads them back as null.
            intent.putExtra("bid", bookId).
                    putExtra("typeName", typeName).
                    putExtra("taskId", taskId).
                    putExtra("actId", actId);

            if (newTaskFlag) {
                // setFlags replaces the intent's flags instead of adding to them.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            return intent;
        }
    }

    public static BookDetailChineseActivity.BookDetailIntentBuilder newIntentBuilder(Context context, int bookId, String typeName) {
        return new BookDetailChineseActivity.BookDetailIntentBuilder(context, bookId, typeName);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_book_detail_chinese;
    }

    @Override
    public void initViews() {
        // initData uses the injected presenter and the other @Inject fields, so this injection has
        // to happen before initData runs.
        activityComponent.inject(this);
    }

    @Override
    protected void initData() {
        setImmersiveFlags(true, false);
        // The view is attached before loadBookDetail so the presenter's results can call back into
        // this activity.
        detailPresenter.attachView(this);
        stopAudioService();

        // The extras must be read first, because loadBookDetail uses bookId, actId and taskId.
        readIntentExtras();
        detailPresenter.loadBookDetail(bookId, actId, taskId);

        // The controls stay disabled until showBookRemoved enables them, because click
        // dereferences bookDetail.
        setClickEnabled(false);

        // The bar starts full when FileUtils reports the book present, otherwise empty. click uses
        // the same check to decide between opening the reader and downloading.
        int percent = FileUtils.isBookCoverExists(bookId) ? 100 : 0;
        pbDownloadRate.setProgress(percent);

        ivRightIcon.setVisibility(View.INVISIBLE);

        scrollThreshold = ScreenUtil.dp2px(88);
        // The callback is registered again each time initData runs, including on reuse through
        // onNewIntent.
        scrollView.setScrollViewCallbacks((scrollY, firstScroll, dragging) -> {
            BookDetailEntity book = bookDetail;
            // Scroll events before the book has loaded are ignored, since the title text comes
            // from it.
            if (book == null) return;
            if (scrollY >= scrollThreshold) {
                if (!titleShown) {
                    titleShown = true;
                    tvTitleTitle.setText(book.book_name);
                }
            } else {
                if (titleShown) {
                    titleShown = false;
                    tvTitleTitle.setText("");
                }
            }
        });
    }

    /**
     * Sends a "stop_service" action to the audio player service, but only when ServiceUtils
     * reports the service running.
     */
    private void stopAudioService() {
        if (ServiceUtils.isPlayerServiceRunning(this.context)) {
            Context context = this.context;
            ServiceUtils.sendServiceAction(context, "stop_service", new Intent(context, AudioPlayerService.class));
        }
    }

    /**
     * Joins theme names with "/" between them: ["A","B","C"] gives "A/B/C", and an empty list
     * gives "".
     */
    public String joinThemes(List<String> themes) {
        StringBuilder sb = new StringBuilder();
        for (String theme : themes) {
            if (themes.indexOf(theme) == 0) {
                sb.append(theme);
            } else {
                sb.append("/").append(theme);
            }
        }
        return sb.toString();
    }

    /**
     * Switches all four tap targets together. showBookRemoved later enables them one by one
     * instead.
     */
    private void setClickEnabled(boolean clickable) {
        sbCollect.setEnabled(clickable);
        collectHandle.setEnabled(clickable);
        tvDownload.setEnabled(clickable);
        tvQuiz.setEnabled(clickable);
    }

    /**
     * Bound through the generated view binding; a view disabled by setClickEnabled delivers no
     * taps here.
     */
    @OnClick({R.id.collectHandle, R.id.tvDownload,
            R.id.tvQuiz})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.collectHandle:
                // is_collection 1 means collected, so a tap asks the presenter to remove the book.
                // The presenter's result then flips the flag through showReadStart or showReadEnd.
                if (bookDetail.is_collection == 1) {
                    detailPresenter.removeFavorite("" + bookId);
                } else {
                    detailPresenter.addFavorite("" + bookId);
                }
                break;
            case R.id.tvDownload:
                // The book is already on disk, so the reader opens with no download.
                if (FileUtils.isBookCoverExists(bookId)) {
                    analyticsTracker.report(context, "语文绘本详情--点击在线畅读");
                    ChReadActivity.start(this, bookDetail, taskId, actId);
                } else {
                    // An empty zip URL means there is nothing to download, so only the notice
                    // dialog appears.
                    if (TextUtils.isEmpty(bookDetail.zipfile)) {
                        CommonDialog dialog = DialogFactory.buildCommonDialog(this, 0, "", "此读本篇幅较长，建议购买实体书籍阅读，如已阅读完毕，请点击“开始答题”完成读本学习", "我知道了", false, null);
                        dialog.setShowTitleDivider(false);
                        dialog.show();
                    } else {
                        startDownload();
                        // Stays disabled during the download. handleDownloadEvent enables it again
                        // on flag 9996, or in the unzip listener's onStart after flag 9995.
                        tvDownload.setEnabled(false);
                    }
                }
                break;
            case R.id.tvQuiz:
                analyticsTracker.report(context, "语文绘本详情--点击答题挑战");
                QuizCNActivity.start(context, bookDetail, actId, 0);
                break;
            default:
                break;
        }
    }

    private void startDownload() {
        // Re-arms the one-time out-of-space toast for this download attempt.
        canShowSpaceError = true;
        // 下载事件已在 showBookRemoved 里订阅
        if (downloadService.isReady()) {
            DownloadLauncher.getInstance().checkPermissionAndDownload(context, userSession.is4GDown(), downloadService, bookDetail.zipfile, bookKey + ".zip", CachePaths.getCacheSubDir("/bookReading") + "/");
        } else {
            downloadService.runWhenReady(() -> {
                DownloadLauncher.getInstance().checkPermissionAndDownload(context, userSession.is4GDown(), downloadService, bookDetail.zipfile, bookKey + ".zip", CachePaths.getCacheSubDir("/bookReading") + "/");
            });
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent is needed so that readIntentExtras, called from initData, reads the new extras
        // instead of the original intent's.
        setIntent(intent);
        // Re-runs the whole setup: it loads the new book, resets the controls and re-registers the
        // scroll callback.
        initData();
    }

    @Override
    protected void onDestroy() {
        // Disposing stops download events from reaching this activity's views after it is
        // destroyed.
        if (downloadDisposable != null) {
            downloadDisposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    public void showReadStart() {
        // Marks the book as not collected and unchecks the button; click reads this flag to choose
        // between add and remove on the next tap.
        bookDetail.is_collection = 0;
        sbCollect.setChecked(false);
        showToast("已取消收藏");
    }

    @Override
    public void showReadEnd() {
        // Marks the book as collected; the next tap on collectHandle will then ask the presenter
        // to remove it.
        bookDetail.is_collection = 1;
        sbCollect.setChecked(true, true);
        showToast("收藏成功");
    }


    /**
     * Lays out the bottom buttons according to whether the book has quiz questions.
     */
    private void updateQuizLayout(BookDetailEntity bookDetail) {
        // A null or empty quiz list hides the quiz button and the score, then centers the progress
        // bar and download button by constraining both of their sides to the root.
        if (bookDetail.quiz == null || bookDetail.quiz.size() == 0) {
            tvQuiz.setVisibility(View.GONE);
            tvQuizScore.setVisibility(View.GONE);
            ConstraintSet constraintSet = new ConstraintSet();
            constraintSet.clone(clRoot);
            constraintSet.connect(pbDownloadRate.getId(), ConstraintSet.START, clRoot.getId(), ConstraintSet.START);
            constraintSet.connect(pbDownloadRate.getId(), ConstraintSet.END, clRoot.getId(), ConstraintSet.END);
            constraintSet.connect(tvDownload.getId(), ConstraintSet.START, clRoot.getId(), ConstraintSet.START);
            constraintSet.connect(tvDownload.getId(), ConstraintSet.END, clRoot.getId(), ConstraintSet.END);
            constraintSet.applyTo(clRoot);
            ConstraintLayout.LayoutParams layoutParam = new ConstraintLayout.LayoutParams(DensityUtil.dp2px(160), DensityUtil.dp2px(40));
            layoutParam.leftMargin = DensityUtil.dp2px(DisplayUtils.getScreenWidth(context) / 2 - DensityUtil.dp2px(80));
        } else {
            tvQuiz.setVisibility(View.VISIBLE);
            tvQuiz.setBackgroundResource(R.drawable.gradient_ch_end_btn_bg);
            tvQuiz.setEnabled(true);
            ConstraintSet constraintSet = new ConstraintSet();
            constraintSet.clone(clRoot);
            // With a quiz, the end edges of the progress bar and download button attach to the
            // start of the buttonOffset spacer, which leaves room for the quiz button.
            constraintSet.connect(pbDownloadRate.getId(), ConstraintSet.END, buttonOffset.getId(), ConstraintSet.START);
            constraintSet.connect(tvDownload.getId(), ConstraintSet.END, buttonOffset.getId(), ConstraintSet.START);
            constraintSet.applyTo(clRoot);
            // For example, quiz_score 3 with 5 questions shows "上一次成绩：3/5".
            tvQuizScore.setText(TextUtils.concat("上一次成绩：", String.valueOf(bookDetail.quiz_score), "/", String.valueOf(bookDetail.quiz.size())));
        }
    }

    @Override
    public void showBookCollected(BookDetailEntity bookDetail) {
        // Only refreshes the quiz button layout; the rest of the page is left as it is.
        updateQuizLayout(bookDetail);
    }

    @Override
    public void showBookRemoved(BookDetailEntity bookDetail) {
        // Reports the detail view to analytics along with the entity.
        analyticsTracker.reportBookDetailWithName(context, "语文绘本详情", bookDetail);

        // Only the portrait container is used; the landscape one is hidden.
        clPortrait.setVisibility(View.VISIBLE);
        clLandscape.setVisibility(View.GONE);

        ImageUtils.loadImage(this, bookDetail.pic, rivPortraitPic);
        // The task badge is only made visible here; when there is no task id, this method leaves
        // it as it was.
        if (!TextUtils.isEmpty(taskId)) {
            ivPortraitTask.setVisibility(View.VISIBLE);
        }
        tvBookName.setText(bookDetail.book_name);
        tvTheme.setText(joinThemes(bookDetail.theme_info));
        int wordCount = bookDetail.words_num;
        // A word count of zero hides the field instead of showing "字数：0".
        if (wordCount == 0) {
            tvWordCount.setVisibility(View.GONE);
        } else {
            tvWordCount.setText(TextUtils.concat("字数：", String.valueOf(wordCount)));
        }
        tvAuthor.setText(bookDetail.author);
        tvIntroduction.setText(bookDetail.intro);

        // The publisher and recommendation sections each hide their title and their text together
        // when the value is empty.
        if (TextUtils.isEmpty(bookDetail.press)) {
            tvPublishTitle.setVisibility(View.GONE);
            tvPublisher.setVisibility(View.GONE);
        } else {
            tvPublishTitle.setVisibility(View.VISIBLE);
            tvPublisher.setVisibility(View.VISIBLE);
            tvPublisher.setText(bookDetail.press);
        }

        if (TextUtils.isEmpty(bookDetail.recommend_reason)) {
            tvCommendTitle.setVisibility(View.GONE);
            tvRecommendReason.setVisibility(View.GONE);
        } else {
            tvCommendTitle.setVisibility(View.VISIBLE);
            tvRecommendReason.setVisibility(View.VISIBLE);
            tvRecommendReason.setText(bookDetail.recommend_reason);
        }
        sbCollect.setChecked(bookDetail.is_collection == 1);

        // Stored only after the views are filled. From this point the scroll callback and the
        // click handlers can use it.
        this.bookDetail = bookDetail;
        bookKey = "book_" + bookId;
        downloadBean = DownloadLauncher.toDownloadBean(bookDetail);
        // Subscribes before any tap on download, so the handlers are in place by the time
        // startDownload starts the transfer.
        subscribeDownloadEvents();
        sbCollect.setEnabled(true);
        collectHandle.setEnabled(true);
        // Without a zip the button turns grey but stays enabled, so a tap still shows the notice
        // dialog.
        if (TextUtils.isEmpty(bookDetail.zipfile)) {
            tvDownload.setBackgroundResource(R.drawable.round_fill_dcdcdc_r25);
        }
        tvDownload.setEnabled(true);
        updateQuizLayout(bookDetail);
        showTaskReminder();
    }

    /**
     * When the page was opened without an activity (actId -1) and the entity has a student task
     * id, a dialog asks whether to do the homework. Cancel clears both task ids. Confirm adopts
     * the entity's id as taskId and reloads the book. Otherwise, a task id from the intent is
     * copied into the entity.
     */
    private void showTaskReminder() {
        if (actId == -1 && !TextUtils.isEmpty(bookDetail.student_task_id)) {
            DialogFactory.createCancelOkDialog(context, "作业提醒", "此读本是老师给你布置的作业，需要重新阅读后老师才能收到你的作业成绩，快开始吧！", "马上完成", "暂不", false, new DialogFactory.DialogCallback() {
                @Override
                public void onCancel() {
                    taskId = "";
                    bookDetail.student_task_id = "";
                }

                @Override
                public void onConfirm() {
                    if (!TextUtils.isEmpty(bookDetail.student_task_id)) {
                        taskId = bookDetail.student_task_id;
                    }
                    // The reload reaches showBookRemoved again, which rebuilds the page and runs
                    // showTaskReminder once more.
                    detailPresenter.loadBookDetail(bookId, actId, taskId);
                }
            }).show();
        } else if (!TextUtils.isEmpty(taskId)) {
            // Carries the intent's task id in the entity, which is passed on to the reader and the
            // quiz.
            bookDetail.student_task_id = taskId;
        }
    }

    private void readIntentExtras() {
        // Missing extras fall back to a bid of 0, an actId of -1 and null strings.
        bookId = getIntent().getIntExtra("bid", 0);
        typeName = getIntent().getStringExtra("typeName");
        taskId = getIntent().getStringExtra("taskId");
        actId = getIntent().getIntExtra("actId", -1);
    }

    @SuppressLint("CheckResult")
    private void subscribeDownloadEvents() {
        // Disposing the previous subscription keeps repeated showBookRemoved calls, after a reload
        // or onNewIntent, from stacking handlers.
        if (downloadDisposable != null) {
            downloadDisposable.dispose();
        }
        // The filter runs before observeOn, so it executes on whatever thread the download service
        // emits on, and only the subscribe handler runs on the main thread.
        downloadDisposable = downloadService.download(bookDetail.zipfile)
                .filter(event -> {
                    // drop events whose progress went backwards unless they carry one of these flags
                    int percentNumber = (int) event.getDownloadStatus().getPercentNumber();
                    // For example, with lastPercent at 40, an event at 30 with flag 9993 is
                    // dropped, while the same event with flag 9995 passes and resets lastPercent
                    // to 30.
                    if (percentNumber - lastPercent < 0 &&
                            event.getFlag() != 9995 && event.getFlag() != 9992 && event.getFlag() != 9991 && event.getFlag() != 9996) {
                        return false;
                    }
                    lastPercent = percentNumber;
                    return true;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(event -> {
                    LogUtils.logDebug("收到语文读本下载任务事件");
                    // The error message must match exactly. Only the first out-of-space error
                    // after startDownload shows the toast; any later one, and every other event,
                    // goes to handleDownloadEvent.
                    if (event.getError() != null && "ftruncate failed: ENOSPC (No space left on device)".equals(event.getError().getMessage()) && canShowSpaceError) {
                        canShowSpaceError = false;
                        showToast(getResources().getString(R.string.download_space_not_enough));
                    } else {
                        handleDownloadEvent(event.getFlag(), event.getDownloadStatus());
                    }
                });
    }

    /**
     * Makes the out-of-space toast appear at most once per startDownload, which sets this flag
     * back to true.
     */
    private boolean canShowSpaceError = true;

    /**
     * Maps the event flag to progress, text and stored-status updates; a flag not listed here is
     * ignored.
     */
    private void handleDownloadEvent(int flag, DownloadStatus status) {
        switch (flag) {
            case 9991:
                // Stores status 1 for this book's DownloadBean in the local store.
                DownloadLauncher.getInstance().updateStatus(downloadTaskDao, downloadBean, 1);
                break;
            case 9992:
            case 9993:
                // The percent is cut down to an int: 42.7 becomes 42 and shows as "42%".
                int rate = (int) status.getPercentNumber();
                pbDownloadRate.setProgress(rate);
                tvDownload.setText(TextUtils.concat(String.valueOf(rate), "%"));
                break;
            case 9995:
                pbDownloadRate.setProgress(100);
                tvDownload.setText(R.string.book_detail_start_read);

                // Subscribed with no handlers, so the result and any error of markDownloaded are
                // not observed here.
                downloadService.markDownloaded(bookDetail.zipfile, false).subscribe();
                // The listener's onStart enables the button, stores status 4 and opens the reader;
                // its onStop only logs a warning.
                DownloadLauncher.getInstance().unzipBook(bookKey, new PlaybackListener() {

                    @Override
                    public void onStart() {
                        tvDownload.setEnabled(true);
                        DownloadLauncher.getInstance().updateStatus(downloadTaskDao, downloadBean, 4);
                        // The reader opens only while this activity is on top, so a completion in
                        // the background does not switch screens.
                        if (DisplayUtils.isTopActivity(BookDetailChineseActivity.class.getName())) {
                            ChReadActivity.start(context, bookDetail, taskId, actId);
                        }
                    }

                    @Override
                    public void onStop() {
                        LogUtils.logWarning("语文读本文件解压失败");
                    }

                    @Override
                    public void onSeek(int position) {
                    }
                });
                break;
            case 9996:
                // Resets the bar to empty and enables the button again.
                pbDownloadRate.setProgress(0);
                tvDownload.setText(R.string.book_detail_start_read);
                tvDownload.setEnabled(true);
                break;
            default:
                break;
        }
    }
}
