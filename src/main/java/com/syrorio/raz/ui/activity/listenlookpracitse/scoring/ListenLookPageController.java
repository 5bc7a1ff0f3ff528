/*
 * Drives a page-by-page listen-and-read practice screen. It looks up the activity's views, handles
 * clicks and long clicks, and reacts to pager changes by updating the page counter, the score
 * strip and playback. The constructor binds the shared views and fills one placeholder record per
 * page. Callers then choose initNormalMode or initScoreMode and call initPlayControls and the
 * listener setups, all of which rely on those views and on the scorer. Static fields on
 * ListenLookPractiseActivity (current page, exit requested, playback blocked) act as state shared
 * with the activity. Outside mode 1, saveRecords copies the scorer's per-page lists into records
 * and hands them to the presenter.
 */
package com.syrorio.raz.ui.activity.listenlookpracitse.scoring;

import android.app.Activity;
import android.os.Handler;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nshmura.snappysmoothscroller.SnapType;
import com.nshmura.snappysmoothscroller.SnappyLayoutManager;
import com.nshmura.snappysmoothscroller.SnappyLinearLayoutManager;
import com.syrorio.raz.R;
import com.syrorio.raz.customview.viewpager.CustomBookViewPager;
import com.syrorio.raz.customview.viewpager.NoPeriodViewPager;
import com.syrorio.raz.adapter.CircleHoAdapter;
import com.syrorio.raz.presenter.ListenLookPresenter;
import com.syrorio.raz.ui.activity.listenlookpracitse.ListenLookPractiseActivity;
import com.syrorio.raz.util.EventTracker;
import com.syrorio.raz.util.LogUtils;
import com.syrorio.raz.util.LyricDisplayUtils;
import com.syrorio.raz.util.ToastUtils;
import com.syrorio.raz.util.TypefaceLoader;
import com.syrorio.raz.util.speech.AudioRecorder;
import com.syrorio.raz.util.event.DoneEvent;
import com.syrorio.raz.util.event.MicEvent;

import app.util.RxBus;

import java.util.ArrayList;
import java.util.List;

import raz.syrorio.razcommonlib.db.ListenLookPracticeEntity;
import raz.syrorio.razcommonlib.entity.BookDetailEntity;
import raz.syrorio.razcommonlib.entity.BookPagesEntity;

/**
 * One instance is registered as the click or long-click handler on many views, and the view id in
 * each callback chooses the action.
 */
public class ListenLookPageController implements View.OnClickListener, View.OnLongClickListener {

    public Activity activity;
    public BookDetailEntity bookDetail;
    public List<BookPagesEntity> pages;
    public CustomBookViewPager viewPager;
    public ImageView lookPlayButton;
    public ImageView translateButton;
    public ImageView playReadButton;
    public TextView pageNumber;
    public ImageView coverImage;
    public TextView translateCover;
    public View rootView;
    public View containEnd;
    public ImageView doneButton;
    public ImageView switchModelButton;
    public ImageView playButton1;
    public View remindView;
    public TextView scoreRemind;
    public RecyclerView scoreRecycler;
    public ImageView waveView;
    public ImageView micButton;
    public ImageView waveOppositeView;
    public ImageView speedButton;
    /**
     * Returned by the remind overlay's touch listener, so true makes the overlay consume touches
     * and false lets them pass through.
     */
    public boolean touchConsumed;

    public int pageCount;
    /**
     * Value 1 selects onPageSelectedMark on page change; any other value selects
     * onPageSelectedNormal and enables saving, clearing and recorder stops.
     */
    public int mode;
    public EventTracker tracker;
    public ListenLookPresenter presenter;
    public ListenLookRecorder recorder;
    public SpeechScorer scorer;
    public CircleHoAdapter adapter;
    public RecyclerView.LayoutManager layoutManager;

    public int startPage;
    /**
     * Read only by submitIfNeeded, which clears the book's stored practice when this is true and
     * mode is not 1.
     */
    public boolean submitOnExit;

    public String entryType;
    /**
     * Indexed by page position; the constructor fills it so saveRecords can get and set every
     * index below pageCount.
     */
    public List<ListenLookPracticeEntity> records = new ArrayList<>();

    public ListenLookPageController(Activity activity,
                                    BookDetailEntity bookDetail,
                                    int pageCount,
                                    CustomBookViewPager viewPager,
                                    ListenLookPresenter presenter,
                                    EventTracker tracker,
                                    String entryType,
                                    int mode,
                                    int startPage) {
        this.bookDetail = bookDetail;

        this.activity = activity;
        this.pageCount = pageCount;
        this.viewPager = viewPager;
        this.presenter = presenter;

        this.entryType = entryType;
        this.mode = mode;
        this.startPage = startPage;
        this.tracker = tracker;

        // pages and scorer are set only for a non-null book, so every later method that reaches
        // scorer needs one.
        if (bookDetail != null) {
            this.pages = bookDetail.bookpages;

            scorer = new SpeechScorer(activity, bookDetail, this, tracker);
        }

        recorder = new ListenLookRecorder(this);

        // Runs after pageCount is assigned, because initViews writes the initial "1/pageCount"
        // label.
        initViews();
        initPlaceholders();
    }


    /**
     * Shows the landscape mic block and points the shared mic, play and wave fields at its views,
     * so other code uses them without checking orientation.
     */
    private void initLandscapeMic() {
        activity.findViewById(R.id.includeMicLand).setVisibility(View.VISIBLE);
        micButton = (ImageView) activity.findViewById(R.id.ivLandMic);
        playButton1 = (ImageView) activity.findViewById(R.id.imgPlay1);
        playReadButton = (ImageView) activity.findViewById(R.id.imgReadPlayLand);
        waveView = (ImageView) activity.findViewById(R.id.ivLandWave);
        waveOppositeView = (ImageView) activity.findViewById(R.id.ivLandWaveOpposite);
    }

    private void initPortraitMic() {
        activity.findViewById(R.id.includeMicPortrait).setVisibility(View.VISIBLE);
        micButton = (ImageView) activity.findViewById(R.id.ivPortMic);
        playButton1 = (ImageView) activity.findViewById(R.id.imgPlay2);
        playReadButton = (ImageView) activity.findViewById(R.id.imgReadPlayPort);
        waveView = (ImageView) activity.findViewById(R.id.ivPortWave);
        waveOppositeView = (ImageView) activity.findViewById(R.id.ivPortWaveOpposite);
    }

    /**
     * With pageCount 3, this adds three empty entities at indexes 0, 1 and 2.
     */
    private void initPlaceholders() {
        for (int i = 0; i < pageCount; i++) {
            records.add(new ListenLookPracticeEntity());
        }
    }

    /**
     * The adapter is built on the scorer's own scores list, and the snappy manager centres the
     * item it snaps to in the horizontal strip.
     */
    public void initRecycler() {
        scoreRecycler = (RecyclerView) activity.findViewById(R.id.mRecyclerView);
        adapter = new CircleHoAdapter(scorer.scores, 0);
        layoutManager = new SnappyLinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
        ((SnappyLayoutManager)layoutManager).setSnapType(SnapType.CENTER);
        scoreRecycler.setLayoutManager(layoutManager);
        scoreRecycler.setAdapter(adapter);

    }

    public void initNormalMode() {
        lookPlayButton.setVisibility(View.VISIBLE);

        // Entry types "create" and "create_task" hide the translate and mode-switch buttons, while
        // the other buttons stay visible.
        if ("create".equals(entryType) || "create_task".equals(entryType)) {
            translateButton.setVisibility(View.GONE);
            switchModelButton.setVisibility(View.GONE);
        }

        activity.findViewById(R.id.includeMulScore).setVisibility(View.GONE);

        doneButton.setVisibility(View.GONE);

        lookPlayButton.setOnClickListener(this);
        translateButton.setOnClickListener(this);
        switchModelButton.setOnClickListener(this);
        speedButton.setOnClickListener(this);
    }

    public void initPlayControls() {
        // Without a book, no mic views are bound and those fields stay null; updatePlayIcons
        // null-checks playReadButton for that case.
        if (bookDetail == null) return;

        // Orientation 1 uses the portrait mic layout; every other value uses the landscape one.
        if (bookDetail.orientation == 1) {
            initPortraitMic();
        } else {
            initLandscapeMic();
        }

        playReadButton.setOnClickListener(this);
        playButton1.setOnClickListener(this);

        micButton.setOnLongClickListener(this);

        scorer.updatePlayButton();
        // Play icons start in the not-playing state.
        updatePlayIcons(false);
    }

    public void initScoreMode() {
        scoreRemind = (TextView) activity.findViewById(R.id.textScoreRemind);
        remindView = activity.findViewById(R.id.rRemind);
        remindView.setVisibility(View.VISIBLE);
        doneButton.setVisibility(View.VISIBLE);
        // The done button is shown but starts disabled.
        doneButton.setEnabled(false);
        // The cache is loaded before initRecycler builds the adapter on scorer.scores.
        scorer.loadCache();

        doneButton.setOnClickListener(this);

        lookPlayButton.setVisibility(View.GONE);
        switchModelButton.setVisibility(View.GONE);
        translateButton.setVisibility(View.GONE);
        speedButton.setVisibility(View.GONE);

        activity.findViewById(R.id.includeMulScore).setVisibility(View.VISIBLE);
        initRecycler();

        // The remind overlay swallows touches while touchConsumed is set
        remindView.setOnTouchListener((v, event) -> touchConsumed);
    }

    /**
     * Only outside mode 1: the book's stored practice is cleared, then each page's entity gets the
     * book id, its position and the scorer values for that index, and the whole list is saved.
     */
    public void saveRecords() {
        if (mode != 1) {
            presenter.clearPractice(bookDetail.getBid());

            for (int i = 0; i < pageCount; i++) {
                ListenLookPracticeEntity entity = records.get(i);
                // A null slot is replaced with a new entity, so every index ends up filled before
                // the list is saved.
                if (entity == null) {
                    entity = new ListenLookPracticeEntity();
                }
                entity.setPid((long) bookDetail.getBid());
                entity.setCurrentPosition(i);
                // Each optional list is copied only when it is non-null and non-empty, and index i
                // is then read from it. A non-empty list is therefore expected to hold one entry
                // per page.
                if (scorer.scores != null && scorer.scores.size() > 0) {
                    LogUtils.logWarning(scorer.scores.get(i) + "--存储");
                }
                entity.setScore(scorer.scores.get(i));
                if (scorer.mp3Paths != null && scorer.mp3Paths.size() > 0) {
                    entity.setMp3Path(scorer.mp3Paths.get(i));
                }
                if (scorer.stars != null && scorer.stars.size() > 0) {
                    entity.setStar(scorer.stars.get(i));
                }
                if (scorer.fluencies != null && scorer.fluencies.size() > 0) {
                    entity.fluency = scorer.fluencies.get(i);
                }
                if (scorer.integrities != null && scorer.integrities.size() > 0) {
                    entity.integrity = scorer.integrities.get(i);
                }
                if (scorer.pronunciations != null && scorer.pronunciations.size() > 0) {
                    entity.pronunciation = scorer.pronunciations.get(i);
                }
                records.set(i, entity);
            }

            presenter.savePractice(records, bookDetail.getBid());
        }
    }

    /**
     * Tapping a score item moves the pager to that page and refreshes the play button and the
     * strip selection.
     */
    public void setupAdapterClick() {
        adapter.setOnItemClickListener(data -> {
            // Taps are ignored while playback is blocked, and taps on the page already shown do
            // nothing.
            if (ListenLookPractiseActivity.isPlaybackBlocked) return;

            int position = data.getAdapterPosition();
            if (ListenLookPractiseActivity.currentPage == position) return;

            viewPager.setCurrentItem(position);
            // Negative positions are stored as 0. For example, RecyclerView.NO_POSITION (-1)
            // becomes 0.
            ListenLookPractiseActivity.currentPage = position <= 0 ? 0 : position;

            scorer.updatePlayButton();
            showPage(position);

            if (!ListenLookPractiseActivity.isExitRequested) {
                // After 500 ms the lyric display is stopped and the icons are reset. The exit flag
                // is checked again because the activity may have started exiting during the delay.
                new Handler().postDelayed(() -> {
                    if (!ListenLookPractiseActivity.isExitRequested) {
                        LyricDisplayUtils.getInstance().stop();
                        updatePlayIcons(false);
                    }
                }, 500);
            }
        });
    }

    public void setupPageChange() {
        // Pager movement drives lyric teardown and the per-mode page handling.
        viewPager.setOnPageChangeListener(new NoPeriodViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Stop lyric rendering as soon as the page starts moving
                if (!LyricDisplayUtils.getInstance().isDestroy()) {
                    // The lyric display is marked destroyed once while dragging, and later scroll
                    // callbacks skip the call.
                    LyricDisplayUtils.getInstance().setDestroy(true);
                }
            }

            @Override
            public void onPageSelected(int position) {
                ListenLookPractiseActivity.currentPage = position;

                // Playback still running from the previous page is stopped before the new page is
                // handled.
                if (LyricDisplayUtils.getInstance().isPlaying()) {
                    ((ListenLookPractiseActivity) activity).stopPlayback();
                }

                if (mode == 1) {
                    onPageSelectedMark(position);
                } else {
                    onPageSelectedNormal(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * The exit flag is set first so that pending delayed callbacks skip their work.
     */
    public void release() {
        ListenLookPractiseActivity.isExitRequested = true;

        LyricDisplayUtils.getInstance().stop();
        LyricDisplayUtils.getInstance().setDestroy(true);

        if (mode != 1) {
            AudioRecorder.getInstance().stop();
        }

        if (pages != null) {
            // pages is the book detail's own bookpages list, so clearing it empties that list too,
            // not just this reference.
            pages.clear();
            pages = null;
        }
    }

    public void refreshScores() {
        scorer.updatePlayButton();
    }

    public void destroy() {
        release();

        if (mode != 1) {
            AudioRecorder.getInstance().stop();
        }
    }

    @Override
    public void onClick(View v) {
        // The view id selects the action, and ids without a case only log a warning.
        switch (v.getId()) {
            case R.id.imgBack:
                presenter.showPlayStart();
                break;
            case R.id.imgTranslate:
                ((ListenLookPractiseActivity) activity).toggleTranslation();
                break;
            case R.id.imgLookPlay:
                // Play mode 1 toggles playback and play mode 2 shows a warning toast; any other
                // mode does nothing.
                if (((ListenLookPractiseActivity) activity).getPlayMode() == 1) {
                    ((ListenLookPractiseActivity) activity).togglePlayback();
                } else if (((ListenLookPractiseActivity) activity).getPlayMode() == 2) {
                    ToastUtils.showWarningToast("请切换到听读模式进行播放");
                }
                break;
            case R.id.imgReadPlayLand:
            case R.id.imgReadPlayPort:
                ((ListenLookPractiseActivity) activity).togglePlayback();
                break;
            case R.id.imgSwitchModel:
                presenter.showPlayEnd();
                break;
            case R.id.imgPlay1:
            case R.id.imgPlay2:
                // Lyric playback is stopped first so it does not overlap the page audio the
                // recorder plays.
                if (LyricDisplayUtils.getInstance().isPlaying()) {
                    ((ListenLookPractiseActivity) activity).stopPlayback();
                }
                recorder.playPageAudio((ImageView) v);
                break;
            case R.id.imgDone:
                // Evaluation starts before the DoneEvent is posted on RxBus.
                recorder.startEvaluation();
                RxBus.getInstance().post(new DoneEvent());
                break;


            // The speed sheet opens only in play mode 1; any other mode shows a warning toast.
            case R.id.ivSpeed:
                if (((ListenLookPractiseActivity) activity).getPlayMode() == 1) {
                    ((ListenLookPractiseActivity) activity).showSpeedSheet();
                } else {
                    ToastUtils.showWarningToast("请切换到听读模式进行调速");
                }
                break;
            default:
                LogUtils.logWarning("没有定义点击事件");
                break;
        }
    }

    @Override
    public boolean onLongClick(View v) {
        // A long press on either mic shows a toast, posts a MicEvent for the current page and
        // toggles recording. Returning true consumes the long press, so no click fires after it.
        switch (v.getId()) {
            case R.id.ivLandMic:
            case R.id.ivPortMic:
                ToastUtils.showCenterToast("别长按，点一下开始录音");
                RxBus.getInstance().post(new MicEvent(ListenLookPractiseActivity.currentPage, true));
                recorder.toggleRecording(ListenLookPractiseActivity.currentPage);
                break;
        }
        return true;
    }


    /**
     * The root container is hidden, the cover is shown, and the page label starts at
     * "1/pageCount", for example "1/12" for twelve pages.
     */
    public void initViews() {
        activity.findViewById(R.id.imgBack).setOnClickListener(this);
        doneButton = (ImageView) activity.findViewById(R.id.imgDone);

        rootView = activity.findViewById(R.id.rRoot);
        rootView.setVisibility(View.GONE);

        coverImage = (ImageView) activity.findViewById(R.id.imgCover);
        coverImage.setVisibility(View.VISIBLE);
        pageNumber = (TextView) activity.findViewById(R.id.textPageNumber);
        pageNumber.setTypeface(TypefaceLoader.getTypeface(0));
        pageNumber.setText(TextUtils.concat("1/" + String.valueOf(pageCount)));

        lookPlayButton = (ImageView) activity.findViewById(R.id.imgLookPlay);
        translateButton = (ImageView) activity.findViewById(R.id.imgTranslate);
        translateCover = (TextView) activity.findViewById(R.id.translateCover);
        translateCover.setMovementMethod(ScrollingMovementMethod.getInstance());
        containEnd = activity.findViewById(R.id.containEnd);
        switchModelButton = (ImageView) activity.findViewById(R.id.imgSwitchModel);
        speedButton = (ImageView) activity.findViewById(R.id.ivSpeed);
    }

    /**
     * Replays the current page only if the target is still the page shown.
     */
    public void scrollToPageIfCurrent(int targetPosition) {
        if (ListenLookPractiseActivity.currentPage == targetPosition) {
            ((ListenLookPractiseActivity) activity).playCurrentPage();
        }
    }

    /**
     * Refreshes the play button and the strip, then stops playback after 500 ms unless an exit has
     * been requested.
     */
    private void onPageSelectedNormal(int position) {
        scorer.updatePlayButton();
        showPage(position);
        if (!ListenLookPractiseActivity.isExitRequested) {
            new Handler().postDelayed(() -> {
                if (!ListenLookPractiseActivity.isExitRequested) {
                    ((ListenLookPractiseActivity) activity).stopPlayback();
                }
            }, 500);
        }
    }

    /**
     * Only the label is updated at once. After 500 ms, playback stops and the page is replayed
     * only if it is still current. Swiping to page 4 and then to page 5 within 500 ms makes the
     * callback for page 4 stop playback but skip the replay.
     */
    private void onPageSelectedMark(int position) {
        pageNumber.setText(position + 1 + "/" + pageCount);

        new Handler().postDelayed(() -> {
            ((ListenLookPractiseActivity) activity).stopPlayback();
            scrollToPageIfCurrent(position);
        }, 500);
    }

    /**
     * Both icons are null-checked because they are bound by different init methods and either may
     * not have run.
     */
    public void updatePlayIcons(boolean isPlaying) {
        if (lookPlayButton != null) {
            lookPlayButton.setImageResource(isPlaying ? R.mipmap.read_pause : R.mipmap.read_play_l);
        }
        if (playReadButton != null) {
            playReadButton.setImageResource(isPlaying ? R.mipmap.read_pause : R.mipmap.read_play_l);
        }
    }

    public void submitIfNeeded() {
        if (mode != 1 && submitOnExit) {
            presenter.clearPractice(bookDetail.getBid());
        }
    }

    /**
     * The scorer's error and low-score counters reset on every page shown. With pageCount 10,
     * position 2 shows "3/10" and selects and scrolls to item 2; positions outside 0 to
     * pageCount-1 change only the label.
     */
    public void showPage(int position) {
        scorer.engineErrorCount = 0;
        scorer.lowScoreCount = 0;

        pageNumber.setText(position + 1 + "/" + pageCount);
        if (position < pageCount && position >= 0) {
            scoreRecycler.smoothScrollToPosition(position);
            adapter.setSelectedPosition(position);
            adapter.notifyDataSetChanged();
        }
    }
}
