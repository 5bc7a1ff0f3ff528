/*
 * Shows one book's detail screen and runs the learning steps around it. It loads the book through
 * the injected presenter, downloads and unpacks the book archive when its files are incomplete,
 * and unlocks the listen, read, quiz and word-practice steps as earlier steps report progress.
 * Presenter callbacks (showBookInfo, showWordCards, showTags) fill the shared bookDetail field,
 * which updateStepStates and bindBookDetail then render. Results from child screens arrive through
 * onActivityResult and showSelection; they patch bookDetail and re-render the steps. Download
 * events drive the progress bar, and a finished download starts an unzip whose listener shrinks
 * the large cover into the small one.
 */
package com.syrorio.raz.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.listener.multi.BaseMultiplePermissionsListener;
import com.syrorio.raz.R;
import com.syrorio.raz.callback.PlaybackListener;
import com.syrorio.raz.customview.CustomTypefaceSpan;
import com.syrorio.raz.customview.dialog.DialogFactory;
import com.syrorio.raz.data.LocalStore;
import com.syrorio.raz.presenter.BookDetailPresenter;
import com.syrorio.raz.view.BookInfoCallback;
import com.syrorio.raz.ui.activity.listenlookpracitse.ListenLookPractiseActivity;
import com.syrorio.raz.ui.service.AudioPlayerService;
import com.syrorio.raz.ui.service.BackgroundMusicService;
import com.syrorio.raz.util.FileUtils;
import com.syrorio.raz.util.CachePaths;
import com.syrorio.raz.util.DisplayUtils;
import com.syrorio.raz.util.ImageUtils;
import com.syrorio.raz.util.LogUtils;
import com.syrorio.raz.util.ServiceUtils;
import com.syrorio.raz.util.SessionManager;
import com.syrorio.raz.util.SoundPlayer;
import com.syrorio.raz.util.TypefaceLoader;
import com.syrorio.raz.util.UserPrefs;
import com.syrorio.raz.util.EventTracker;
import com.syrorio.raz.util.event.CollectionChanged;
import com.syrorio.raz.util.event.FilterOption;
import com.syrorio.raz.util.download.DownloadLauncher;
import com.syrorio.raz.util.permission.PermissionHelper;

import app.util.RxBus;

import com.syrorio.raz.util.download.CacheManager;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import raz.syrorio.razcommonlib.entity.BookDetailEntity;
import raz.syrorio.razcommonlib.entity.DownloadBean;
import raz.syrorio.razcommonlib.entity.EventBookResultEntity;
import raz.syrorio.razcommonlib.entity.EventEntity;
import raz.syrorio.razcommonlib.entity.WordCardEntity;

import io.reactivex.disposables.Disposable;
import zlc.season.rxdownload2.entity.DownloadStatus;

/**
 * Implements BookInfoCallback so the attached presenter can push book data, word cards, tags and
 * collection results back into this screen. All view fields are bound by ButterKnife from the
 * layout named in getLayoutResId.
 */
public class BookDetailActivity extends BaseLoadingActivity implements BookInfoCallback {
    @BindView(R.id.rlSmallLand)
    View rlSmallLand;

    @BindView(R.id.rlLargeLand)
    View rlLargeLand;

    @BindView(R.id.rlLargePort)
    View rlLargePort;

    @BindView(R.id.rlSmallPort)
    View rlSmallPort;

    @BindView(R.id.ivLargePortCover)
    ImageView ivLargePortCover;

    @BindView(R.id.ivSmallPortCover)
    ImageView ivSmallPortCover;

    @BindView(R.id.ivLargeLandCover)
    ImageView ivLargeLandCover;

    @BindView(R.id.ivSmallLandCover)
    ImageView ivSmallLandCover;

    @BindView(R.id.tvLargePortCoverTitle)
    TextView tvLargePortCoverTitle;

    @BindView(R.id.tvLargeLandCoverTitle)
    TextView tvLargeLandCoverTitle;

    @BindView(R.id.rlRead)
    View rlRead;
    @BindView(R.id.tvRead)
    TextView tvRead;
    @BindView(R.id.tvReadScore)
    TextView tvReadScore;
    @BindView(R.id.rlLook)
    View rlLook;
    @BindView(R.id.tvLook)
    TextView tvLook;

    @BindView(R.id.rlWord)
    View rlWord;
    @BindView(R.id.tvWord)
    TextView tvWord;
    @BindView(R.id.rlQuiz)
    View rlQuiz;
    @BindView(R.id.rlWordPractice)
    View rlWordPractice;
    @BindView(R.id.tvQuiz)
    TextView tvQuiz;
    @BindView(R.id.tvQuizScore)
    TextView tvQuizScore;
    @BindView(R.id.tvWordPractice)
    TextView tvWordPractice;
    @BindView(R.id.tvWordScore)
    TextView tvWordScore;

    @BindView(R.id.step1Bottom)
    View step1Bottom;
    @BindView(R.id.step2Top)
    View step2Top;
    @BindView(R.id.step2Bottom)
    View step2Bottom;
    @BindView(R.id.step3Top)
    View step3Top;
    @BindView(R.id.step3Bottom)
    View step3Bottom;
    @BindView(R.id.step4Top)
    View step4Top;
    @BindView(R.id.step4Bottom)
    View step4Bottom;
    @BindView(R.id.step5Top)
    View step5Top;
    @BindView(R.id.step5Bottom)
    View step5Bottom;
    @BindView(R.id.llRead)
    View llRead;
    @BindView(R.id.llWord)
    View llWord;
    @BindView(R.id.llQuiz)
    View llQuiz;
    @BindView(R.id.llWordPractice)
    View llWordPractice;
    @BindView(R.id.ivStep1)
    ImageView ivStep1;
    @BindView(R.id.ivStep2)
    ImageView ivStep2;
    @BindView(R.id.ivStep3)
    ImageView ivStep3;
    @BindView(R.id.ivStep4)
    ImageView ivStep4;
    @BindView(R.id.ivStep5)
    ImageView ivStep5;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.llLook)
    View llLook;
    @BindView(R.id.cbLike)
    CheckBox cbLike;
    @BindView(R.id.rlDownload)
    View rlDownload;
    @BindView(R.id.smallBook)
    View smallBook;
    @BindView(R.id.smallBookDetail)
    View smallBookDetail;
    @BindView(R.id.largeBookDetail)
    View largeBookDetail;
    @BindView(R.id.largeBook)
    View largeBook;
    @BindView(R.id.relativeLayout)
    View relativeLayout;
    @BindView(R.id.ivLookComplete)
    View ivLookComplete;
    @BindView(R.id.ivWordComplete)
    View ivWordComplete;
    @BindView(R.id.llBookPractice)
    View llBookPractice;
    @BindView(R.id.pb)
    ProgressBar pb;
    @BindView(R.id.tvPb)
    TextView tvPb;
    @BindView(R.id.tvLevel)
    TextView tvLevel;
    @BindView(R.id.tvSubject)
    TextView tvSubject;
    @BindView(R.id.tvSmallLevel)
    TextView tvSmallLevel;
    @BindView(R.id.tvSmallSubject)
    TextView tvSmallSubject;
    @BindView(R.id.tvSmallWordCount)
    TextView tvSmallWordCount;
    @BindView(R.id.ivSmallLandTaskFlag)
    ImageView ivSmallLandTaskFlag;
    @BindView(R.id.ivLargeLandTaskFlag)
    ImageView ivLargeLandTaskFlag;
    @BindView(R.id.ivLargePortTaskFlag)
    ImageView ivLargePortTaskFlag;
    @BindView(R.id.ivSmallPortTaskFlag)
    ImageView ivSmallPortTaskFlag;

    /**
     * The injected fields stay null until initViews calls activityComponent.inject, so nothing may
     * use them before that call.
     */
    @Inject
    BookDetailPresenter presenter;
    @Inject
    UserPrefs userHelper;
    @Inject
    LocalStore downloader;
    @Inject
    CacheManager downloadManager;
    @Inject
    SessionManager helper;
    @Inject
    EventTracker analytics;

    /**
     * Copied from bookDetail.orientation. The value 1 selects the Port layouts and any other value
     * the Land layouts. It is also passed unchanged to QuizActivity.
     */
    private int orientation;
    private int bookId;
    private String typeName;
    /**
     * Set in bindBookDetail to "book_" + bid + "_". For bid 42 this gives "book_42_", so the
     * archive is saved as "book_42_.zip" and unzipBook receives the same prefix.
     */
    String bookPrefix;
    /**
     * Built from bookDetail in showBookInfo and handed to DownloadLauncher.updateStatus together
     * with the LocalStore when the download waits or the unzip starts.
     */
    DownloadBean downloadBean;

    BookDetailEntity bookDetail;
    String voicePath;

    /**
     * Stays -1 unless the launch intent carried an EventEntity. The task flags and the homework
     * dialog appear only while it is -1.
     */
    int eventId = -1;
    String studentTaskId;

    /**
     * A single lazily built animation that startPulse shares among every step button it pulses.
     */
    ScaleAnimation pulseAnimation;
    /**
     * Appended to by showWordCards and never cleared here, so each call adds to the cards already
     * held.
     */
    ArrayList<WordCardEntity> wordCards = new ArrayList<>();
    /**
     * Replaced on every showTags call and passed to ListenLookPractiseActivity for both the listen
     * and the read steps.
     */
    ArrayList<String> bookPages = new ArrayList<>();

    /**
     * Offsets between the centres of the large and small book views, measured after layout in
     * initData and used by animateBookShrink.
     */
    int deltaX;
    int deltaY;
    /**
     * Lets animateBookToSmall run once; startDownload sets it back to true so a new download can
     * animate again.
     */
    boolean canAnimateBook = true;
    /**
     * Limits the out-of-space toast to one per startDownload call; the observer clears it after
     * the first warning.
     */
    boolean canWarnSpace = true;
    private Typeface typeface;
    /**
     * The current download-event subscription. It is replaced on each observe call and disposed in
     * onDestroy.
     */
    private Disposable downloadDisposable;

    /**
     * Callback handed to DownloadLauncher.unzipBook. Only onStart acts: it records status 4 for
     * the book and starts the cover shrink.
     */
    private PlaybackListener unzipListener = new PlaybackListener() {
        @Override
        public void onStart() {
            DownloadLauncher.getInstance().updateStatus(downloader, downloadBean, 4);
            // runOnUiThread makes the view changes in animateBookToSmall run on the main thread,
            // whatever thread invokes onStart.
            runOnUiThread(() -> animateBookToSmall());
        }

        @Override
        public void onSeek(int position) {

        }

        @Override
        public void onStop() {
            // A failed unzip is only logged. The download panel is already enabled again, and no
            // other view changes here.
            LogUtils.logWarning("failed:解压失败");
        }
    };


    /**
     * Re-applies the orientation-specific visibility from bookDetail, without loading covers or
     * titles. showBookInfo calls it before the slower tag load leads to bindBookDetail.
     */
    private void updateLayoutOrientation() {
        orientation = bookDetail.orientation;
        if (orientation == 1) {
            rlLargeLand.setVisibility(View.INVISIBLE);
            rlLargePort.setVisibility(View.VISIBLE);
            rlSmallLand.setVisibility(View.INVISIBLE);
            rlSmallPort.setVisibility(View.VISIBLE);
            // A task flag shows only when there is no event (eventId is -1) and a non-empty
            // student task id came with the intent or was set by the homework dialog.
            ivLargePortTaskFlag.setVisibility(eventId == -1 && !TextUtils.isEmpty(studentTaskId) ? View.VISIBLE : View.GONE);
            ivSmallPortTaskFlag.setVisibility(eventId == -1 && !TextUtils.isEmpty(studentTaskId) ? View.VISIBLE : View.GONE);
        } else {
            rlLargeLand.setVisibility(View.VISIBLE);
            rlLargePort.setVisibility(View.INVISIBLE);
            rlSmallLand.setVisibility(View.VISIBLE);
            rlSmallPort.setVisibility(View.INVISIBLE);
            ivLargeLandTaskFlag.setVisibility(eventId == -1 && !TextUtils.isEmpty(studentTaskId) ? View.VISIBLE : View.GONE);
            ivSmallLandTaskFlag.setVisibility(eventId == -1 && !TextUtils.isEmpty(studentTaskId) ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Renders bookDetail into the header, step panels and download area, then may raise the
     * homework dialog. showTags calls it after updateStepStates, so typeface, bookId and eventId
     * must already be set.
     */
    private void bindBookDetail() {
        // The hint dialog shows only on the first book detail ever opened, because the flag is
        // stored through UserPrefs before the dialog shows.
        if (!userHelper.isBookDetailHintShown()) {
            userHelper.setBookDetailHintShown();
            DialogFactory.showBookDetailHint(context);
        }
        // The like box reflects is_collection, where 1 means checked. Clicking it calls the
        // presenter, and the result comes back through showEmpty or finishLoading.
        cbLike.setChecked(bookDetail.is_collection == 1);
        cbLike.setVisibility(View.VISIBLE);

        if (bookDetail.orientation == 1) {
            rlLargeLand.setVisibility(View.INVISIBLE);
            rlLargePort.setVisibility(View.VISIBLE);
            rlSmallLand.setVisibility(View.INVISIBLE);
            rlSmallPort.setVisibility(View.VISIBLE);
            if (bookDetail.pic != null) {
                ImageUtils.loadImage(context, bookDetail.pic, ivLargePortCover);
                ImageUtils.loadImage(context, bookDetail.pic, ivSmallPortCover);
            }
            tvLargePortCoverTitle.setText(bookDetail.book_name);
            ivLargePortTaskFlag.setVisibility(eventId == -1 && !TextUtils.isEmpty(studentTaskId) ? View.VISIBLE : View.GONE);
            ivSmallPortTaskFlag.setVisibility(eventId == -1 && !TextUtils.isEmpty(studentTaskId) ? View.VISIBLE : View.GONE);
        } else {
            rlLargeLand.setVisibility(View.VISIBLE);
            rlLargePort.setVisibility(View.INVISIBLE);
            rlSmallLand.setVisibility(View.VISIBLE);
            rlSmallPort.setVisibility(View.INVISIBLE);
            if (bookDetail.pic != null) {
                ImageUtils.loadImage(context, bookDetail.pic, ivLargeLandCover);
                ImageUtils.loadImage(context, bookDetail.pic, ivSmallLandCover);
            }
            tvLargeLandCoverTitle.setText(bookDetail.book_name);
            ivLargeLandTaskFlag.setVisibility(eventId == -1 && !TextUtils.isEmpty(studentTaskId) ? View.VISIBLE : View.GONE);
            ivSmallLandTaskFlag.setVisibility(eventId == -1 && !TextUtils.isEmpty(studentTaskId) ? View.VISIBLE : View.GONE);
        }

        tvName.setText(bookDetail.book_name);

        // Only the level name gets the custom typeface. For cat_name "A" the text is "A 级别" and
        // the span covers characters 0 to 1, leaving the suffix in the normal face.
        SpannableString spannableString = new SpannableString(bookDetail.cat_name + " 级别");
        spannableString.setSpan(new CustomTypefaceSpan(typeface), 0, bookDetail.cat_name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvLevel.setText(spannableString);
        tvSmallLevel.setText(bookDetail.cat_name + " 级别");

        if (bookDetail.theme_info != null && bookDetail.theme_info.size() > 0) {
            tvSubject.setText(joinThemes(bookDetail.theme_info));
            tvSmallSubject.setText(joinThemes(bookDetail.theme_info));
            tvSubject.setVisibility(View.VISIBLE);
        } else {
            tvSmallSubject.setVisibility(View.VISIBLE);
            tvSubject.setVisibility(View.VISIBLE);
        }
        tvSmallWordCount.setText(getString(R.string.book_words_count) + " " + bookDetail.words_num);
        // is_have_word equal to 1 shows the word step and its connector. INVISIBLE rather than
        // GONE keeps the step's space in the row.
        if (bookDetail.is_have_word == 1) {
            llWord.setVisibility(View.VISIBLE);
            step2Top.setVisibility(View.VISIBLE);
        } else {
            llWord.setVisibility(View.INVISIBLE);
            step2Top.setVisibility(View.INVISIBLE);
        }
        // Practice and quiz share connector lines. When there is no quiz, step3Bottom follows the
        // practice step's visibility; otherwise step4Bottom does.
        if (bookDetail.is_have_practice == 1) {
            step4Bottom.setVisibility(View.VISIBLE);
            llWordPractice.setVisibility(View.VISIBLE);
        } else {
            step4Bottom.setVisibility(View.GONE);
            llWordPractice.setVisibility(View.INVISIBLE);
        }
        if (bookDetail.quiz == null || bookDetail.quiz.size() == 0) {
            llQuiz.setVisibility(View.GONE);
            step3Bottom.setVisibility(llWordPractice.getVisibility() == View.VISIBLE ? View.VISIBLE : View.INVISIBLE);
        } else {
            llQuiz.setVisibility(View.VISIBLE);
            step4Bottom.setVisibility(llWordPractice.getVisibility() == View.VISIBLE ? View.VISIBLE : View.INVISIBLE);
            // Shows the quiz score against the question count; a score of 3 with 5 quiz entries
            // displays "3/5".
            tvQuizScore.setText(bookDetail.quiz_score + "/" + bookDetail.quiz.size());
        }
        bookPrefix = "book_" + bookDetail.bid + "_";
        // If the book files on disk are incomplete, the bar resets to 0 and the large cover with
        // the download panel shows. Otherwise the bar shows 100 and the small cover with the
        // practice rows shows at once, without animation.
        if (!FileUtils.isBookFilesComplete(bookDetail.bid)) {
            pb.setProgress(0);
            rlDownload.setVisibility(View.VISIBLE);
            smallBookDetail.setVisibility(View.GONE);
            largeBookDetail.setVisibility(View.VISIBLE);
        } else {
            pb.setProgress(100);
            smallBookDetail.setVisibility(View.VISIBLE);
            largeBookDetail.setVisibility(View.GONE);

            smallBook.setVisibility(View.VISIBLE);
            relativeLayout.setVisibility(View.VISIBLE);
            llBookPractice.setVisibility(View.VISIBLE);
        }
        // Raised only outside events when the server entity carries a student task id. Confirming
        // adopts that id and reloads the book page through the presenter.
        if (eventId == -1 && !TextUtils.isEmpty(bookDetail.student_task_id)) {
            DialogFactory.createOkCancelDialog(context, "作业提醒",
                    "此读本是老师给你布置的作业，需要重新阅读后老师才能收到你的作业成绩，快开始吧！",
                    "马上完成", "暂不", false, new DialogFactory.DialogCallback() {
                        @Override
                        public void onConfirm() {
                            if (!TextUtils.isEmpty(bookDetail.student_task_id)) {
                                studentTaskId = bookDetail.student_task_id;
                            }
                            presenter.loadBookPage(bookId, eventId, studentTaskId);
                        }

                        @Override
                        public void onCancel() {
                            // Clearing both copies means no task flag shows and no task id is
                            // passed to later screens for this session.
                            studentTaskId = "";
                            bookDetail.student_task_id = "";
                        }
                    }).show();
        } else {
            // Outside the dialog path, a task id from the intent is written into the entity so
            // that screens receiving bookDetail see it.
            if (!TextUtils.isEmpty(studentTaskId)) {
                bookDetail.student_task_id = studentTaskId;
            }
        }
        tvReadScore.setText(bookDetail.read_score + "分");
        tvWordScore.setText(bookDetail.word_practice_score + "/" + bookDetail.word_practice_total);
    }

    /**
     * Missing extras fall back to bid 0, a null type name and null task id. eventId keeps its -1
     * default when no EventEntity was sent.
     */
    private void readIntentExtras() {
        Intent intent = getIntent();
        bookId = intent.getIntExtra("bid", 0);
        typeName = intent.getStringExtra("typeName");
        EventEntity eventEntity = intent.getParcelableExtra("eventEntity");
        studentTaskId = intent.getStringExtra("student_task_id");
        if (eventEntity != null) eventId = eventEntity.id;
    }

    @SuppressLint("CheckResult")
    private void observeDownloadEvents() {
        // Both showBookInfo and startDownload call this. Disposing first keeps only one
        // subscription alive, so each event updates the views once.
        if (downloadDisposable != null) downloadDisposable.dispose();
        downloadDisposable = downloadManager.observeDownload(bookDetail.zipfile)
                .subscribe(tEvent -> {
                    LogUtils.logWarning("收到下载任务事件");
                    // A failed write caused by a full device is recognised by its exact error
                    // message. It shows one toast and skips normal status handling for that event.
                    if (tEvent.getError() != null && "ftruncate failed: ENOSPC (No space left on device)".equals(tEvent.getError().getMessage()) && canWarnSpace) {
                        canWarnSpace = false;
                        showToast(getResources().getString(R.string.download_space_not_enough));
                        return;
                    }
                    onDownloadStatus(tEvent.getFlag(), tEvent.getDownloadStatus());
                });
    }


    /**
     * Derives every step's style, pulse and enabled state from bookDetail. The word step depends
     * only on card_duration. The look step gates read and quiz, and either read or quiz gates word
     * practice.
     */
    private void updateStepStates() {
        rlLook.setEnabled(true);
        step1Bottom.setBackgroundColor(getResources().getColor(R.color.color_48ffffff));
        step2Top.setBackgroundColor(getResources().getColor(R.color.color_48ffffff));
        ivStep1.setImageResource(R.drawable.circle_39d6ff_w2);
        ivStep2.setImageResource(R.drawable.circle_11e0e3_w2);
        // A positive card_duration marks the word step done: its pulse stops and the complete mark
        // shows. Otherwise the step pulses to invite a tap.
        if (bookDetail.card_duration > 0) {//已学习完成
            rlWord.clearAnimation();
            styleStepButton(rlWord, null, ivWordComplete,
                    R.drawable.round_44ddff_r7, -1,
                    R.mipmap.icon_bookdetail_word, View.VISIBLE);
        } else {
            styleStepButton(rlWord, null, ivWordComplete,
                    R.drawable.round_44ddff_r7_s2, -1,
                    R.mipmap.icon_bookdetail_word, View.GONE);
            startPulse(rlWord);
        }

        // A positive look_duration unlocks read and quiz. Both are first reset to the unfinished
        // style, and the branch below may restyle them as done.
        if (bookDetail.look_duration > 0) {//已学习完成
            rlLook.clearAnimation();
            styleStepButton(rlLook, tvLook, ivLookComplete,
                    R.drawable.round_11e3cd_r7, -1,
                    R.mipmap.icon_bookdetail_listen, View.VISIBLE);
            styleStepButton(rlRead, tvRead, tvReadScore,
                    R.drawable.round_00d971_r7_s2, -1,
                    R.mipmap.icon_bookdetail_read, View.GONE);
            styleStepButton(rlQuiz, tvQuiz, tvQuizScore,
                    R.drawable.round_ffd227_r7_s2, -1,
                    R.mipmap.icon_bookdetail_quiz, View.GONE);


            ivStep3.setImageResource(R.drawable.circle_6fd569_w2);
            ivStep4.setImageResource(R.drawable.circle_ffd227_w2);

            step2Bottom.setBackgroundColor(getResources().getColor(R.color.color_48ffffff));
            step3Top.setBackgroundColor(getResources().getColor(R.color.color_48ffffff));
            step3Bottom.setBackgroundColor(getResources().getColor(R.color.color_48ffffff));
            step4Top.setBackgroundColor(getResources().getColor(R.color.color_48ffffff));

            rlRead.setEnabled(true);
            rlQuiz.setEnabled(true);
            // A read score above 0 or any quiz duration unlocks word practice. Either step counts,
            // so the two can be completed in any order.
            if (bookDetail.read_score > 0 || bookDetail.quiz_duration > 0) {

                if (bookDetail.read_score > 0) {//已学习完成
                    rlRead.clearAnimation();
                    styleStepButton(rlRead, tvRead, tvReadScore,
                            R.drawable.round_00d971_r7, -1,
                            R.mipmap.icon_bookdetail_read, View.VISIBLE);
                } else {
                    styleStepButton(rlRead, tvRead, tvReadScore,
                            R.drawable.round_00d971_r7_s2, -1,
                            R.mipmap.icon_bookdetail_read, View.GONE);
                    startPulse(rlRead);
                }

                if (bookDetail.quiz_duration > 0) {//已学习完成
                    rlQuiz.clearAnimation();
                    styleStepButton(rlQuiz, tvQuiz, tvQuizScore,
                            R.drawable.round_ffd227_r7, -1,
                            R.mipmap.icon_bookdetail_quiz, View.VISIBLE);
                } else {
                    styleStepButton(rlQuiz, tvQuiz, tvQuizScore,
                            R.drawable.round_ffd227_r7_s2, -1,
                            R.mipmap.icon_bookdetail_quiz, View.GONE);
                    startPulse(rlQuiz);
                }

                ivStep5.setImageResource(R.drawable.circle_fead33_w2);
                step4Bottom.setBackgroundColor(getResources().getColor(R.color.color_48ffffff));
                step5Top.setBackgroundColor(getResources().getColor(R.color.color_48ffffff));
                rlWordPractice.setEnabled(true);


                if (bookDetail.done_practice == 1) {//已学习完成
                    rlWordPractice.clearAnimation();
                    styleStepButton(rlWordPractice, tvWordPractice, tvWordScore,
                            R.drawable.round_fead33_r7, -1,
                            R.mipmap.icon_bookdetail_word_practice, View.VISIBLE);
                } else {
                    styleStepButton(rlWordPractice, tvWordPractice, tvWordScore,
                            R.drawable.round_fead33_r7_s2, -1,
                            R.mipmap.icon_bookdetail_word_practice, View.GONE);
                    startPulse(rlWordPractice);
                }
            } else {
                // Look is done but neither read nor quiz is, so both pulse and word practice stays
                // locked, dimmed and disabled.
                startPulse(rlRead);
                startPulse(rlQuiz);
                ivStep5.setImageResource(R.drawable.circle_0089e9_w2);
                step4Bottom.setBackgroundColor(getResources().getColor(R.color.color_008ae9));
                step5Top.setBackgroundColor(getResources().getColor(R.color.color_008ae9));
                styleStepButton(rlWordPractice, tvWordPractice, tvWordScore,
                        R.drawable.round_0a83fc_r7, getResources().getColor(R.color.color_64ffffff),
                        R.mipmap.icon_bookdetail_word_practice_lock, View.GONE);
                rlWordPractice.setEnabled(false);
            }
        } else {
            // Look is not done yet, so every later step is locked: lock icons, dimmed text, blue
            // connectors, and setEnabled(false) so clicks are ignored.
            startPulse(rlLook);
            ivStep3.setImageResource(R.drawable.circle_0089e9_w2);
            ivStep4.setImageResource(R.drawable.circle_0089e9_w2);
            ivStep5.setImageResource(R.drawable.circle_0089e9_w2);

            step2Bottom.setBackgroundColor(getResources().getColor(R.color.color_008ae9));
            step3Top.setBackgroundColor(getResources().getColor(R.color.color_008ae9));
            step3Bottom.setBackgroundColor(getResources().getColor(R.color.color_008ae9));
            step4Top.setBackgroundColor(getResources().getColor(R.color.color_008ae9));
            step4Bottom.setBackgroundColor(getResources().getColor(R.color.color_008ae9));
            step5Top.setBackgroundColor(getResources().getColor(R.color.color_008ae9));
            styleStepButton(rlLook, tvLook, ivLookComplete,
                    R.drawable.round_11e3cd_r7_s2, -1,
                    R.mipmap.icon_bookdetail_listen, View.GONE);
            styleStepButton(rlRead, tvRead, tvReadScore,
                    R.drawable.round_0a83fc_r7, getResources().getColor(R.color.color_64ffffff),
                    R.mipmap.icon_bookdetail_read_lock, View.GONE);
            styleStepButton(rlQuiz, tvQuiz, tvQuizScore,
                    R.drawable.round_0a83fc_r7, getResources().getColor(R.color.color_64ffffff),
                    R.mipmap.icon_bookdetail_quiz_lock, View.GONE);
            styleStepButton(rlWordPractice, tvWordPractice, tvWordScore,
                    R.drawable.round_0a83fc_r7, getResources().getColor(R.color.color_64ffffff),
                    R.mipmap.icon_bookdetail_word_practice_lock, View.GONE);
            rlRead.setEnabled(false);
            rlQuiz.setEnabled(false);
            rlWordPractice.setEnabled(false);
        }
    }

    /**
     * Builds the pulse once and reuses it. Starting the same instance on another view restarts it,
     * so all pulsing views move in step.
     */
    private void startPulse(View view) {
        if (pulseAnimation == null) {
            pulseAnimation = new ScaleAnimation(
                    1f, 0.95f,
                    1f, 0.95f,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f
            );
            pulseAnimation.setDuration(600);
            // With REVERSE repeat the view shrinks to 95% around its centre over 600 ms and grows
            // back over the next 600 ms. The MAX_VALUE repeat count lets it run until
            // clearAnimation is called.
            pulseAnimation.setRepeatCount(Integer.MAX_VALUE);
            pulseAnimation.setRepeatMode(Animation.REVERSE);
        }
        view.startAnimation(pulseAnimation);
    }

    /**
     * Swaps the download panel for the study layout: it hides the level and subject lines, shrinks
     * the large cover onto the small one, and slides in the practice rows and the side panel.
     */
    private void animateBookToSmall() {
        if (canAnimateBook) {
            canAnimateBook = false;
            smallBookDetail.setVisibility(View.VISIBLE);
            rlDownload.setVisibility(View.GONE);
            tvLevel.setVisibility(View.GONE);
            tvSubject.setVisibility(View.GONE);
            // 0.633 is the scale the large cover animates down to; the same factor divides the
            // translation in animateBookShrink.
            animateBookShrink(largeBook, deltaX, deltaY, 0.633f);
            slideFadeInFromBottom(llBookPractice);
            slideFadeInFromRight(relativeLayout);
        }
    }

    /**
     * State 1 together with the raw background track asks BackgroundMusicService to play; onResume
     * calls this on every resume.
     */
    private void startBackgroundMusic() {
        Intent backgroundMusicIntent = new Intent(BookDetailActivity.this, BackgroundMusicService.class);
        Bundle bundle = new Bundle();
        bundle.putInt("state", 1);
        bundle.putInt("temResId", R.raw.background_music);
        backgroundMusicIntent.putExtras(bundle);
        // startService can throw, for example when the app may not start services in its current
        // state. The failure is logged and reported rather than crashing the screen.
        try {
            startService(backgroundMusicIntent);
        } catch (Exception e) {
            LogUtils.logWarning(e.getMessage());
            analytics.reportKeyValue(context, "BackgroundMusicService start fail", "错误信息", e.getMessage());
        }
    }


    /**
     * Resets the one-shot toast and animation guards, then starts the permission-checked download
     * of the book archive into the bookReading cache folder and re-subscribes to its events.
     */
    private void startDownload() {
        canWarnSpace = true;
        canAnimateBook = true;
        // If isDownloaded() returns false, the identical launch is deferred through runWhenReady
        // instead of running now.
        if (downloadManager.isDownloaded()) {
            DownloadLauncher.getInstance().checkPermissionAndDownload(
                    context,
                    userHelper.is4GDown(),
                    downloadManager,
                    bookDetail.zipfile,
                    bookPrefix + ".zip",
                    CachePaths.getCacheSubDir("/bookReading") + "/");
            observeDownloadEvents();
        } else {
            downloadManager.runWhenReady(() -> {
                DownloadLauncher.getInstance().checkPermissionAndDownload(
                        context,
                        userHelper.is4GDown(),
                        downloadManager,
                        bookDetail.zipfile,
                        bookPrefix + ".zip",
                        CachePaths.getCacheSubDir("/bookReading") + "/");
                observeDownloadEvents();
            });
        }
    }

    /**
     * Sends the "stop_service" action to AudioPlayerService only when it is already running, so no
     * idle service gets started just to stop it.
     */
    private void stopAudioService() {
        if (ServiceUtils.isAudioServiceRunning(context)) {
            ServiceUtils.startServiceWithAction(context, "stop_service",
                    new Intent(context, AudioPlayerService.class));
        }
    }

    /**
     * State 2 asks BackgroundMusicService to stop; onPause calls this on every pause.
     */
    private void stopBackgroundMusic() {
        Intent backgroundMusicIntent = new Intent(BookDetailActivity.this, BackgroundMusicService.class);
        Bundle bundle = new Bundle();
        bundle.putInt("state", 2);
        backgroundMusicIntent.putExtras(bundle);
        try {
            startService(backgroundMusicIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the book's word cards, then continues the load chain by asking the presenter for the
     * category, the same call showBookInfo makes when no dictionary is shown.
     */
    @Override
    public void showWordCards(List<WordCardEntity> wordCardEntities) {
        wordCards.addAll(wordCardEntities);
        presenter.loadBookCategory(bookId);
    }

    @Override
    public void initViews() {
        activityComponent.inject(this);
    }

    /**
     * Attaches the presenter, stops other audio, reads the intent extras, prepares text styles and
     * the typeface, measures the cover offsets, wires the like box, and finally asks for the book
     * page.
     */
    @Override
    protected void initData() {
        presenter.attachView(this);
        setImmersiveFlags(true, false);
        stopAudioService();
        readIntentExtras();
        // The fake-bold flag is OR'ed into the existing paint flags so flags already set on each
        // view are kept.
        tvName.setPaintFlags(tvName.getPaintFlags() | Paint.FAKE_BOLD_TEXT_FLAG);
        tvWord.setPaintFlags(tvWord.getPaintFlags() | Paint.FAKE_BOLD_TEXT_FLAG);
        tvLook.setPaintFlags(tvLook.getPaintFlags() | Paint.FAKE_BOLD_TEXT_FLAG);
        tvRead.setPaintFlags(tvRead.getPaintFlags() | Paint.FAKE_BOLD_TEXT_FLAG);
        tvReadScore.setPaintFlags(tvReadScore.getPaintFlags() | Paint.FAKE_BOLD_TEXT_FLAG);
        tvQuiz.setPaintFlags(tvQuiz.getPaintFlags() | Paint.FAKE_BOLD_TEXT_FLAG);
        tvQuizScore.setPaintFlags(tvQuizScore.getPaintFlags() | Paint.FAKE_BOLD_TEXT_FLAG);
        tvWordPractice.setPaintFlags(tvWordPractice.getPaintFlags() | Paint.FAKE_BOLD_TEXT_FLAG);
        tvWordScore.setPaintFlags(tvWordScore.getPaintFlags() | Paint.FAKE_BOLD_TEXT_FLAG);
        typeface = TypefaceLoader.getTypeface(6);
        //动画缩小
        largeBook.post(() -> {
            // 大图的位置
            int largeTop = largeBook.getTop();
            int largeLeft = largeBook.getLeft();
            // 小图的位置
            int smallTop = smallBook.getTop();
            int smallLeft = smallBook.getLeft();

            // Difference of the two views' centres, using integer halves. With largeLeft 100,
            // smallLeft 20, widths 300 and 190: deltaX = 80 + 110/2 = 135. It runs in post()
            // because positions are zero before layout.
            deltaX = largeLeft - smallLeft + (largeBook.getWidth() - smallBook.getWidth()) / 2;
            deltaY = largeTop - smallTop + (largeBook.getHeight() - smallBook.getHeight()) / 2;
            LogUtils.logWarning("top---" + largeTop + "----left----" + largeLeft);
        });

        // The box has already toggled when this runs. Checked reports the tap and calls
        // loadBookByName; unchecked calls loadBookDetail, both with the book id as text.
        cbLike.setOnClickListener(view -> {
            if (cbLike.isChecked()) {
                analytics.report(context, "读本详情页--点击收藏");
                presenter.loadBookByName(bookId + "");
            } else
                presenter.loadBookDetail(bookId + "");
        });
        // Starts the load chain with the intent's book, event and task ids; results arrive through
        // the BookInfoCallback methods.
        presenter.loadBookPage(bookId, eventId, studentTaskId);
    }


    /**
     * Joins themes with "/". ["Animals", "Family"] gives "Animals/Family", a single item stays as
     * is, and an empty list gives "".
     */
    public String joinThemes(List<String> themes) {
        StringBuilder sb = new StringBuilder();
        for (String item : themes) {
            if (themes.indexOf(item) == 0) {
                sb.append(item);
            } else {
                sb.append("/");
                sb.append(item);
            }
        }
        return sb.toString();
    }


    /**
     * Replaces the page list, then renders steps and details. A null list leaves bookPages empty.
     */
    @Override
    public void showTags(List<String> defaultTags) {
        bookPages.clear();
        if (defaultTags != null)
            bookPages.addAll(defaultTags);
        updateStepStates();
        bindBookDetail();
    }

    /**
     * Ignores results without data or before the book has loaded. Each request code patches
     * bookDetail and re-runs updateStepStates so newly unlocked steps appear.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null || bookDetail == null) return;
        switch (requestCode) {
            case 1: {
                // Only the first finished listen is recorded: once look_duration is positive,
                // later results are ignored. The long duration is cast to int.
                if (bookDetail.look_duration <= 0) {
                    bookDetail.look_duration = (int) data.getLongExtra("duration", 0);
                    updateStepStates();
                }
                break;
            }
            // Copies the read scores and duration into bookDetail, updates the score label, and
            // may open the share screen with the returned result entity.
            case 2: {
                int score = data.getIntExtra("score", 0);
                int pronounce = data.getIntExtra("pronounce", 0);
                int fluency = data.getIntExtra("fluency", 0);
                int integrity = data.getIntExtra("integrity", 0);
                int readDuration = data.getIntExtra("duration", 0);
                voicePath = data.getStringExtra("voice_path");
                EventBookResultEntity bookResultEntity = data.getParcelableExtra("result_entity");
                bookDetail.read_score = score;
                bookDetail.fluency = fluency;
                bookDetail.pronounce = pronounce;
                bookDetail.integrity = integrity;
                bookDetail.read_duration = readDuration;
                tvReadScore.setText(bookDetail.read_score + "分");
                shareResult(bookDetail, bookResultEntity);
                updateStepStates();
                break;
            }
            // Stores the quiz score and duration; the label shows the score against the number of
            // quiz entries.
            case 3: {
                int quizScore = data.getIntExtra("quizScore", 0);
                int quizDuration = data.getIntExtra("duration", 0);
                bookDetail.quiz_score = quizScore;
                bookDetail.quiz_duration = quizDuration;
                tvQuizScore.setText(bookDetail.quiz_score+ "/" + bookDetail.quiz.size());
                updateStepStates();
            }
        }
    }

    /**
     * Dispatches taps on the step buttons, the download panel, the hint and the rank icon.
     * Disabled step views never reach this handler.
     */
    @OnClick({R.id.rlRead, R.id.rlLook, R.id.rlWord, R.id.rlQuiz, R.id.rlWordPractice, R.id.rlDownload, R.id.ivHint, R.id.ivRank})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivHint:
                DialogFactory.showBookDetailHint(context);
                break;
            case R.id.ivRank:
                RankActivity.launch(context, bookId, 3);
                String rankEventName = "读本详情页点击排行榜";
                analytics.reportBookDetailWithName(context, rankEventName, bookDetail);
                break;
            case R.id.rlLook:
                // Listening needs the loaded page list, and it opens only after both storage
                // permissions are granted; otherwise a message explains why.
                if (bookDetail == null || bookDetail.bookpages == null) return;
                SoundPlayer.getInstance().loadAndPlay(R.raw.ding3);
                Dexter.withActivity(this)
                        .withPermissions(
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                        ).withListener(new BaseMultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        if (report.areAllPermissionsGranted()) {
                            ListenLookPractiseActivity.startWithWords(BookDetailActivity.this, bookPages, bookDetail, typeName, eventId);
                        } else
                            PermissionHelper.showMessage(context, "听读功能需要存储权限");
                    }
                }).check();
                analytics.reportBookDetailWithName(context, "读本详情页点击听读", bookDetail);
                break;
            case R.id.rlRead:
                if (bookDetail == null || bookDetail.bookpages == null) return;
                SoundPlayer.getInstance().loadAndPlay(R.raw.ding3);
                // Read-along also needs RECORD_AUDIO besides storage, and opens the same practice
                // activity in keyword mode.
                Dexter.withActivity(this)
                        .withPermissions(
                                Manifest.permission.RECORD_AUDIO,
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                        ).withListener(new BaseMultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        if (report.areAllPermissionsGranted()) {
                            ListenLookPractiseActivity.startWithKeywords(BookDetailActivity.this, bookDetail, bookPages, typeName, eventId);
                        } else
                            PermissionHelper.showMessage(context, "跟读评测需要录音权限和存储权限");
                    }
                }).check();
                analytics.reportBookDetailWithName(context, "读本详情页点击跟读", bookDetail);
                break;
            case R.id.rlWord:
                SoundPlayer.getInstance().loadAndPlay(R.raw.ding3);
                // Passes a fresh copy, so later additions to wordCards do not reach the started
                // screen.
                ArrayList<WordCardEntity> words = new ArrayList<>();
                words.addAll(wordCards);
                WordCardActivity.start(context, bookId, words, eventId, studentTaskId);
                String eventName = "读本详情页-点击词汇";
                analytics.reportBookDetailWithName(context, eventName, bookDetail);
                break;
            case R.id.rlWordPractice:
                WordPractiseActivity.start8(this, bookId, eventId, studentTaskId);
                break;
            case R.id.rlQuiz:
                if (bookDetail == null || bookDetail.quiz == null) return;
                SoundPlayer.getInstance().loadAndPlay(R.raw.ding3);
                QuizActivity.start(this, orientation,
                        bookDetail,
                        typeName, eventId);
                String quizEventName = "读本详情页点击Quiz";
                analytics.reportBookDetailWithName(context, quizEventName, bookDetail);
                break;
            // Downloads when the book files are incomplete; otherwise sets the bar to 100 and runs
            // the one-shot shrink animation directly.
            case R.id.rlDownload:
                if (!FileUtils.isBookFilesComplete(bookDetail.bid))// 下载
                    startDownload();
                else {
                    pb.setProgress(100);
                    animateBookToSmall();
                }
                break;
        }
    }


    @Override
    protected void onDestroy() {
        // Disposing the download subscription first stops further events from touching views of a
        // destroyed screen, before the presenter detaches.
        if (downloadDisposable != null) downloadDisposable.dispose();
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        stopBackgroundMusic();
    }

    @Override
    protected void onResume() {
        super.onResume();
        startBackgroundMusic();
    }

    /**
     * Reports an uncollected book with a toast and posts CollectionChanged on RxBus so subscribers
     * can refresh their collection data.
     */
    @Override
    public void showEmpty() {
        showToast("已取消收藏");
        RxBus.getInstance().post(new CollectionChanged());
    }

    /**
     * Reports a successful collection with a toast and posts the same CollectionChanged event.
     */
    @Override
    public void finishLoading() {
        showToast("收藏成功");
        RxBus.getInstance().post(new CollectionChanged());
    }

    /**
     * The short overloads all funnel into the six-argument start, defaulting the task id to "",
     * the event to null and launching in the current task.
     */
    public static void start(@NonNull Context context, int bookId, String typeName) {
        start(context, bookId, typeName, "", null, false);
    }

    public static void start(@NonNull Context context, int bookId, String typeName, String studentTaskId) {
        start(context, bookId, typeName, studentTaskId, null, false);
    }

    public static void start(@NonNull Context context, int bookId, EventEntity eventEntity, String typeName) {
        start(context, bookId, typeName, "", eventEntity, false);
    }

    public static void start(Context context, int bookId, String typeName, @Nullable EventEntity eventEntity, boolean launchWithNewTask) {
        start(context, bookId, typeName, "", eventEntity, launchWithNewTask);
    }

    public static void start(Context context, int bookId, String typeName, String studentTaskId, @Nullable EventEntity eventEntity, boolean launchWithNewTask) {
        Intent intent = new Intent(context, BookDetailActivity.class);
        // The extra keys here must match those read in readIntentExtras; a null eventEntity leaves
        // eventId at -1 there.
        intent.putExtra("bid", bookId).putExtra("typeName", typeName).putExtra("eventEntity", eventEntity).putExtra("student_task_id", studentTaskId);
        // FLAG_ACTIVITY_NEW_TASK is required when the given context is not an Activity, such as a
        // service or the application context.
        if (launchWithNewTask) intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.act_animator_test;
    }


    /**
     * Stores the loaded entity; null data stops the chain here. Otherwise it builds the download
     * bean, applies orientation, subscribes to download events, then asks for the word list when
     * is_show_dictionary is 1, or else the category.
     */
    @Override
    public void showBookInfo(BookDetailEntity data) {
        bookDetail = data;
        if (bookDetail == null) return;
        analytics.reportBookDetailWithName(context, "英语绘本详情", bookDetail);
        downloadBean = DownloadLauncher.toDownloadBean(bookDetail);
        updateLayoutOrientation();
        observeDownloadEvents();
        if (bookDetail.is_show_dictionary == 1) {
            presenter.loadBookList(bookId);
        } else
            presenter.loadBookCategory(bookId);
    }

    /**
     * Moves the target so its centre lands on the small cover's centre while scaling it around its
     * own centre.
     */
    private void animateBookShrink(View target, int deltaX, int deltaY, float scale) {
        // The set applies the scale after the translation, which shrinks the shift by the same
        // factor. With deltaX 135 and scale 0.633 the shift is about -213.3, and 0.633 times that
        // is about -135 on screen.
        TranslateAnimation translate = new TranslateAnimation(0, -deltaX / scale, 0, -deltaY / scale);
        ScaleAnimation scaleAnim = new ScaleAnimation(1f, scale, 1f, scale,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);

        AnimationSet set = new AnimationSet(false);
        set.addAnimation(translate);
        set.addAnimation(scaleAnim);
        set.setDuration(500);
        // fillAfter keeps the view drawn small and moved once the animation ends, although its
        // layout bounds stay where they were.
        set.setFillAfter(true);
        target.startAnimation(set);
    }


    /**
     * Plays the star sound, then opens the share screen only while this activity or
     * ListenLookPractiseActivity is on top.
     */
    private void shareResult(BookDetailEntity bookDetail, EventBookResultEntity data) {
        SoundPlayer.getInstance().loadAndPlay(R.raw.ding_star);
        if (DisplayUtils.isActivityOnTop(this)
                || DisplayUtils.isTopActivity(ListenLookPractiseActivity.class.getName())) {
            ShareDialogActivity.start(context, bookDetail, data, voicePath);
        }
    }


    /**
     * Starts the view one full own width to the right and slides it into place while fading from
     * half to full opacity over 500 ms.
     */
    private void slideFadeInFromRight(View target) {
        target.setVisibility(View.VISIBLE);

        TranslateAnimation slide = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 1f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f
        );
        AlphaAnimation fadeIn = new AlphaAnimation(0.5f, 1f);
        AnimationSet set = new AnimationSet(false);
        set.addAnimation(slide);
        set.addAnimation(fadeIn);
        set.setDuration(500);
        target.startAnimation(set);
    }

    /**
     * Same effect as slideFadeInFromRight, but the view starts one full own height below its
     * place.
     */
    private void slideFadeInFromBottom(View target) {
        target.setVisibility(View.VISIBLE);

        TranslateAnimation slide = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 1f,
                Animation.RELATIVE_TO_SELF, 0f
        );
        AlphaAnimation fadeIn = new AlphaAnimation(0.5f, 1f);
        AnimationSet set = new AnimationSet(false);
        set.addAnimation(slide);
        set.addAnimation(fadeIn);
        set.setDuration(500);
        target.startAnimation(set);
    }

    /**
     * Applies a step's background, text colour and left icon, then sets the score or complete
     * view. text may be null, as for the word step, but score must not. A textColor of -1 is
     * 0xFFFFFFFF, opaque white.
     */
    private void styleStepButton(View button, TextView text, View score, int background,
                                 int textColor, int icon, int scoreVisible) {
        button.setBackgroundResource(background);
        if (text != null) {
            text.setTextColor(textColor);
            text.setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0);
        }
        score.setVisibility(scoreVisible);
    }

    /**
     * A type of 1 marks word practice done with its score; any other type records the word-card
     * duration, cast to int. Both paths re-render the steps.
     */
    @Override
    public void showSelection(FilterOption selection) {
       if (selection.type == 1) {
            bookDetail.done_practice = 1;
            bookDetail.word_practice_score = selection.score;
            tvWordScore.setText(bookDetail.word_practice_score + "/" + bookDetail.word_practice_total);
        } else {
            bookDetail.card_duration = (int) selection.duration;
        }
        updateStepStates();
    }

    /**
     * Maps download flags to the bar and label: the logs name 9990 normal, 9991 waiting, 9992
     * start, 9993 pause, 9995 completed and 9996 failed. Any other flag is ignored.
     */
    private void onDownloadStatus(int event, @NonNull DownloadStatus status) {
        // The percentage is truncated, so 57.8 becomes 57.
        int progress = (int) status.getPercentNumber();

        switch (event) {
            case 9990:
                LogUtils.logWarning("download----normal");
                break;
            case 9993:
                LogUtils.logWarning("download----pause");
                pb.setProgress(progress);
                rlDownload.setEnabled(true);
                tvPb.setText("暂停");
                break;
            case 9991:
                LogUtils.logWarning("download----waiting");
                tvPb.setText("等待中");
                // The waiting state also records status 1 for the book through DownloadLauncher.
                DownloadLauncher.getInstance().updateStatus(downloader, downloadBean, 1);
                break;
            case 9996:
                LogUtils.logWarning("download----failed");
                rlDownload.setEnabled(true);
                tvPb.setText("下载失败");
                break;
            case 9995:
                LogUtils.logWarning("download----completed");
                rlDownload.setEnabled(true);
                tvPb.setText("开始学习");
                // On completion the downloaded archive is deleted through the manager with flag
                // false, and unzipping starts from the bookPrefix files with unzipListener
                // reporting the result.
                downloadManager.deleteFile(bookDetail.zipfile, false).subscribe();
                SoundPlayer.getInstance().loadAndPlay(R.raw.ding2);
                pb.setProgress(progress);
                DownloadLauncher.getInstance().unzipBook(bookPrefix, unzipListener);
                break;
            case 9992:
                LogUtils.logWarning("download----start");
                if (rlDownload.isEnabled()) rlDownload.setEnabled(false);
                // Progress only moves forward: an event reporting less than the bar already shows
                // leaves both the bar and its label unchanged.
                if (pb.getProgress() < progress) {
                    tvPb.setText("下载中" + progress + "%");
                    pb.setProgress(progress);
                }
        }
    }

}
