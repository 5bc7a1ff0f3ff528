/*
 * Displays a book as a swipeable run of pages and records the reading session through a presenter
 * when the reader leaves or reaches the end. initView attaches both presenters, reads the launch
 * extras and then asks for storage read permission. Only a granted permission builds the pager
 * adapter and the title bar animations; a denial closes the screen. The title bar slides in and
 * out and hides itself five seconds after each appearance. Back presses report an unfinished read
 * and dragging past the last page reports a finished one. setVisible, the VisibilityCallback hook,
 * then closes the screen, and after a finished read it also opens the end screen and posts a quiz
 * update event.
 */
package com.syrorio.raz.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.BasePermissionListener;
import com.syrorio.raz.R;
import com.syrorio.raz.customview.QuestionDialogManager;
import com.syrorio.raz.customview.ScaleFadePageTransformer;
import com.syrorio.raz.adapter.ChReadPagerAdapter;
import com.syrorio.raz.presenter.CommitPresenter;
import com.syrorio.raz.presenter.QuestionPresenter;
import com.syrorio.raz.view.QuestionView;
import com.syrorio.raz.view.VisibilityCallback;
import com.syrorio.raz.util.ColorUtils;
import com.syrorio.raz.util.EventTracker;
import com.syrorio.raz.util.ToastUtils;
import com.syrorio.raz.util.UserPrefs;
import com.syrorio.raz.util.event.QuizUpdateEvent;

import com.syrorio.raz.util.AppState;
import app.util.RxBus;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import raz.syrorio.razcommonlib.entity.BookDetailEntity;
import raz.syrorio.razcommonlib.entity.QuestionEntity;

/**
 * 阅读界面： 中文阅读，阅读界面
 */

public class ChReadActivity extends BaseLoadingActivity implements ViewPager.OnPageChangeListener, VisibilityCallback, QuestionView {

    @BindView(R.id.viewPager)
    ViewPager viewPager;

    @BindView(R.id.textPageNumber)
    TextView tvPageNumber;

    @BindView(R.id.rlTitle)
    RelativeLayout rlTitle;

    @BindView(R.id.ivContent)
    ImageView ivContent;

    @BindView(R.id.flBlueFilter)
    FrameLayout flBlueFilter;

    /**
     * Stays null until the storage permission is granted, because it is only created in that
     * callback.
     */
    ChReadPagerAdapter adapter;
    /**
     * Built as "book_" plus the book id in readIntentExtras, for example "book_57" for id 57, and
     * handed to the adapter; it stays null when no book detail was passed.
     */
    String bookKey;
    BookDetailEntity bookDetail;
    String taskId;
    int actId;
    long startTime;
    /**
     * Filled by showQuestions; submitQuestions edits these same objects before handing them to the
     * dialog.
     */
    private List<QuestionEntity> questions = new ArrayList<>();
    /**
     * Falls back to 4 only when the intent carries no book detail; otherwise it is the size of the
     * book's page list. It drives the "n/total" label and the last-page test in onPageScrolled.
     */
    int pageCount = 4;

    /**
     * Tracks whether the title bar is shown, so that toggleTitle can pick between hiding and
     * showing it.
     */
    boolean titleVisible = true;
    TranslateAnimation showTitleAnimation;
    TranslateAnimation hideTitleAnimation;

    @Inject
    QuestionPresenter questionPresenter;

    @Inject
    CommitPresenter readRecordPresenter;

    @Inject
    UserPrefs eyeProtectManager;

    @Inject
    EventTracker taskReporter;

    /**
     * 1 selects portrait in onResume and any other value selects landscape; the default of 2 stays
     * when no book detail arrives.
     */
    int orientation = 2;
    /**
     * Cleared after the first finished report, so that further drags on the last page do not
     * report again.
     */
    boolean reportPending = true;
    /**
     * True only while the pager is in the dragging scroll state, which onPageScrollStateChanged
     * tests as state 1.
     */
    boolean isDragging;
    /**
     * Zero-based index of the selected page; reports and question submits send it plus one.
     */
    int currentPage;
    private QuestionDialogManager questionDialog;
    /**
     * Holds the flag last passed to reportReadStatus; setVisible reads it to choose whether to
     * open the end screen.
     */
    boolean readFinished;


    @Override
    public int getLayoutResId() {
        return R.layout.act_ch_look;
    }


    @Override
    protected void initView() {
        // The presenters are attached before any request is made, so that their results can reach
        // this view through the QuestionView and VisibilityCallback methods.
        readRecordPresenter.attachView(this);
        questionPresenter.attachView(this);
        // Asks for question data under the code "2"; the result arrives in showQuestions. The text
        // screen uses "3" instead.
        questionPresenter.loadErrorTypes("2");

        // Must run before the permission check, because the granted branch builds the adapter from
        // pageCount and bookKey.
        readIntentExtras();

        // Start of the session in whole seconds since the epoch; it is sent with every read
        // report.
        startTime = System.currentTimeMillis() / 1000;

        Dexter.withActivity(this)
                .withPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                .withListener(new BasePermissionListener() {
                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse response) {
                        // With a 12-page book this builds a 12-page adapter, labels the screen
                        // "1/12" and opens on the first page.
                        adapter = new ChReadPagerAdapter(getSupportFragmentManager(), pageCount, bookKey);
                        viewPager.setAdapter(adapter);
                        viewPager.setPageTransformer(true, new ScaleFadePageTransformer());
                        tvPageNumber.setText("1/" + pageCount);
                        viewPager.setCurrentItem(0);
                        initAnimations();
                        // The title is shown on entry and then hides itself after 5000 ms.
                        scheduleHideTitle(5000);
                    }
                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse response) {
                        // Without the permission no adapter is built, so the screen closes instead
                        // of showing an empty pager.
                        finish();
                    }
                    @Override
                    public void onPermissionRationaleShouldBeShown(PermissionRequest request, PermissionToken token) {
                        // no rationale is shown; the request is continued
                        token.continuePermissionRequest();
                    }
                }).check();

        // Registered whether or not the permission is granted; page changes update the label and
        // currentPage.
        viewPager.addOnPageChangeListener(this);
        applyEyeProtection();
        showGuide();

        // Created last; submitQuestions relies on it, and showEmptyQuestions dismisses its
        // dialogs.
        questionDialog = new QuestionDialogManager();
    }

    private void initAnimations() {
        // Moves the bar from one full own height above its place (-1) down to its place (0);
        // fillAfter keeps it at the end position.
        showTitleAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, -1,
                Animation.RELATIVE_TO_SELF, 0);
        showTitleAnimation.setDuration(300);
        showTitleAnimation.setFillAfter(true);
        showTitleAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                titleVisible = true;
                // Each time the bar finishes sliding in, the five-second auto-hide starts again.
                scheduleHideTitle(5000);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        // The reverse movement, from its place up by one full own height.
        hideTitleAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, -1);
        hideTitleAnimation.setDuration(300);
        hideTitleAnimation.setFillAfter(true);
        hideTitleAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Marked GONE once it is off-screen; resetSystemUi makes it VISIBLE again before
                // sliding it back in.
                rlTitle.setVisibility(View.GONE);
                titleVisible = false;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    private void applyEyeProtection() {
        // With the blue filter preference on, a tinted overlay of level 50 covers the page. The
        // centered toast appears at most once while the AppState flag stays set.
        if (eyeProtectManager.isBlueFilter()) {
            flBlueFilter.setVisibility(View.VISIBLE);
            flBlueFilter.setBackgroundColor(ColorUtils.getLevelColor(50));

            if (!AppState.eyeCareToastShown) {
                ToastUtils.showCenterToast("\u60a8\u5df2\u8fdb\u5165\u62a4\u773c\u6a21\u5f0f");
                AppState.eyeCareToastShown = true;
            }
        }
    }

    private void showGuide() {
        // Both guide animations are forced to 300 ms, whatever the anim resources define.
        Animation enterAnimation = AnimationUtils.loadAnimation(context, R.anim.fade_in);
        enterAnimation.setDuration(300);
        Animation exitAnimation = AnimationUtils.loadAnimation(context, R.anim.fade_out);
        exitAnimation.setDuration(300);

        // The label names this guide to the guide library, and the guide page cannot be dismissed
        // by tapping anywhere; its layout's ivFinish view is passed to setLayoutRes.
        com.app.hubert.guide.NewbieGuide.with(this)
                .setLabel("guid_cn_book_read")
                .addGuidePage(com.app.hubert.guide.model.GuidePage.newInstance()
                        .setEverywhereCancelable(false)
                        .setLayoutRes(R.layout.layout_guid_cn_book_read, new int[]{R.id.ivFinish})
                        .setEnterAnimation(enterAnimation)
                        .setExitAnimation(exitAnimation)
                ).show();
    }

    private void readIntentExtras() {
        // With no book_detail extra the method returns early, so orientation stays 2, bookKey
        // stays null and pageCount stays 4.
        bookDetail = getIntent().getParcelableExtra("book_detail");
        taskId = getIntent().getStringExtra("taskId");
        // -1 stands for "no activity id", the same value the short start overloads pass.
        actId = getIntent().getIntExtra("actId", -1);

        if(bookDetail == null)
            return;

        orientation = bookDetail.orientation;
        bookKey = "book_" + bookDetail.bid;
        // An empty page list gives 0 pages, and the first label then reads "1/0".
        pageCount = bookDetail.bookpages.size();
    }


    @Override
    public void initInjector() {
        activityComponent.inject(this);
    }


    /**
     * A single shared instance, so that removeCallbacks in scheduleHideTitle can cancel a hide
     * that is still waiting.
     */
    private Runnable hideTitleRunnable = new Runnable() {
        @Override
        public void run() {
            titleVisible = true;
            rlTitle.startAnimation(hideTitleAnimation);
        }
    };

    public void scheduleHideTitle(int delay) {
        // Stops any running slide and any pending hide before posting a new one, so only one hide
        // is ever queued; a delay of 0 hides on the next pass of the message loop.
        rlTitle.clearAnimation();
        rlTitle.removeCallbacks(hideTitleRunnable);
        rlTitle.postDelayed(hideTitleRunnable, delay);
    }

    public void resetSystemUi() {
        rlTitle.clearAnimation();
        // The bar is made visible before the slide-in starts, because the hide animation left it
        // GONE.
        rlTitle.setVisibility(View.VISIBLE);
        rlTitle.startAnimation(showTitleAnimation);
    }

    public void toggleTitle() {
        // A visible bar hides at once. A hidden bar slides back in, and the end of that slide
        // re-arms the five-second hide.
        if(titleVisible) {
            scheduleHideTitle(0);
        } else {
            resetSystemUi();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        isDragging = state == 1;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // dragging further on the last page counts as having finished the book, reported once
        if(currentPage == pageCount - 1 && isDragging && positionOffsetPixels == 0 && reportPending) {
            reportPending = false;
            reportReadStatus(true);
        }
    }

    @Override
    public void onPageSelected(int position) {
        // Position 0 shows "1/N"; the integer addition runs before the string concatenation.
        tvPageNumber.setText(position + 1 + "/" + pageCount);
        currentPage = position;
    }

    @Override
    public void setVisible(boolean success) {
        // The success argument is ignored; the screen always closes here, and only a finished read
        // also opens the end screen and posts the quiz update.
        hideSystemUi();
        if(readFinished) {
            ChEndActivity.start(context, bookDetail);
            RxBus.getInstance().post(new QuizUpdateEvent(bookDetail));
        }
        finish();
    }

    @Override
    public void showQuestions(List<QuestionEntity> questionEntities, String questionsExplain) {
        // Replaces the previous list rather than appending to it, so a repeated load leaves no
        // duplicates.
        questions.clear();
        questions.addAll(questionEntities);
    }

    @Override
    public void showEmptyQuestions() {
        // Used as the result of a question commit: it shows the success text and closes the
        // question dialogs.
        showToast(getString(R.string.commit_question_success));
        questionDialog.dismissDialogs();
    }

    @OnClick({R.id.imgBack, R.id.imgCommitQuestion, R.id.ivContent})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgBack:
                // Only sends an unfinished report; in this class, finish is called only from
                // setVisible and from the permission-denied branch.
                reportReadStatus(false);
                break;
            case R.id.imgCommitQuestion:
                submitQuestions();
                break;
            case R.id.ivContent:
                // The image opens the same book as plain selectable text.
                ChTextActivity.start(this, bookDetail);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // super is not called, so the back key does not close the screen directly; it sends an
        // unfinished report like the back button does.
        reportReadStatus(false);
    }

    private void submitQuestions() {
        // Every loaded question gets this book's id, is unchecked and has its error words cleared
        // before the dialog shows it.
        for (int i = 0; i < questions.size(); i++) {
            questions.get(i).book_voice_id = bookDetail.bid + "";
            questions.get(i).isCheck = false;
            questions.get(i).error_words = "";
        }

        questionDialog.showQuestionDialog(context, bookDetail.orientation, questions, v -> {
            // Commits under code "2" with the one-based current page and the book id; the other
            // three parameters are empty strings.
            questionPresenter.commitAnswers("2",
                    questionDialog.buildSubmitParams((currentPage + 1) + "", bookDetail.bid + "", "", "", ""));
        });
    }

    @Override
    protected void onResume() {
        hideSystemUi();
        // The current request is checked first so that the orientation is only requested when it
        // differs.
        if (orientation == 1) {
            if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        } else {
            if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
        }
        super.onResume();
    }


    private void reportReadStatus(boolean finished) {
        // Stored before reporting so that setVisible can later see how the session ended.
        this.readFinished = finished;

        if(readFinished) {
            // A finished read also sends a tracker event; both branches commit the status (1
            // finished, 0 not), book id, one-based page, start time, task id and activity id.
            taskReporter.report(context, "\u5b8c\u6210\u5728\u7ebf\u7545\u8bfb");
            readRecordPresenter.commitReading(1, bookDetail.bid, currentPage + 1, startTime, taskId, actId);
        } else {
            readRecordPresenter.commitReading(0, bookDetail.bid, currentPage + 1, startTime, taskId, actId);
        }
    }

    /**
     * The shorter overloads fill in "" for a missing task id and -1 for a missing activity id.
     */
    public static void start(Context context, BookDetailEntity bookDetail, String taskId, int actId) {
        context.startActivity(new Intent(context, ChReadActivity.class)
                .putExtra("book_detail", bookDetail)
                .putExtra("taskId", taskId)
                .putExtra("actId", actId)
        );
    }

    public static void start(Context context, BookDetailEntity bookDetail, String taskId) {
        start(context, bookDetail, taskId, -1);
    }

    public static void start(Context context, BookDetailEntity bookDetail, int actId) {
        start(context, bookDetail, "", actId);
    }

    public static void start(Context context, BookDetailEntity bookDetail) {
        start(context, bookDetail, "", -1);
    }


}
