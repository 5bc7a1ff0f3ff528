package com.syrorio.raz.ui.activity.listenlookpracitse;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import androidx.fragment.app.FragmentManager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.syrorio.raz.R;
import com.syrorio.raz.RazApplication;
import com.syrorio.raz.callback.ModeListener;
import com.syrorio.raz.customview.dialog.DialogFactory;
import com.syrorio.raz.customview.StyledBottomSheetDialog;
import com.syrorio.raz.customview.QuestionDialogManager;
import com.syrorio.raz.customview.viewpager.CustomBookViewPager;
import com.syrorio.raz.data.LocalStore;
import com.syrorio.raz.adapter.ChapterPagerAdapter2;
import com.syrorio.raz.presenter.QuestionPresenter;
import com.syrorio.raz.presenter.ListenLookPresenter;
import com.syrorio.raz.view.QuestionView;
import com.syrorio.raz.view.EventProgressCallback;
import com.syrorio.raz.ui.activity.BaseActivity;
import com.syrorio.raz.ui.activity.listenlookpracitse.scoring.ListenLookPageController;
import com.syrorio.raz.util.LyricDisplayUtils;
import com.syrorio.raz.util.LogUtils;
import com.syrorio.raz.util.event.QuizUpdateEvent;
import com.syrorio.raz.util.event.MicEvent;
import com.syrorio.raz.util.event.MessageEvent;
import com.syrorio.raz.util.event.DoneEvent;
import com.syrorio.raz.util.event.PageEvent;
import com.syrorio.raz.util.MediaPlayerUtils;
import com.syrorio.raz.util.ToastUtils;
import com.syrorio.raz.util.CachePaths;
import com.syrorio.raz.util.ScreenUtil;
import com.syrorio.raz.util.ColorUtils;
import com.syrorio.raz.util.UserPrefs;
import com.syrorio.raz.util.FileUtils;
import com.syrorio.raz.util.ImageUtils;
import com.syrorio.raz.util.EventTracker;
import com.syrorio.raz.util.upload.OssUploader;
import com.syrorio.raz.util.speech.SpeechErrorListener;
import com.syrorio.raz.util.storage.StorageChecker;
import com.syrorio.raz.util.json.gson.GsonUtils;

import com.syrorio.raz.util.AppState;
import app.util.RxBus;
import app.util.WeakHandler;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.json.JSONObject;

import raz.syrorio.razcommonlib.entity.BookDetailEntity;
import raz.syrorio.razcommonlib.entity.BookPagesEntity;
import raz.syrorio.razcommonlib.entity.EventBookResultEntity;
import raz.syrorio.razcommonlib.entity.QuestionEntity;
import raz.syrorio.razcommonlib.entity.Sampler;

/**
 * 听看练习页面
 * typeName：是从哪个模块跳转过来的
 */
public class ListenLookPractiseActivity extends BaseActivity implements EventProgressCallback, QuestionView {

    /**
     * Playback presenter. playCurrentPage falls back to its playPage or playAudio when word
     * timings are unusable and otherwise uses its showLyrics for highlighted playback. It is also
     * handed to the page controller, attached in initData and detached in resetSystemUi.
     */
    @Inject
    ListenLookPresenter questionPresenter;
    /**
     * Second presenter, used only for problem reports: initData asks it for error types with
     * loadErrorTypes, and the report dialog's submit button calls commitAnswers.
     */
    @Inject
    QuestionPresenter commitPresenter;
    /**
     * Preference store for the eye-care switch and for which guides have been shown. Each guide's
     * flag is set before the guide is drawn, which is what lets advanceGuide step past it on its
     * next pass.
     */
    @Inject
    UserPrefs guideHelper;
    // 所有页面的书页数据
    public static List<BookPagesEntity> bookPages;
    // 当前显示的页面包裹类
    public ListenLookPageController viewHolder;
    @Inject
    public OssUploader statisticsLogger;
    /**
     * While true, checkPageReady refuses to start page audio and playPageVoice returns early in
     * keyword mode. readIntentExtras clears it. It is public and static, so code outside this
     * class can also set it.
     */
    public static boolean isPlaybackBlocked;

    /**
     * Zero-based index of the page being played. The page audio file is p(currentPage + 1).mp3, so
     * index 0 plays p1.mp3. Being static, it is shared by every instance, and initData resets it
     * to 0.
     */
    public static int currentPage;
    /**
     * Receives named book-detail events when a submission result arrives and when a translation is
     * opened.
     */
    @Inject
    EventTracker eventLogger;
    /**
     * Used in showEventResult to delete the stored per-page scores of this book after a
     * keyword-mode submission.
     */
    @Inject
    LocalStore reportHelper;
    // 来源模块
    private String typeName = "bookstore";
    /**
     * Event id from the intent, -1 when absent. It is passed to the page controller and sent with
     * the MessageEvent after a keyword-mode submission.
     */
    private int eventId = -1;
    // 1、自动 2、默读
    private int playMode = 1;
    // 是否正在显示翻译
    private boolean isTranslating = false;
    // 是否允许自动播放（onResume 后、引导页关闭后为 true）
    private boolean isActive;
    // 退出时，停止播放
    public static boolean isExitRequested;
    /**
     * Page the user last settled on. It is set when the cover audio ends, on every pager touch
     * release and from startPage. It sets the page number sent in a problem report (lastPage + 1)
     * and whether the report button is visible.
     */
    private int lastPage = 0;
    /**
     * LyricDisplayUtils 是否在播放的标记
     */
    public static boolean isLyricPlaying;
    /**
     * Set when the end sound finishes and cleared when the submission result arrives. While it is
     * true, a right swipe on the end page does not return to the book.
     */
    public boolean isCompleted;
    /**
     * 一页内容是否缺失
     */
    private boolean isContentInvalid;
    /**
     * 结束页展示时为 true，阻止继续播放
     */
    public static boolean isAudioInterrupted;
    /**
     * Makes the cover swipe dismiss the cover and start the guide chain only once, even if further
     * swipes reach the hidden cover view.
     */
    private boolean isCoverDismissed;
    @BindView(R.id.pager)
    CustomBookViewPager bookViewPager;
    @BindView(R.id.flBlueFilter)
    FrameLayout blueFilter;
    // 逐词时间点数据
    private Sampler sampler;
    /**
     * Word and keyword lists come straight from the intent extras and may be null when a launcher
     * did not pass them. Other classes read them through getWords and getKeywords.
     */
    private List<String> words;
    private List<String> keywords;
    /**
     * Start page for keyword mode, from the pos extra. A value of -1, or any index outside
     * 0..pageCount-1, makes setupView fall back to currentPage.
     */
    private int startPage = -1;
    @BindView(R.id.imgCommitQuestion)
    ImageView imgCommitQuestion;
    @BindView(R.id.imgEnd)
    ImageView imgEnd;
    /**
     * Created at the end of initData. commitQuestion returns early when the book is missing, which
     * is the one case in which initData stops before creating this.
     */
    private QuestionDialogManager commitDialog;
    /**
     * Practice mode, TYPE_WORDS (1) or TYPE_KEYWORDS (2), defaulting to TYPE_WORDS. It is also the
     * result code passed to setResult.
     */
    public int type;
    private BookDetailEntity bookDetail;
    /**
     * Report categories delivered by showQuestions. commitQuestion resets the selection and error
     * words of each entry before the dialog opens.
     */
    private List<QuestionEntity> questionList = new ArrayList<>();
    private ChapterPagerAdapter2 pagerAdapter;
    /**
     * Number of pages in bookDetail.bookpages. End-of-book checks compare the current index with
     * pageCount - 1; with 12 pages, index 11 is the last.
     */
    private int pageCount;
    /**
     * Folder name book_<bid>_ under the bookReading cache, from which every cover, page-audio and
     * timing path is built. A bid of 42 gives book_42_/mp3/p1.mp3 for the first page.
     */
    private String bookFolder;
    /**
     * Book orientation, compared with Configuration.ORIENTATION_* to pick the landscape or
     * portrait guide layouts and the screen orientation requested in onResume.
     */
    private int orientation;
    @BindView(R.id.rootView)
    RelativeLayout rootView;
    /**
     * Current step of the guide chain: 0 is word highlight, 1 is page turning, 2 is mode switch.
     * advanceGuide only ever increments it.
     */
    private int guideStep;
    /**
     * 精听步骤/点读
     */
    public static final int TYPE_WORDS = 1;
    /**
     * 跟述步骤/关键词
     */
    public static final int TYPE_KEYWORDS = 2;
    /**
     * 创作传过来的Mp3路径
     */
    private String[] creationPaths;
    /**
     * 速度选择弹窗
     */
    private StyledBottomSheetDialog speedSheet;
    // 速度选项
    RadioGroup speedGroup;

    @Override
    public void initViews() {
        // Fills the @Inject fields. The presenters, preferences and trackers used from initData
        // onward are null until this has run.
        activityComponent.inject(this);
    }

    @Override
    protected void initData() {
        // Must run first, because bookDetail, pageCount, bookFolder, typeName and the static page
        // list are all set here.
        readIntentExtras();
        // Without a book there are no pages or paths to build, so setup stops here and nothing is
        // played.
        if (bookDetail == null) {
            return;
        }
        keepScreenOn();
        setStatusBarMode(orientation);
        questionPresenter.attachView(this);
        commitPresenter.attachView(this);
        // These flags are static and may still hold values from an earlier session, so they are
        // cleared before any playback can start.
        isAudioInterrupted = false;
        isExitRequested = false;
        isLyricPlaying = false;
        currentPage = 0;
        applyEyeCare();
        // Order matters here. The adapter must exist before setupView installs it on the pager,
        // and setupView creates viewHolder, whose cover image loadCover then fills.
        initPagerAdapter();
        setupView();
        loadCover();
        // Only keyword mode installs the storage listener. onError may be called off the main
        // thread, so the dialog is shown through runOnUiThread.
        if (type != 1) {
            // 存储空间不足时提示
            StorageChecker.getInstance().setListener(new SpeechErrorListener() {
                @Override
                public void onError(int error, String errorMessage) {
                    runOnUiThread(() -> DialogFactory.showDialogFromResIds(context, 0,
                            R.string.space_not_enough, R.string.i_know_that, false, v -> {
                            }));
                }
            });
        }
        // LyricDisplayUtils is a singleton, so each session sets it back to 1.0x. The speed sheet
        // also starts with its 1.0x option checked.
        LyricDisplayUtils.getInstance().setSpeed(1.0f);
        commitPresenter.loadErrorTypes("0");
        commitDialog = new QuestionDialogManager();
    }

    /**
     * Shared exit routine used by creation-end, confirmed exit, a received result and reloadPage.
     * It releases the lyric player and media player and detaches the playback presenter, then
     * finishes 100 ms later through finishToPortrait.
     */
    public void resetSystemUi() {
        LyricDisplayUtils.getInstance().release();
        questionPresenter.detachView();
        MediaPlayerUtils.releaseMedia();
        rootView.postDelayed(ListenLookPractiseActivity.this::finishToPortrait, 100L);
    }

    public List<String> getWords() {
        return words;
    }

    public List<String> getKeywords() {
        return keywords;
    }

    public int getPlayMode() {
        return playMode;
    }

    public int getType() {
        return type;
    }

    /**
     * 依次展示尚未展示过的引导页
     */
    private void advanceGuide() {
        //当引导页展示完毕，调用此方法来展示下一个引导
        switch (guideStep) {
            // Each guide sets its own flag before it is drawn. When its button calls advanceGuide
            // again, the same case finds the flag set, increments guideStep and recurses to the
            // next guide. A guide skipped because the current page is not the first still sets its
            // flag, but nothing calls back, so the chain waits for the next advanceGuide call
            // (cover audio end or cover swipe).
            case 0:
                if (guideHelper.isWordHighlightGuideShown()) {
                    guideStep++;
                    // 直接判断下一个引导
                    advanceGuide();
                } else {
                    showWordGuide();
                }
                break;
            case 1:
                if (guideHelper.isPageGuideShown()) {
                    guideStep++;
                    // 直接判断下一个引导
                    advanceGuide();
                } else {
                    showPageGuide();
                }
                break;
            // The last step does not recurse; the mode guide's button starts playback with
            // playCurrentPage instead. In keyword mode, and for create or task sources,
            // showModelGuide returns without setting its flag, so guideStep stays at 2.
            case 2:
                if (guideHelper.isModelGuideShown()) {
                    guideStep++;
                } else {
                    showModelGuide();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Shows the auto/silent mode guide once, and only in word mode from sources other than create
     * and task. While the overlay is up, isActive is false, which makes every gated autoplay and
     * delayed page turn do nothing. Its button restores isActive, removes the overlay and starts
     * the current page.
     */
    private void showModelGuide() {
        //仅在精听中展示
        if (guideHelper.isModelGuideShown() || type == TYPE_KEYWORDS || (typeName.equals("create") || typeName.equals("task"))) {
            return;
        }
        guideHelper.setModelGuideShown();
        // 仅在第一页展示引导
        if (currentPage == 0) {
            View layout;
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                layout = View.inflate(context, R.layout.frag_guid_model_land, null);
            } else {
                layout = View.inflate(context, R.layout.frag_guid_model_port, null);
            }
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            layout.setLayoutParams(lp);
            // 最后添加，达到最上层
            rootView.addView(layout);
            isActive = false;
            final View guideLayout = layout;
            layout.findViewById(R.id.ivKnow).setOnClickListener(v -> {
                isActive = true;
                rootView.removeView(guideLayout);
                playCurrentPage();
            });
        }
    }

    /**
     * Marks the word-highlight guide as shown even when it is not drawn (current page not the
     * first). When drawn, it is added last to the root so it covers everything, and its button
     * continues the chain through advanceGuide.
     */
    private void showWordGuide() {
        guideHelper.setWordHighlightGuideShown();
        // 仅在第一页展示引导
        if (currentPage == 0) {
            View layout = View.inflate(context, R.layout.layout_guide_word_highlight, null);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            layout.setLayoutParams(lp);
            // 最后添加，达到最上层
            rootView.addView(layout);
            isActive = false;
            layout.findViewById(R.id.ivGuideKnow).setOnClickListener(v -> {
                isActive = true;
                rootView.removeView(layout);
                advanceGuide();
            });
        }
    }

    /**
     * Posts a MicEvent for the current page flagged true, then toggles the controller's recorder
     * for the same page.
     */
    public void audioAnim(View v) {
        RxBus.getInstance().post(new MicEvent(currentPage, true));
        viewHolder.recorder.toggleRecording(currentPage);
    }

    public void setCurrentItem(int i) {
        bookViewPager.setCurrentItem(i);
    }

    /**
     * Same pattern as the word guide, with the layout chosen by book orientation. Its button
     * continues the chain toward the mode guide.
     */
    private void showPageGuide() {
        guideHelper.setPageGuideShown();
        // 仅在第一页展示引导
        if (currentPage == 0) {
            View layout;
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                layout = View.inflate(context, R.layout.frag_guid_land, null);
            } else {
                layout = View.inflate(context, R.layout.frag_guid_port, null);
            }
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            layout.setLayoutParams(lp);
            // 最后添加，达到最上层
            rootView.addView(layout);
            isActive = false;
            final View guideLayout = layout;
            layout.findViewById(R.id.ivKnow).setOnClickListener(v -> {
                isActive = true;
                rootView.removeView(guideLayout);
                advanceGuide();
            });
        }
    }


    /**
     * 加载封面图
     */
    private void loadCover() {
        // Both the cover image and the cover audio come from the book folder. loadBookPages then
        // starts the cover audio, and that audio's completion is what reveals the pages.
        ImageUtils.loadImage(this, CachePaths.getCacheSubDir("/bookReading") + "/" + bookFolder + "/pic/cover.png", viewHolder.coverImage);
        loadBookPages();
    }

    /**
     * 播放封面音频，播放结束后显示书页内容
     */
    private void loadBookPages() {
        // This completion callback moves the session past the cover. It stops early only when all
        // three hold at once: isActive false, silent mode and a translation open.
        MediaPlayerUtils.playUrl(CachePaths.getCacheSubDir("/bookReading") + "/" + bookFolder + "/mp3/cover.mp3", mp -> {
            if (!isActive && playMode == 2 && isTranslating) {
                return;
            }
            viewHolder.coverImage.setVisibility(View.GONE);
            viewHolder.rootView.setVisibility(View.VISIBLE);
            // In keyword mode the counter is filled, for example "1/12" for index 0 of 12 pages,
            // and the controller shows that page. Word mode relies on the pager alone.
            if (type != TYPE_WORDS) {
                viewHolder.pageNumber.setText((currentPage + 1) + "/" + pageCount);
                viewHolder.showPage(currentPage);
            }
            // The report button is offered only in word mode and not for create or create_task
            // sources.
            if (type == TYPE_WORDS && !"create".equals(typeName) && !"create_task".equals(typeName)) {
                imgCommitQuestion.setVisibility(View.VISIBLE);
            }
            // The guide chain starts here when the cover audio ends. The pager is then moved to
            // currentPage, and lastPage is taken from the pager so that a report made before any
            // swipe names the right page.
            advanceGuide();
            // 翻至当前页
            bookViewPager.setCurrentItem(currentPage);
            // 记录当前页
            lastPage = bookViewPager.getCurrentItem();
        });
    }

    @OnClick({R.id.imgCommitQuestion})
    public void click(View view) {
        // After the report dialog opens, playing audio is paused so it can resume later; otherwise
        // the player is stopped.
        switch (view.getId()) {
            case R.id.imgCommitQuestion:
                commitQuestion();
                if (LyricDisplayUtils.getInstance().isPlaying()) {
                    pauseVoice();
                } else {
                    LyricDisplayUtils.getInstance().stop();
                }
                break;
            default:
                break;
        }
    }


    /**
     * Averages a summed score over the number of pages and rounds half up, as floor(all / pages +
     * 0.5). With 2 pages, 170 gives 85 and 171 gives 86. The double cast avoids integer division.
     */
    private int toPercent(int all) {
        return (int) Math.floor((all / (double) bookPages.size()) + 0.5);
    }

    /**
     * 停止播放
     */
    public void stopPlayback() {
        LyricDisplayUtils.getInstance().stop();
    }

    /**
     * 当前页音频播完或缺失时停止播放
     */
    @Override
    public void showDenied() {
        stopPlayback();
    }

    /**
     * Landscape books leave landscape requested from onResume. This puts the request back to
     * portrait as the activity finishes.
     */
    private void finishToPortrait() {
        finish();
        if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /**
     * 提交后重命名录音文件，并处理临时文件
     */
    private void saveAudioFiles() {
        // 本书的录音路径
        ArrayList<String> pathList = viewHolder.recorder.wavPaths;
        // Pairs recordings by index. For each i that also exists in the scorer's mp3 list, the mp3
        // at i is renamed onto the wav path at i, replacing that file. Entries beyond the shorter
        // list are not renamed.
        if (pathList != null) {
            int size = pathList.size();
            //覆盖最新录音文件
            for (int i = 0; i < size; i++) {
                if (i < viewHolder.scorer.mp3Paths.size()) {
                    FileUtils.renameFile(viewHolder.scorer.mp3Paths.get(i), pathList.get(i));
                }
            }
        }
        // Each non-empty path in the scorer's mp3 list is then passed to deleteFileIfOversized.
        ArrayList<String> audios = viewHolder.scorer.mp3Paths;
        if (audios != null && audios != null) {
            for (String path : audios) {
                if (!TextUtils.isEmpty(path)) {
                    FileUtils.deleteFileIfOversized(path);
                }
            }
        }
    }

    /**
     * 根据当前选中的速度更新速度按钮图标，playing 为 false 时显示不可用样式
     */
    private void updateSpeedIcon(boolean playing) {
        // Until the speed sheet has been opened, speedGroup is null and the 1.0x icon is used.
        // Otherwise the icon follows the checked option, with the greyed variant when playing is
        // false (silent mode).
        if (speedGroup != null) {
            switch (speedGroup.getCheckedRadioButtonId()) {
                case R.id.rb100:
                    if (playing) {
                        viewHolder.speedButton.setImageResource(R.mipmap.icon_speed_100);
                    } else {
                        viewHolder.speedButton.setImageResource(R.mipmap.icon_speed_100_unable);
                    }
                    break;
                case R.id.rb125:
                    if (playing) {
                        viewHolder.speedButton.setImageResource(R.mipmap.icon_speed_125);
                    } else {
                        viewHolder.speedButton.setImageResource(R.mipmap.icon_speed_125_unable);
                    }
                    break;
                case R.id.rb50:
                    if (playing) {
                        viewHolder.speedButton.setImageResource(R.mipmap.icon_speed_50);
                    } else {
                        viewHolder.speedButton.setImageResource(R.mipmap.icon_speed_50_unable);
                    }
                    break;
                case R.id.rb75:
                    if (playing) {
                        viewHolder.speedButton.setImageResource(R.mipmap.icon_speed_75);
                    } else {
                        viewHolder.speedButton.setImageResource(R.mipmap.icon_speed_75_unable);
                    }
                    break;
                default:
                    break;
            }
        } else {
            if (playing) {
                viewHolder.speedButton.setImageResource(R.mipmap.icon_speed_100);
            } else {
                viewHolder.speedButton.setImageResource(R.mipmap.icon_speed_100_unable);
            }
        }
    }

    private void applyEyeCare() {
        // AppState.eyeCareToastShown is static, so the eye-care toast appears once per process,
        // while the filter overlay is applied in every session where the setting is on.
        if (guideHelper.isBlueFilter()) {
            blueFilter.setVisibility(View.VISIBLE);
            blueFilter.setBackgroundColor(ColorUtils.getLevelColor(50));
            if (!AppState.eyeCareToastShown) {
                ToastUtils.showCenterToast("您已进入护眼模式");
                AppState.eyeCareToastShown = true;
            }
        }
    }

    /**
     * 初始化数据源
     */
    private void initPagerAdapter() {
        // The 4 dp gap between pages is converted to pixels for the current display density. The
        // adapter is only created here; setupView sets it on the pager.
        if (bookDetail == null) {
            return;
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        pagerAdapter = new ChapterPagerAdapter2(fragmentManager, pageCount, bookDetail.bid);
        int pageMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
        bookViewPager.setPageMargin(pageMargin);
    }

    /**
     * 弹出问题反馈对话框
     */
    private void commitQuestion() {
        // Every category is reset and tagged with this book's id before display. The submit click
        // reports page lastPage + 1, so index 3 is reported as page 4.
        if (bookDetail == null) {
            return;
        }
        for (int i = 0; i < questionList.size(); i++) {
            questionList.get(i).book_voice_id = bookDetail.bid + "";
            questionList.get(i).isCheck = false;
            questionList.get(i).error_words = "";
        }
        commitDialog.showQuestionDialog(context, bookDetail.orientation, questionList, v -> {
            commitPresenter.commitAnswers("0", commitDialog.buildSubmitParams("" + (lastPage + 1), "" + bookDetail.bid, "", "", ""));
        });
    }


    /**
     * 检查当前页是否可以播放
     */
    private boolean checkPageReady() {
        // Returns true only when normal page audio may start; each false branch either does
        // nothing or starts another path itself. Checks run in this order: blocked; create
        // sources, which play the learner's recordings instead; exit requested; a page whose
        // orientation value is 9 or 10 and has no mp3, which is skipped through playAndAdvance;
        // end page shown; missing book folder, which hands off to playPageVoice.
        if (isPlaybackBlocked) {
            return false;
        }
        if (typeName.equals("create") || typeName.equals("create_task")) {
            ListenLookPractiseActivity.this.playCreationVoice();
            return false;
        }
        if (isExitRequested) {
            return false;
        }
        String pageFolderPath = CachePaths.getCacheSubDir("/bookReading") + "/" + bookFolder + "/mp3/p" + (currentPage + 1) + ".mp3";
        String bookCachePath = CachePaths.getCacheSubDir("/bookReading") + "/" + bookFolder + "";
        File bookFolderFile = new File(bookCachePath);
        File pageFolderFile = new File(pageFolderPath);
        // Index 0 is never checked here, and the upper bound keeps get() inside the page list.
        if (currentPage > 0 && currentPage < bookPages.size()) {
            // This is the page's own orientation string, parsed to int. It shadows the book
            // orientation field only inside this block.
            int orientation = Integer.parseInt(bookPages.get(currentPage).orientation);
            if ((orientation == 9 || orientation == 10)
                    && !pageFolderFile.exists()) {
                playAndAdvance();
                LogUtils.logWarning("");
                return false;
            }
        }
        if (isAudioInterrupted) {
            return false;
        }
        if (!bookFolderFile.exists()) {
            LogUtils.logWarning("");
            playPageVoice();
            return false;
        }
        return true;
    }


    /**
     * 播放当前页音频
     */
    private void playPageVoice() {
        // Plays p(currentPage + 1).mp3 without word highlighting. In keyword mode, any running
        // lyric playback is stopped first and isPlaybackBlocked is honoured. Both modes then need
        // the gate: active, auto mode, no translation.
        if (type != TYPE_WORDS) {
            if (isLyricPlaying) {
                LyricDisplayUtils.getInstance().stop();
                isLyricPlaying = false;
            }
            if (isPlaybackBlocked) {
                return;
            }
        }
        String pageFolder = CachePaths.getCacheSubDir("/bookReading") + "/" + bookFolder + "/mp3/p" + (currentPage + 1) + ".mp3";
        if (!isActive || playMode != 1 || isTranslating) {
            return;
        }
        LyricDisplayUtils.getInstance().setVoice(RazApplication.getInstance(), pageFolder, new ModeListener() {
            @Override
            public void setMuted(boolean flag) {
                // Once the end page is showing, late completion callbacks are ignored.
                if (isAudioInterrupted) {
                    return;
                }
                // In word mode, a finished page moves on after 1 s: to the end page from the last
                // page, otherwise by posting PageEvent for the next index. The gate is checked
                // when the delay fires, so pausing, switching to silent mode or opening a
                // translation during that second cancels the step.
                if (type == TYPE_WORDS) {
                    if (flag) {
                        if (!isExitRequested) {
                            stopPlayback();
                        }
                        if (bookPages.size() - 1 == currentPage) {
                            new WeakHandler(ListenLookPractiseActivity.this).postDelayed(() -> {
                                if (isActive && playMode == 1 && !isTranslating) {
                                    showCompleted();
                                }
                            }, 1000);
                        } else if (!isExitRequested) {
                            new WeakHandler(ListenLookPractiseActivity.this).postDelayed(() -> {
                                if (isActive && playMode == 1 && !isTranslating) {
                                    RxBus.getInstance().post(new PageEvent(currentPage + 1));
                                }
                            }, 1000);
                        }
                    }
                } else {
                    // Keyword mode only stops playback here and does not turn the page.
                    if (flag) {
                        stopPlayback();
                    }
                }
            }

            // Forwards the player's state to showToggle, which refreshes the play icons and, in
            // keyword mode, the scores.
            @Override
            public void setLooping(boolean flag) {
                showToggle(flag);
            }
        });
    }

    /**
     * 播放创作录音
     */
    private void playCreationVoice() {
        // Plays the learner's own recording for the current page in creation modes. creationPaths
        // is indexed by page, so index 2 uses the third comma-separated path.
        if (bookPages == null) {
            return;
        }
        if (bookPages.size() == currentPage) {
            LogUtils.logWarning("myCreate-theEnd");
            return;
        }
        if (currentPage >= bookPages.size() || currentPage >= creationPaths.length) {
            return;
        }
        String path = creationPaths[currentPage];
        // For a URL, only the part from the last slash onward is kept, so a path ending in /p3.mp3
        // becomes /p3.mp3. Its file name is then looked up in the local create or task audio
        // folder.
        if (path.contains("http")) {
            path = path.substring(path.lastIndexOf("/"), path.length());
        }
        String fileName;
        if (typeName.equals("create")) {
            fileName = CachePaths.getAudioDir(bookFolder) + FileUtils.getFileName(path);
        } else if (typeName.equals("create_task")) {
            fileName = CachePaths.getTaskAudioDir(bookFolder) + FileUtils.getFileName(path);
        } else {
            fileName = "";
        }
        LogUtils.logWarning("myCreate-position:" + currentPage + " ---mp3Path:" + fileName);
        // A missing recording does not stop the run. After 500 ms it shows the end page from the
        // last page, or posts the next page; unlike page audio, this delayed step has no gate
        // check.
        if (!FileUtils.fileExists(fileName)) {
            LogUtils.logWarning("myCreate-mp3Path:不存在");
            new WeakHandler(ListenLookPractiseActivity.this).postDelayed(() -> {
                if (bookPages.size() - 1 == currentPage) {
                    showCompleted();
                } else {
                    RxBus.getInstance().post(new PageEvent(currentPage + 1));
                }
            }, 500);
            return;
        }
        if (isAudioInterrupted) {
            return;
        }
        LyricDisplayUtils.getInstance().setVoice(RazApplication.getInstance(), fileName, new ModeListener() {
            @Override
            public void setMuted(boolean flag) {
                if (isAudioInterrupted) {
                    return;
                }
                // When a recording finishes, the last page ends at once and other pages advance
                // after 2 s.
                if (flag) {
                    if (!isExitRequested) {
                        stopPlayback();
                    }
                    if (bookPages.size() - 1 == currentPage) {
                        showCompleted();
                    } else {
                        new WeakHandler(ListenLookPractiseActivity.this.context).postDelayed(() -> RxBus.getInstance().post(new PageEvent(currentPage + 1)), 2000);
                    }
                }
            }

            @Override
            public void setLooping(boolean flag) {
                showToggle(flag);
            }
        });
    }

    /**
     * 当前页没有音频时，直接进入下一步
     */
    private void playAndAdvance() {
        // Handles a page without audio. Word mode waits 2 s and then, unless an exit was requested
        // or the end page is up, stops playback and shows the end page or posts the next page.
        // Keyword mode stops any playback at once and posts a MicEvent for the current page.
        if (type == TYPE_WORDS) {
            new WeakHandler(ListenLookPractiseActivity.this).postDelayed(() -> {
                if (isExitRequested) {
                    return;
                }
                if (isAudioInterrupted) {
                    return;
                }
                stopPlayback();
                if (bookPages.size() - 1 == currentPage) {
                    showCompleted();
                } else {
                    RxBus.getInstance().post(new PageEvent(currentPage + 1));
                }
            }, 2000);
        } else {
            if (isLyricPlaying) {
                LyricDisplayUtils.getInstance().stop();
                isLyricPlaying = false;
            }
            if (!isExitRequested) {
                stopPlayback();
            }
            RxBus.getInstance().post(new MicEvent(currentPage));
        }
    }

    /**
     * 接收传递的数据
     */
    private void readIntentExtras() {
        // typeName is overwritten from the extra, which is null if the extra is absent.
        // startWithKeywordsByPos always sends bookstore; the other launchers pass the caller's
        // value.
        typeName = getIntent().getStringExtra("typeName");
        bookDetail = getIntent().getParcelableExtra("book_detail");
        // type defaults to TYPE_WORDS and event_id to -1. pos defaults to -1, meaning no chosen
        // start page.
        type = getIntent().getIntExtra("type", TYPE_WORDS);
        eventId = getIntent().getIntExtra("event_id", -1);
        words = getIntent().getStringArrayListExtra("words");
        keywords = getIntent().getStringArrayListExtra("keywords");
        startPage = getIntent().getIntExtra("pos", -1);
        // 缺失所有数据，退出
        if (bookDetail == null) {
            return;
        }
        orientation = bookDetail.orientation;
        bookFolder = "book_" + bookDetail.bid + "_";
        // The static page list is replaced by this book's pages. parseCreationPaths, called next,
        // depends on typeName having been read above.
        bookPages = bookDetail.bookpages;
        // 初始化创作路径的数据
        parseCreationPaths();
        pageCount = bookPages.size();
        String bookPath = CachePaths.getCacheSubDir("/bookReading") + "/" + bookFolder + "";
        File bookDir = new File(bookPath);
        // Word timings are loaded only when the book folder exists; the file's JSON data field is
        // parsed into Sampler. Any read or parse failure leaves sampler null. collectWordTimings
        // then marks the content invalid, and playCurrentPage falls back to the presenter.
        if (bookDir.exists()) {
            String data = GsonUtils.readFromPath(CachePaths.getCacheSubDir("/bookReading") + File.separator + bookFolder + File.separator + "");
            try {
                sampler = JSON.parseObject(new JSONObject(data).getString("data"), Sampler.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        isPlaybackBlocked = false;
    }

    /**
     * 在结束页向右滑动一定幅度，回到书页
     */
    private void setCoverTouchListener() {
        // Lets a right swipe on the end page go back to the last book page. ACTION_DOWN returns
        // true so the view also receives ACTION_UP. The start x is replaced by the pager's
        // recorded start, and the swipe must cover at least 18 dp (54 px at density 3). This only
        // works while the end sound has not finished (isCompleted false). Releasing media stops
        // that sound, and clearing isAudioInterrupted lets playback callbacks act again.
        viewHolder.containEnd.setOnTouchListener(new View.OnTouchListener() {
            float startX;
            float endX;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        startX = event.getX();
                        return true;
                    case MotionEvent.ACTION_UP:
                        startX = bookViewPager.getStartX();
                        endX = event.getX();
                        if (currentPage == pageCount - 1 && pageCount > 0) {
                            int x = ScreenUtil.dp2px(18);
                            if (endX - startX >= x) {
                                if (!isCompleted) {
                                    MediaPlayerUtils.releaseMedia();
                                    isAudioInterrupted = false;
                                    ListenLookPractiseActivity.this.viewHolder.containEnd.setVisibility(View.GONE);
                                    ListenLookPractiseActivity.this.viewHolder.rootView.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                        break;
                    default:
                        break;
                }
                return false;
            }
        });
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setPagerTouchListener() {
        // Watches pager gestures without consuming them, since it returns false on every path, so
        // the pager still scrolls. On release it records the settled page and hides the report
        // button on the last page, in keyword mode and for creation sources. A left swipe of at
        // least 18 dp on the last page opens the end page.
        bookViewPager.setOnTouchListener(new View.OnTouchListener() {
            float startX;
            float endX;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        startX = event.getX();
                        break;
                    case MotionEvent.ACTION_UP:
                        //记录翻页
                        ListenLookPractiseActivity.this.lastPage = bookViewPager.getCurrentItem();
                        if (ListenLookPractiseActivity.this.lastPage == pageCount - 1 || type != TYPE_WORDS || "create".equals(typeName)
                                || "create_task".equals(typeName)) {
                            imgCommitQuestion.setVisibility(View.INVISIBLE);
                        } else {
                            imgCommitQuestion.setVisibility(View.VISIBLE);
                        }
                        startX = bookViewPager.getStartX();
                        endX = event.getX();
                        if (currentPage == pageCount - 1 && pageCount > 0) {
                            int x = ScreenUtil.dp2px(18);
                            if (startX - endX >= x) {
                                showCompleted();
                            }
                        }
                        break;
                    default:
                        break;
                }
                return false;
            }
        });
    }

    /**
     * 在封面向左滑动一定幅度，翻至第一页
     */
    @SuppressLint("ClickableViewAccessibility")
    private void setFirstPageTouchListener() {
        // A left swipe of at least 8 dp on the cover skips the cover audio and shows the pages. It
        // matches what happens when the cover audio ends, except that the keyword-mode counter is
        // not filled and the pager is not moved.
        viewHolder.coverImage.setOnTouchListener(new View.OnTouchListener() {
            float startX;
            float endX;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        startX = event.getX();
                        return true;
                    case MotionEvent.ACTION_UP:
                        endX = event.getX();
                        int x = ScreenUtil.dp2px(8);
                        if (startX - endX >= x) {
                            if (isCoverDismissed) {
                                return false;
                            }
                            isCoverDismissed = true;
                            MediaPlayerUtils.releaseMedia();
                            ListenLookPractiseActivity.this.viewHolder.coverImage.setVisibility(View.GONE);
                            ListenLookPractiseActivity.this.viewHolder.rootView.setVisibility(View.VISIBLE);
                            if (type == TYPE_WORDS && !"create".equals(typeName)
                                    && !"create_task".equals(typeName)) {
                                imgCommitQuestion.setVisibility(View.VISIBLE);
                            }
                            advanceGuide();
                        }
                        break;
                    default:
                        break;
                }
                return false;
            }
        });
    }

    /**
     * 显示结束页并播放结束音效
     */
    @Override
    public void showCompleted() {
        // The report button is removed and page playback stopped before the end sound plays. When
        // the sound ends, isCompleted is set and the interrupt flag cleared; creation sources then
        // exit, and others submit through the recorder.
        imgCommitQuestion.setVisibility(View.GONE);
        LyricDisplayUtils.getInstance().stop();
        MediaPlayerUtils.playRawResource(R.raw.sound_the_end, mp -> {
            isCompleted = true;
            isAudioInterrupted = false;
            if (typeName.equals("create") || typeName.equals("create_task")) {
                resetSystemUi();
                return;
            }
            viewHolder.recorder.submitScore();
        });
        // Set right after the end sound starts, so lingering page-audio callbacks and
        // checkPageReady stop advancing while the end page is up. DoneEvent is posted immediately,
        // without waiting for the sound.
        isAudioInterrupted = true;
        if (viewHolder.containEnd != null) {
            viewHolder.containEnd.setVisibility(View.VISIBLE);
        }
        viewHolder.rootView.setVisibility(View.GONE);
        RxBus.getInstance().post(new DoneEvent());
    }

    /**
     * 初始化页面控件
     */
    public void setupView() {
        // Builds the page controller with the book, pager and presenter, then wires gestures: the
        // cover swipe in both modes, the end-page and pager swipes only in word mode.
        imgCommitQuestion.setVisibility(View.INVISIBLE);
        viewHolder = new ListenLookPageController(this, bookDetail, pageCount, bookViewPager, questionPresenter,
                eventLogger, typeName, type, eventId);
        setFirstPageTouchListener();
        if (type == TYPE_WORDS) {
            ImageUtils.loadImageResource(context, R.mipmap.the_end, imgEnd);
            setCoverTouchListener();
            setPagerTouchListener();
        }
        // 记录开始时间（秒）
        viewHolder.recorder.startTime = System.currentTimeMillis() / 1000L;
        // startTime above is in seconds; showEventResult subtracts it from recorder.endTime, so a
        // 95-second session reports duration 95. The adapter comes from initPagerAdapter, and
        // setupPageChange runs after it is attached.
        bookViewPager.setAdapter(pagerAdapter);
        viewHolder.setupPageChange();
        // 精听和跟述的控件不同
        if (type == TYPE_WORDS) {
            viewHolder.initNormalMode();
        } else {
            viewHolder.initScoreMode();
            viewHolder.initPlayControls();
            viewHolder.setupAdapterClick();
            // Keyword mode may open at the pos extra. With 10 pages, pos 4 opens the fifth page
            // and sets lastPage to 4; pos -1 or 10 falls back to currentPage, which initData set
            // to 0.
            if (startPage > -1 && startPage < pageCount) {
                lastPage = startPage;
                bookViewPager.setCurrentItem(startPage);
            } else {
                bookViewPager.setCurrentItem(currentPage);
            }
        }
    }

    /**
     * 退出练习，非创作时先弹出确认框
     */
    @Override
    public void showRefreshed() {
        // Exit path. Creation sources save and leave at once. Other sources ask first; only
        // confirming sets isExitRequested, saves the controller's records, finishes and posts
        // DoneEvent. Cancelling keeps the session, with playback left stopped if it was playing.
        if (LyricDisplayUtils.getInstance().isPlaying()) {
            stopPlayback();
        }
        if (typeName.equals("create") || typeName.equals("create_task")) {
            isExitRequested = true;
            viewHolder.saveRecords();
            resetSystemUi();
            return;
        }
        DialogFactory.showWordPageExit(context, new DialogFactory.DialogCallback() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onConfirm() {
                isExitRequested = true;
                viewHolder.saveRecords();
                resetSystemUi();
                RxBus.getInstance().post(new DoneEvent());
            }
        });
    }

    public void togglePlayback() {
        // Play/pause toggle. It does nothing while isActive is false (paused activity or a guide
        // overlay) or while a translation is open.
        if (isActive && !isTranslating) {
            if (LyricDisplayUtils.getInstance().isPlaying()) {
                pauseVoice();
            } else {
                resumeVoice();
            }
        }
    }

    /**
     * 播放当前页，有逐词时间点时同步高亮
     */
    public void playCurrentPage() {
        // Main entry for starting the current page; checkPageReady may divert to another path
        // first. Word timings are then collected, and the page's TextView is found by its tag, the
        // page index.
        if (!checkPageReady()) {
            return;
        }
        if (currentPage < 0) {
            return;
        }
        List<String> audioWordPoints = new ArrayList<>();
        List<String> wordContentList = new ArrayList<>();
        collectWordTimings(audioWordPoints, wordContentList);
        String orientationStr = bookPages.get(currentPage).page_content;
        TextView currentView = bookViewPager.findViewWithTag(currentPage);
        // Without complete timings, page text or a found view, the highlighted path is not used.
        // The presenter plays the page instead: playPage in word mode, playAudio in keyword mode.
        if (isContentInvalid || TextUtils.isEmpty(orientationStr) || currentView == null) {
            LogUtils.logWarning("");
            if (type == TYPE_WORDS) {
                questionPresenter.playPage(currentPage, bookFolder);
            } else {
                questionPresenter.playAudio(currentPage, bookFolder);
            }
            return;
        }
        LogUtils.logWarning("数据没有异常");
        if (type != TYPE_WORDS) {
            if (isLyricPlaying) {
                LyricDisplayUtils.getInstance().stop();
                isLyricPlaying = false;
            }
        }
        // The gate is checked only after the fallback above, so that fallback runs even in silent
        // mode or with a translation open, while highlighted playback does not.
        if (!isActive || playMode != 1 || isTranslating) {
            return;
        }
        // When no word was flagged as missing, the two lists are parallel, with one start time and
        // one word per entry in the same order.
        questionPresenter.showLyrics(audioWordPoints, wordContentList, bookFolder, currentPage, currentView, type);
    }


    /**
     * Reads the first section of sampler.pages.get(currentPage + 1) and adds each word's start
     * time and text to the two lists. A word with an empty start time or text sets
     * isContentInvalid and ends the loop. Any exception, such as sampler being null or the entry
     * not existing, also sets it.
     */
    private void collectWordTimings(List<String> audioWordPoints, List<String> wordContentList) {
        try {
            int size = sampler.pages.get(currentPage + 1).sections.get(0).words.size();
            for (int i = 0; i < size; i++) {
                String cue_start_ms = ((Sampler.PagesBean.SectionsBean.WordsBean) sampler.pages.get(currentPage + 1).sections.get(0).words.get(i)).cue_start_ms;
                String word_text = ((Sampler.PagesBean.SectionsBean.WordsBean) sampler.pages.get(currentPage + 1).sections.get(0).words.get(i)).word_text;
                if (TextUtils.isEmpty(cue_start_ms)) {
                    isContentInvalid = true;
                } else {
                    audioWordPoints.add(cue_start_ms);
                }
                if (TextUtils.isEmpty(word_text)) {
                    isContentInvalid = true;
                } else {
                    wordContentList.add(word_text);
                }
                //任何一个内容缺失,不再分析
                if (isContentInvalid) {
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            isContentInvalid = true;
        }
    }

    /**
     * 变速播放即时生效
     */
    public void showSpeedSheet() {
        // The sheet is built once and reused. Playback is stopped before the sheet shows.
        // Cancelling calls resumeVoice, and picking a speed while nothing plays calls it too;
        // resumeVoice resumes a paused player or otherwise replays the current page, and the new
        // speed is set after that.
        if (speedSheet == null) {
            speedSheet = new StyledBottomSheetDialog(this);
            View view = LayoutInflater.from(this).inflate(R.layout.layout_bottom_sheet_speed, null);
            speedGroup = view.findViewById(R.id.rgSpeed);
            speedSheet.setContentView(view);
            speedGroup.check(R.id.rb100);
            speedSheet.setOnCancelListener(dialog -> resumeVoice());
            speedGroup.setOnCheckedChangeListener((group, checkedId) -> {
                float speed = 1.0f;
                // Radio ids map to speeds 0.5, 0.75, 1.0 and 1.25, each with a matching button
                // icon. An unknown id keeps 1.0 and leaves the icon unchanged.
                switch (checkedId) {
                    case R.id.rb75:
                        speed = 0.75f;
                        viewHolder.speedButton.setImageResource(R.mipmap.icon_speed_75);
                        break;
                    case R.id.rb100:
                        viewHolder.speedButton.setImageResource(R.mipmap.icon_speed_100);
                        break;
                    case R.id.rb125:
                        speed = 1.25f;
                        viewHolder.speedButton.setImageResource(R.mipmap.icon_speed_125);
                        break;
                    case R.id.rb50:
                        speed = 0.5f;
                        viewHolder.speedButton.setImageResource(R.mipmap.icon_speed_50);
                        break;
                    default:
                        break;
                }
                if (!LyricDisplayUtils.getInstance().isPlaying()) {
                    // 不播放时，调用此方法会进入播放
                    resumeVoice();
                }
                LyricDisplayUtils.getInstance().setSpeed(speed);
                speedSheet.dismiss();
            });
        }
        stopPlayback();
        speedSheet.show();
    }

    public void reloadPage() {
        resetSystemUi();
    }

    public void pauseVoice() {
        LyricDisplayUtils.getInstance().pause();
    }

    /**
     * Works only in auto mode without a translation open. A paused player resumes where it
     * stopped; anything else replays the current page through playCurrentPage.
     */
    public void resumeVoice() {
        if (playMode != 1 || isTranslating) {
            return;
        }
        if (LyricDisplayUtils.getInstance().player != null && LyricDisplayUtils.getInstance().isPause()) {
            LyricDisplayUtils.getInstance().resume();
        } else {
            playCurrentPage();
        }
    }

    /**
     * 提交完成后返回结果并退出
     */
    @Override
    public void showEventResult(int score, EventBookResultEntity resultEntity) {
        // Handles the submission result. Keyword mode first re-enables the done button and drops
        // the stored page scores for this book.
        if (type != TYPE_WORDS) {
            viewHolder.doneButton.setEnabled(true);
            reportHelper.deleteBookPageScores(bookDetail.bid);
        }
        isCompleted = false;
        if (viewHolder.recorder.progressDialog != null) {
            viewHolder.recorder.progressDialog.dismiss();
        }
        // The returned intent echoes the book_pages extra and carries the book, the duration in
        // seconds, the source module and the mode.
        Intent intent = new Intent();
        intent.putExtra("book_pages", getIntent().getStringExtra("book_pages"));
        intent.putExtra("data", bookDetail);
        long duration = (viewHolder.recorder.endTime - viewHolder.recorder.startTime);
        intent.putExtra("duration", (int) duration);
        intent.putExtra("typeName", typeName);
        intent.putExtra("type", type);
        if (type != TYPE_WORDS) {
            viewHolder.submitOnExit = true;
            // read_duration is filled only when it is not yet positive, so an existing value is
            // kept.
            if (bookDetail.read_duration <= 0) {
                bookDetail.read_duration = ((int) duration);
            }
            // Stars are summed from the per-page strings of the first pageCount entries. The
            // maximum is two per page, so 5 pages give totalstar 10.
            int star = 0;
            for (int i = 0; i < pageCount; i++) {
                star += Integer.parseInt(viewHolder.scorer.stars.get(i));
            }
            intent.putExtra("totalstar", pageCount * 2);
            intent.putExtra("totalScore", viewHolder.recorder.totalScore);
            intent.putExtra("star", star);
            // Each reported score is the summed score averaged per page by toPercent; a total of
            // 255 over 3 pages gives 85.
            int percentScore = toPercent(viewHolder.recorder.totalScore);
            intent.putExtra("score", percentScore);
            intent.putExtra("tag", 2);
            //发音
            intent.putExtra("pronounce", toPercent(viewHolder.recorder.pronounceScore));
            //流畅度
            intent.putExtra("fluency", toPercent(viewHolder.recorder.fluencyScore));
            //完整度
            intent.putExtra("integrity", toPercent(viewHolder.recorder.integrityScore));
            //录音的路径
            intent.putExtra("voice_path", viewHolder.recorder.urlBuilder.toString());
            if (resultEntity != null) {
                intent.putExtra("result_entity", resultEntity);
            }
            BookDetailEntity controllerBook = this.viewHolder.bookDetail;
            controllerBook.read_score = percentScore;
            // QuizUpdateEvent is posted only for a book whose quiz list is empty, while
            // MessageEvent with eventId is posted on every keyword submission.
            if (controllerBook.quiz.size() == 0) {
                RxBus.getInstance().post(new QuizUpdateEvent(this.viewHolder.bookDetail));
            }
            RxBus.getInstance().post(new MessageEvent(this.viewHolder.bookDetail, eventId));
            eventLogger.reportBookDetailWithName(context, "跟读-提交完成", this.viewHolder.bookDetail);
        } else {
            if (bookDetail.look_duration <= 0) {
                bookDetail.look_duration = ((int) duration);
            }
            // Word mode puts duration again as a long, replacing the int stored under the same key
            // above.
            intent.putExtra("duration", duration);
            intent.putExtra("tag", 1);
            eventLogger.reportBookDetailWithName(context, "", viewHolder.bookDetail);
        }
        // The result code is the mode, which matches the request code used by the startWith
        // launchers.
        setResult(type, intent);
        // The controller is released and the recordings moved into place before the activity
        // finishes.
        viewHolder.release();
        saveAudioFiles();
        resetSystemUi();
    }

    @Override
    public void showRetry() {
        // Reverses the end-page state: re-enables the keyword-mode done button, hides the end
        // page, shows the book again and closes the progress dialog.
        if (type != TYPE_WORDS) {
            viewHolder.doneButton.setEnabled(true);
        }
        if (viewHolder.containEnd != null) {
            viewHolder.containEnd.setVisibility(View.GONE);
        }
        viewHolder.rootView.setVisibility(View.VISIBLE);
        if (viewHolder.recorder.progressDialog != null) {
            viewHolder.recorder.progressDialog.dismiss();
        }
    }


    /**
     * 切换听读/默读模式
     */
    @Override
    public void showLoadingFinished() {
        // Toggles between auto (1) and silent (2). Entering silent stops playback and greys the
        // play and speed icons. Returning to auto restores them and immediately plays the current
        // page.
        if (playMode == 1) {
            playMode = 2;
            LyricDisplayUtils.getInstance().stop();
            viewHolder.switchModelButton.setImageResource(R.mipmap.read_switch_model_silence);
            viewHolder.lookPlayButton.setImageResource(R.mipmap.read_play_l_gray);
            updateSpeedIcon(false);
            ToastUtils.showWarningToast("已进入默读，手动翻页模式");
        } else {
            playMode = 1;
            viewHolder.switchModelButton.setImageResource(R.mipmap.read_switch_model_auto);
            viewHolder.lookPlayButton.setImageResource(R.mipmap.read_play_l);
            updateSpeedIcon(true);
            ToastUtils.showWarningToast("已进入听读，自动翻页模式");
            playCurrentPage();
        }
    }

    /**
     * 切换当前页翻译的显示
     */
    public void toggleTranslation() {
        // Only pages with a non-empty translation can toggle. Opening sets isTranslating, pauses
        // or stops audio, and hides the play, speed and mode buttons behind the translation text.
        if (currentPage >= bookPages.size()) {
            return;
        }
        String translation = bookPages.get(currentPage).translation;
        if (TextUtils.isEmpty(translation)) {
            ToastUtils.showWarningToast("当前内容没有翻译");
            return;
        }
        // Closing clears the flag before togglePlayback, so its gate passes and the paused audio
        // resumes, or the page replays.
        if (isTranslating) {
            isTranslating = false;
            togglePlayback();
            viewHolder.speedButton.setVisibility(View.VISIBLE);
            viewHolder.switchModelButton.setVisibility(View.VISIBLE);
            viewHolder.translateCover.setVisibility(View.GONE);
            viewHolder.lookPlayButton.setVisibility(View.VISIBLE);
            viewHolder.translateButton.setImageResource(R.mipmap.read_translate_cn);
        } else {
            isTranslating = true;
            if (LyricDisplayUtils.getInstance().isPlaying()) {
                pauseVoice();
            } else {
                LyricDisplayUtils.getInstance().stop();
            }
            viewHolder.speedButton.setVisibility(View.INVISIBLE);
            viewHolder.switchModelButton.setVisibility(View.INVISIBLE);
            viewHolder.lookPlayButton.setVisibility(View.INVISIBLE);
            viewHolder.translateCover.setText(translation);
            viewHolder.translateCover.setVisibility(View.VISIBLE);
            viewHolder.translateButton.setImageResource(R.mipmap.read_translate_en);
            eventLogger.reportBookDetailWithName(context, "", viewHolder.bookDetail);
        }
    }

    /**
     * 延时翻至下一页
     */
    @Override
    public void showCount(final int position) {
        // Schedules the next page one second later. The gate is checked when the delay fires, not
        // when it is scheduled.
        new WeakHandler(this).postDelayed(() -> {
            if (isActive && playMode == 1 && !isTranslating) {
                RxBus.getInstance().post(new PageEvent(position + 1));
            }
        }, 1000);
    }

    @Override
    public void onBackPressed() {
        // Back does not finish directly. It is routed to the playback presenter.
        questionPresenter.showPlayStart();
    }

    @Override
    protected void onDestroy() {
        // The recorder's progress dialog is dismissed before destruction, since a dialog still
        // showing when its activity is destroyed leaks its window.
        if (viewHolder.recorder.progressDialog != null) {
            viewHolder.recorder.progressDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Clearing isActive makes every pending delayed step and any new autoplay fail its gate
        // while the screen is in the background.
        isActive = false;
        LyricDisplayUtils.getInstance().pause();
        if (MediaPlayerUtils.isMediaPlaying()) {
            MediaPlayerUtils.pauseMedia();
        }
    }

    /**
     * 按书本方向设置屏幕方向
     */
    @Override
    protected void onResume() {
        // The requested orientation follows the book: portrait books request portrait, and any
        // other value requests landscape. The request is changed only when it differs.
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        } else {
            if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
        }
        super.onResume();
        // Autoplay is allowed again only once the activity has resumed.
        isActive = true;
    }

    @Override
    public void showRank(int arg1) {
        // Toggles recording for the given page only while the autoplay gate is open.
        if (isActive && playMode == 1 && !isTranslating) {
            viewHolder.recorder.toggleRecording(arg1);
        }
    }

    @Override
    public void showStatus(int position) {
        // Moves the pager only while nothing is playing, so a page in progress is not cut off.
        if (isActive && playMode == 1 && !isTranslating && !LyricDisplayUtils.getInstance().isPlaying()) {
            setCurrentItem(position);
        }
    }

    @Override
    public void showToggle(boolean hasNext) {
        // Refreshes the play icons; keyword mode also refreshes the per-page scores.
        viewHolder.updatePlayIcons(hasNext);
        if (type != TYPE_WORDS) {
            viewHolder.refreshScores();
        }
    }


    @Override
    public int getLayoutResId() {
        return R.layout.act_listen_look_practice;
    }


    /**
     * Each launcher sends the mode both as the type extra and as the request code. The keyword
     * launchers differ only in that one passes a start page and a fixed bookstore source.
     */
    public static void startWithWords(Activity activity, ArrayList<String> page, BookDetailEntity bookContent, String typeName
            , int event_id) {
        activity.startActivityForResult(new Intent(activity, ListenLookPractiseActivity.class)
                .putExtra("type", TYPE_WORDS)
                .putExtra("book_detail", bookContent)
                .putExtra("typeName", typeName)
                .putExtra("event_id", event_id)
                .putExtra("words", page), TYPE_WORDS);
    }

    public static void startWithKeywords(Activity activity, BookDetailEntity page
            , ArrayList<String> keywords, String typeName, int event_id) {
        activity.startActivityForResult(new Intent(activity, ListenLookPractiseActivity.class)
                .putExtra("type", TYPE_KEYWORDS)
                .putExtra("book_detail", page)
                .putExtra("typeName", typeName)
                .putExtra("event_id", event_id)
                .putExtra("keywords", keywords), TYPE_KEYWORDS);
    }

    public static void startWithKeywordsByPos(Activity activity, BookDetailEntity page
            , ArrayList<String> keywords, int pos) {
        activity.startActivityForResult(new Intent(activity, ListenLookPractiseActivity.class)
                .putExtra("type", TYPE_KEYWORDS)
                .putExtra("book_detail", page)
                .putExtra("keywords", keywords)
                .putExtra("pos", pos)
                .putExtra("typeName", "bookstore"), TYPE_KEYWORDS);
    }


    /**
     * 延时通知录音
     */
    @Override
    public void showPage(int index) {
        // Half a second later, posts a MicEvent for the given page if the autoplay gate is still
        // open.
        new WeakHandler(this).postDelayed(() -> {
            if (isActive && playMode == 1 && !isTranslating) {
                RxBus.getInstance().post(new MicEvent(index));
            }
        }, 500);
    }

    /**
     * 当前页播放结束后，延时翻至下一页或停止播放
     */
    @Override
    public void showProgress(int index, int delay) {
        // After the given delay, unless the player reports itself destroyed, word mode turns to
        // the next page (and stays put on the last page), while keyword mode stops playback.
        new WeakHandler(this).postDelayed(() -> {
            if (!LyricDisplayUtils.getInstance().isDestroy()) {
                if (type == TYPE_WORDS) {
                    if (currentPage < pagerAdapter.getCount() - 1) {
                        setCurrentItem(currentPage + 1);
                    }
                } else {
                    LyricDisplayUtils.getInstance().stop();
                }
            }
        }, delay);
    }

    @Override
    public void showQuestions(List<QuestionEntity> list, String path) {
        // Replaces the cached report categories with the new list.
        questionList.clear();
        questionList.addAll(list);
    }


    @Override
    public void showEmptyQuestions() {
        // Confirms a submitted report, closes its dialogs and refreshes the play icons.
        showToast(getString(R.string.commit_question_success));
        commitDialog.dismissDialogs();
        showToggle(true);
    }

    /**
     * 创作传过来的路径
     */
    public void parseCreationPaths() {
        // For create and create_task sources, the creation_paths extra is split on commas into one
        // path per page. Other sources, or a missing extra, leave creationPaths null.
        if (typeName.equals("create") || typeName.equals("create_task")) {
            String paths = getIntent().getStringExtra("creation_paths");
            LogUtils.logWarning("创作过来的：" + paths);
            if (paths != null) {
                creationPaths = paths.split(",");
            } else {
                creationPaths = null;
            }
        } else {
            creationPaths = null;
        }
    }

    /**
     * Starts the activity without a request code, carrying the comma-separated creation paths that
     * parseCreationPaths reads. The mode is whatever type the caller passes.
     */
    public static void startFromContext(Context context, int type, BookDetailEntity bookDetail, String typeName, String paths) {
        context.startActivity(new Intent(context, ListenLookPractiseActivity.class)
                .putExtra("type", type)
                .putExtra("typeName", typeName)
                .putExtra("book_detail", bookDetail)
                .putExtra("creation_paths", paths));
    }

}
