/*
 * Runs a book's quiz with one pager page per question, a horizontal strip of circles showing each
 * question's state, and a confirm button that checks an answer, advances, and finally submits.
 * Fragments report choices through onQuizAnswer, which records them on the QuizEntity and in
 * practiceAdd.quiz_detail. A confirm click adds currentIndex to the static answeredPositions and
 * calls onConfirm. Once every question is confirmed, the button becomes submit, and the next click
 * sends stars, score and duration through practicePresenter. showBanners then returns these
 * results with result code 3 and finishes.
 */
package com.syrorio.raz.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.nshmura.snappysmoothscroller.SnapType;
import com.nshmura.snappysmoothscroller.SnappyLayoutManager;
import com.nshmura.snappysmoothscroller.SnappyLinearLayoutManager;
import com.syrorio.raz.R;
import com.syrorio.raz.customview.LRecyclerView.view.LRecyclerView;
import com.syrorio.raz.customview.QuestionDialogManager;
import com.syrorio.raz.customview.dialog.DialogFactory;
import com.syrorio.raz.customview.dialog.LoadingDialog;
import com.syrorio.raz.customview.recyclerview.adapter.LRecyclerViewAdapter;
import com.syrorio.raz.adapter.CircleHoAdapter;
import com.syrorio.raz.adapter.QuizOriginTextAdapter;
import com.syrorio.raz.adapter.TopicPagerAdapter;
import com.syrorio.raz.presenter.PlayPresenter;
import com.syrorio.raz.presenter.QuestionPresenter;
import com.syrorio.raz.view.BannerView;
import com.syrorio.raz.view.QuestionView;
import com.syrorio.raz.ui.bean.PracticeAddBean;
import com.syrorio.raz.ui.bean.WordPractiseUpload;
import com.syrorio.raz.ui.fragment.ListenerTopicPracticeFragment;
import com.syrorio.raz.util.ColorUtils;
import com.syrorio.raz.util.EventTracker;
import com.syrorio.raz.util.LogUtils;
import com.syrorio.raz.util.LyricDisplayUtils;
import com.syrorio.raz.util.ScreenUtil;
import com.syrorio.raz.util.SoundPlayer;
import com.syrorio.raz.util.ToastUtils;
import com.syrorio.raz.util.UserPrefs;
import com.syrorio.raz.util.event.DoneEvent;
import com.syrorio.raz.util.event.QuizUpdateEvent;

import com.syrorio.raz.util.AppState;
import app.util.RxBus;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import raz.syrorio.razcommonlib.entity.BookDetailEntity;
import raz.syrorio.razcommonlib.entity.QuestionEntity;
import raz.syrorio.razcommonlib.entity.QuizEntity;
import raz.syrorio.razcommonlib.entity.TDataEntity;

public class QuizActivity extends BaseActivity implements ListenerTopicPracticeFragment.OnAnswerListener, BannerView, QuestionView {

    private static final String TAG = "PracticeActivity";
    private String typeName;
    @BindView(R.id.ivTranslate)
    ImageView ivTranslate;

    /**
     * Static, so it outlives any one screen. Only onQuizAnswer writes it.
     */
    public static boolean isCurrentAnswered=false;//保存上次是否回答该题的boolean值
    /**
     * Static and shared. initData clears it on every start. Confirm clicks add an index only when
     * it is absent, so its size counts distinct confirmed questions.
     */
    public static List<Integer> answeredPositions = new ArrayList<>();//保存已经回答过的问题索引
    public  @BindView(R.id.weekly_mission_reading_practice_back)
    ImageView btnBack;
    public @BindView(R.id.rvOriginText)
    LRecyclerView rvOriginText;
    private QuizOriginTextAdapter originTextAdapter;
    private BookDetailEntity bookDetail;
    private List<QuizEntity> quizList;


    public  @BindView(R.id.weekly_mission_reading_practice_confirm)
    ImageView btnConfirm;
    public @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    public
    @BindView(R.id.weekly_mission_reading_practice_b)
    RelativeLayout rlTop;

    public @BindView(R.id.pager)
    ViewPager pager;
    private int orientation;
    private RecyclerView.LayoutManager layoutManager;
    private CircleHoAdapter indexAdapter;
    private TopicPagerAdapter pagerAdapter;
    private boolean isOriginShown=false;
    /**
     * Index of the question in view, starting at 0. Strip clicks and onPageSelected update it, and
     * confirm, translate and answer handling all read it.
     */
    private int currentIndex;
    /**
     * Set only in onPageSelected. commitQuestion sends it plus one as a page number that starts at
     * 1.
     */
    private int currentPage;
    private long startTime;
    private long endTime;//答题时间
    private boolean canConfirm = false;
    //是否可以提交
    private PracticeAddBean practiceAdd = new PracticeAddBean();
    /**
     * One status code per question for the circle strip: "0" means not yet confirmed, "1"
     * confirmed with is_yes equal to 1, and "2" confirmed otherwise, as set in resetSystemUi.
     */
    private List<String> answerStates = new ArrayList<>();
    private boolean isFinalStep = false;//是否下一步
    @BindView(R.id.flBlueFilter)
    FrameLayout blueFilter;
    @Inject
    PlayPresenter practicePresenter;

    @Inject
    UserPrefs settings;

    @Inject
    EventTracker eventLogger;
    @Inject
    QuestionPresenter bookPresenter;
    @BindView(R.id.bookName)
    TextView bookName;
    private List<QuestionEntity> questions = new ArrayList<>();
    private LoadingDialog loadingDialog;
    private int bookId;
    /**
     * Holds a QuestionDialogManager, created in initData, that shows the feedback dialog and
     * builds its submit parameters.
     */
    private QuestionDialogManager questionPresenter;
    private int eventId;
    @BindView(R.id.scoreTagLayout)
    ConstraintLayout scoreTagLayout;
    private Animation slideInAnimation;
    private Animation slideOutAnimation;

    /**
     * 活动启动函数
     *
     * @param activity    Activity
     * @param orientation 屏幕方向
     * @param bookDetail  读本详情
     * @param typeName    任务分类
     */
    public static void start(Activity activity, int orientation, BookDetailEntity bookDetail, String typeName, int eventId) {
        // Request code 3 matches the result code that showBanners sets. The BookDetailEntity
        // travels as a Parcelable extra.
        Intent intent = new Intent(activity, QuizActivity.class);
        intent.putExtra("orientation", orientation);
        intent.putExtra("book_detail", bookDetail);
        intent.putExtra("typeName", typeName);
        intent.putExtra("event_id", eventId);
        activity.startActivityForResult(intent, 3);
    }

    @Override
    public void initViews() {
        activityComponent.inject(this);
    }

    @Override
    protected void initData() {
        keepScreenOn();
        practicePresenter.attachView(this);
        bookPresenter.attachView(this);
        typeName = getIntent().getStringExtra("typeName");

        // Orientation defaults to 1, which onResume treats as portrait. eventId defaults to -1 and
        // is passed unchanged to submitRecord.
        orientation = getIntent().getIntExtra("orientation", 1);
        bookDetail = getIntent().getParcelableExtra("book_detail");
        eventId = getIntent().getIntExtra("event_id", -1);

        // Without book details the method stops here, so the pager, the strip and the quiz lists
        // are never set up.
        if (bookDetail == null) {
            return;
        }
        setStatusBarMode(orientation);
        questionPresenter = new QuestionDialogManager();
        bookPresenter.loadErrorTypes("1");
        // answeredPositions is static, so entries left by an earlier quiz are cleared before this
        // quiz counts answers.
        answeredPositions.clear();
        // Start of the timed attempt. onConfirm subtracts this value from the submit time to get
        // the duration in seconds.
        startTime = System.currentTimeMillis();

        LogUtils.logTagged("启动计时", startTime + "");
        applyEyeProtection();

        quizList = bookDetail.quiz;
        bookId = bookDetail.bid;


        btnConfirm.setEnabled(false);
        // The fragment class's static fields receive the quiz list and book id before the pager
        // adapter that builds the pages is created.
        ListenerTopicPracticeFragment.quizList = bookDetail.quiz;
        ListenerTopicPracticeFragment.bookId = bookDetail.bid;

        // Runs before any answer can arrive, since onQuizAnswer writes quiz_detail by question
        // position.
        initQuizDetail();
        pagerAdapter = new TopicPagerAdapter(getSupportFragmentManager(), bookDetail.quiz.size());
        pagerAdapter.setCurrentPosition(currentIndex);
        pagerAdapter.setListener(this);
        pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {

                currentPage = position;
                // The size check guards against a page index past the quiz list. A translated
                // title shows the English icon, and an untranslated one shows the Chinese icon.
                if (quizList.size() > position) {
                    ivTranslate.setImageResource(quizList.get(position).isTitleTranslate ? R.mipmap.read_translate_en : R.mipmap.read_translate_cn);
                }


                // The activity registers itself on the selected page's fragment, when that
                // fragment exists, so the fragment's choices reach onQuizAnswer.
                List<ListenerTopicPracticeFragment> fragmentList = pagerAdapter.getFragments();
                if (fragmentList == null || fragmentList.size() == 0 || position >= fragmentList.size()) {
                    LogUtils.logTagged("fragment", "为空");
                } else {
                    pagerAdapter.getFragments().get(position).setOnAnswerListener(QuizActivity.this);
                }
                // Any LyricDisplayUtils playback from the previous page is stopped on each page
                // change.
                LyricDisplayUtils.getInstance().stop();
                LyricDisplayUtils.getInstance().setDestroy(true);
                /**
                 * 已回答问题数组长度等于所有问题总长度，则显示下一步按钮
                 */
                if (quizList.size() <= answeredPositions.size()) {
                    // Once every question is confirmed, the button on any page becomes submit with
                    // isFinalStep set, so the next confirm click submits.
                    btnConfirm.setImageResource(R.mipmap.read_done_l);
                    btnConfirm.setEnabled(true);
                    isFinalStep = true;
                    canConfirm = true;
                } else if (quizList.size() > position && quizList.get(position).is_Choose()) {
                    /***已回答该问题则禁用，未回答则取消禁用*/

                    if (answeredPositions.contains(position)) {
                        if (answeredPositions.size() == quizList.size()) {
                            btnConfirm.setImageResource(R.mipmap.read_done_l);
                            btnConfirm.setEnabled(true);
                        } else {
                            btnConfirm.setImageResource(R.mipmap.read_done_n);
                            btnConfirm.setEnabled(false);
                        }
                    } else {
                        // A question that has an answer chosen but is not yet confirmed gets the
                        // active confirm button.
                        btnConfirm.setImageResource(R.mipmap.read_confirm_l);
                        btnConfirm.setEnabled(true);
                    }
                    canConfirm = true;
                } else {
                    // No answer has been chosen on this page yet, so confirm stays disabled until
                    // onQuizAnswer enables it.
                    btnConfirm.setImageResource(R.mipmap.read_confirm);
                    canConfirm = false;
                    btnConfirm.setEnabled(false);
                }
                // setCurrentPosition receives currentIndex as it stood before this selection.
                // After a strip click it already equals position, because the click handler sets
                // currentIndex first.
                pagerAdapter.setCurrentPosition(currentIndex);
                currentIndex = position;
                selectPosition(position);

            }

            @Override

            public void onPageScrollStateChanged(int state) {
            }
        });

        pager.setAdapter(pagerAdapter);


        // Snaps the circle strip so the target index settles at the center.
        layoutManager = new SnappyLinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        ((SnappyLayoutManager) layoutManager).setSnapType(SnapType.CENTER);
        mRecyclerView.setLayoutManager(layoutManager);

        for (int i = 0; i < bookDetail.quiz.size(); i++) {
            answerStates.add("0");
        }

        indexAdapter = new CircleHoAdapter(answerStates, 1);
        indexAdapter.setOnItemClickListener(holder -> {
            int position = holder.getAdapterPosition();
            // Clicking the circle that is already selected does nothing. Otherwise the strip is
            // updated and the pager is moved, which fires onPageSelected and refreshes the confirm
            // button.
            if (currentIndex != position) {
                currentIndex = position;
                selectPosition(position);
                pager.setCurrentItem(currentIndex);

            }

        });
        mRecyclerView.setAdapter(indexAdapter);

        initOriginText();

    }

    /**
     * Sets quiz_duration only when the book has none yet. It then posts the updated book on RxBus
     * and returns stars, duration and score to the starter with result code 3 before finishing.
     */
    @Override
    public void showBanners() {

        if (bookDetail.quiz_duration <= 0) {
            bookDetail.quiz_duration = practiceAdd.getDuration();
        }
        RxBus.getInstance().post(new QuizUpdateEvent(bookDetail));
        Intent intent = new Intent();
        intent.putExtra("star", practiceAdd.getStars());
        intent.putExtra("duration", practiceAdd.getDuration());
        intent.putExtra("quizScore", practiceAdd.getScores());
        setResult(3, intent);

        hideLoading();
        finish();
        // finish only schedules the close, so this report still runs after it.
        eventLogger.reportBookDetailWithName(context,"quiz-提交完成", bookDetail);

    }

    /**
     * Marks the current question in the strip as "1" when is_yes is 1 and as "2" for any other
     * value, including a question that was never answered.
     */
    public void resetSystemUi() {
        //更新答题卡状态
        if (quizList.get(currentIndex).is_yes == 1)
            answerStates.set(currentIndex, "1");
        else
            answerStates.set(currentIndex, "2");

        indexAdapter.notifyDataSetChanged();
    }

    /**
     * Shows the commit_question_success message and closes the feedback dialog opened by
     * commitQuestion.
     */
    @Override
    public void showEmptyQuestions() {
        showToast(getString(R.string.commit_question_success));
        questionPresenter.dismissDialogs();
    }

    /**
     * System back takes the same onExit path as the on-screen back button, so an open
     * original-text panel closes first.
     */
    @Override
    public void onBackPressed() {
        onExit();
    }

    @OnClick({R.id.weekly_mission_reading_practice_confirm, R.id.imgCommitQuestion, R.id.ivTranslate, R.id.weekly_mission_reading_practice_back, R.id.ivOriginText})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.weekly_mission_reading_practice_back:

                onExit();


                break;
            case R.id.weekly_mission_reading_practice_confirm:

                // Adding only when absent keeps answeredPositions free of duplicates, so its size
                // equals the number of distinct questions confirmed.
                if (!answeredPositions.contains(currentIndex)) {
                    answeredPositions.add(currentIndex);
                }

                // Feedback sounds play only for answer checks. On the submit click isFinalStep is
                // true, so no sound plays.
                if (!isFinalStep) {
                    if (quizList.get(currentIndex).is_yes == 1) {
                        Log.i("是是非非：", "对!");
                        SoundPlayer.getInstance().loadAndPlay(R.raw.sound_pass_right);
                    } else {
                        Log.i("是是非非：", "错!");
                        SoundPlayer.getInstance().loadAndPlay(R.raw.sound_time_out);

                    }
                }

                onConfirm();

                break;
            case R.id.imgCommitQuestion:
                commitQuestion();
                break;
            case R.id.ivOriginText:
                toggleOriginText();
                break;
            case R.id.ivTranslate:
                // With no fragments yet there is no page to translate.
                if (pagerAdapter.getFragments().size()==0)return;
                QuizEntity quizEntity = quizList.get(currentIndex);
                if(TextUtils.isEmpty(quizEntity.import_translation)){
                    showToast("当前题目没有翻译");
                    return;
                }

                // The icon shows the state after the flip: the Chinese icon when the title returns
                // to untranslated, and the English icon when it becomes translated, matching
                // onPageSelected.
                if (quizEntity.isTitleTranslate) {
                    ivTranslate.setImageResource(R.mipmap.read_translate_cn);
                } else {
                    ivTranslate.setImageResource(R.mipmap.read_translate_en);
                }
                quizEntity.isTitleTranslate = !quizEntity.isTitleTranslate;
                ListenerTopicPracticeFragment f = pagerAdapter.getFragments().get(currentIndex);
                if (f != null) {
                    f.showTranslation(quizEntity.isTitleTranslate);
                }
                eventLogger.reportBookDetailWithName(context,"quiz-点击翻译", bookDetail);

                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        practicePresenter.detachView();
        super.onDestroy();
    }

    private void selectPosition(int position) {
        // A position of -1 skips the scroll but is still passed to setSelectedPosition.
        if (position != -1) {
            mRecyclerView.smoothScrollToPosition(position);
        }
        indexAdapter.setSelectedPosition(position);
        indexAdapter.notifyDataSetChanged();
    }

    private void onConfirm() {
        // onPageSelected and onQuizAnswer set canConfirm. While it is false, the click changes
        // nothing here.
        if (canConfirm) {

            // answeredPositions holds distinct indices, so equal sizes mean every question index
            // has been confirmed.
            if (quizList.size() == answeredPositions.size()) {
                if (isFinalStep) {
                    //点击提交
                    endTime = System.currentTimeMillis();
                    // The absolute milliseconds are divided by 1000 and truncated to whole
                    // seconds, so 95,400 ms gives 95.
                    practiceAdd.setDuration((int) (Math.abs((endTime - startTime)) / 1000));//单位：秒

                    // Example: five questions with four having is_yes equal to 1 gives star 4,
                    // stars 12 and scores 4.
                    int star = 0;
                    for (int i = 0; i < quizList.size(); i++) {
                        if (quizList.get(i).is_yes == 1) {
                            star++;
                        }
                    }
                    //答对1题给3个⭐️的规则
                    practiceAdd.setStars(star * 3);
                    practiceAdd.setScores(star);
                    btnConfirm.setImageResource(R.mipmap.read_done_n);
                    // Cleared after submitting, so a further click takes the else branch and sets
                    // the submit step again rather than sending at once.
                    isFinalStep = false;

                    String jsonString = JSON.toJSONString(practiceAdd);
                    eventLogger.report(context,"quiz--完成");
                    // Sends the book id as a string, the JSON payload, the event id from the
                    // intent (-1 when absent) and the book's student_task_id.
                    practicePresenter.submitRecord(3, 1, bookId + "", jsonString, eventId, bookDetail.student_task_id);
                } else {
                    //点击下一步
                    resetSystemUi();
                    // Confirming the last unconfirmed question marks it on the strip and turns the
                    // button into submit, and the next click sends the record.
                    btnConfirm.setImageResource(R.mipmap.read_done_l);
                    isFinalStep = true;
                }
            } else {
                //如果不是最后一题继续滚动
                resetSystemUi();
                // The button stays grey and disabled until the next page or a new answer enables
                // it. The pager moves only when a next question exists, so the last index stays
                // where it is.
                btnConfirm.setEnabled(false);

                btnConfirm.setImageResource(R.mipmap.read_confirm);
                if (currentIndex + 1 < bookDetail.quiz.size()) {

                    pager.setCurrentItem(currentIndex + 1,true);
                }
            }
        }
    }


    @Override
    protected void onResume() {
        // A value of 1 requests portrait and 2 requests landscape. Any other value leaves the
        // orientation unchanged. The request is made before super.onResume.
        if (this.orientation == 1) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else if (this.orientation == 2) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        super.onResume();
    }

    //选择答案回调
    @Override
    public void onQuizAnswer(int position, int index, TDataEntity answer, boolean isAnswered) {
        // canConfirm takes the fragment's flag before the range check, so it updates even when
        // currentIndex is out of range and the rest of the method is skipped.
        this.canConfirm = isAnswered;
        if (currentIndex < 0 || currentIndex >= quizList.size()) {
            return;
        }
        QuizEntity quiz = quizList.get(currentIndex);
        // Any earlier choice is cleared, so selectedAnswer holds only this latest answer.
        if (quiz.selectedAnswer != null) {
            quiz.selectedAnswer.clear();
        } else {
            quiz.selectedAnswer = new ArrayList<>();
        }
        quiz.selectedAnswer.add(answer);

        // The callback's position, not currentIndex, picks the quiz_detail entry. This relies on
        // initQuizDetail having created one entry per question.
        WordPractiseUpload upload = practiceAdd.quiz_detail.get(position);
        upload.isCorrect = answer.is_answer;
        upload.position = answer.index;
        practiceAdd.quiz_detail.set(position, upload);

        // A question that is already confirmed keeps confirm disabled, so a changed answer is not
        // confirmed again. Other questions get the active button.
        if (answeredPositions.size() > 0) {
            isCurrentAnswered = answeredPositions.contains(position);
            if (isCurrentAnswered) {
                btnConfirm.setImageResource(R.mipmap.read_confirm);
                btnConfirm.setEnabled(false);
            } else {
                btnConfirm.setImageResource(R.mipmap.read_confirm_l);
                btnConfirm.setEnabled(true);
            }
        } else {
            btnConfirm.setImageResource(R.mipmap.read_confirm_l);
            btnConfirm.setEnabled(true);
        }
        // is_yes is 1 for a correct choice and 2 for a wrong one. onClick reads it for the sound,
        // resetSystemUi for the strip, and onConfirm for the star count.
        quiz.is_Choose = true;
        if (answer.is_answer)
            quiz.is_yes = 1;
        else
            quiz.is_yes = 2;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.act_quiz;
    }



    @Override
    public void showLoading() {
        // The dialog is created on first use and reused after that.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(context);
        }
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        // Does nothing if showLoading never created the dialog or the dialog is already hidden.
        if (loadingDialog == null) {
            return;
        }
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showQuestions(List<QuestionEntity> questionList, String type) {
        // The list is replaced rather than appended to, so commitQuestion shows only the latest
        // set.
        this.questions.clear();
        this.questions.addAll(questionList);

    }


    private void toggleOriginText() {
        // Each animation is loaded once and reused on every toggle.
        if(slideInAnimation ==null){
            slideInAnimation =AnimationUtils.loadAnimation(this, R.anim.slide_in_right);
        }
        if(slideOutAnimation ==null){
            slideOutAnimation =AnimationUtils.loadAnimation(this, R.anim.slide_out_right);
        }
        if (!isOriginShown ) {
            rvOriginText.startAnimation(slideInAnimation);
            rvOriginText.setVisibility(View.VISIBLE);
            // The top bar is hidden but keeps its space while the panel is open. Closing the panel
            // shows the bar again and clears the toolbar title.
            rlTop.setVisibility(View.INVISIBLE);
            this.setToolbarTitle("查看原文");
            bookName.setText(bookDetail.book_name);
            bookName.setVisibility(View.VISIBLE);
        } else {
            rvOriginText.startAnimation(slideOutAnimation);
            rvOriginText.setVisibility(View.GONE);
            rlTop.setVisibility(View.VISIBLE);
            this.setToolbarTitle("");
            bookName.setVisibility(View.GONE);
        }
        isOriginShown = !isOriginShown;

    }


    private void onExit() {
        // With the original text open, back closes the panel instead of asking to exit.
        if (isOriginShown) {

            toggleOriginText();
        } else {
            // Confirming leaves without saving answers and posts DoneEvent on RxBus. Cancelling
            // keeps the quiz open.
            DialogFactory.showWordPageExit(context, new DialogFactory.DialogCallback() {
                @Override
                public void onConfirm() {
                    //不做保存操作，直接退出
                    finish();
                    RxBus.getInstance().post(new DoneEvent());
                }

                @Override
                public void onCancel() {

                }
            });
        }
    }

    /**
     * 应用蓝光防护
     */
    private void applyEyeProtection() {
        if (settings.isBlueFilter()) {
            blueFilter.setVisibility(View.VISIBLE);
            // ColorUtils.getLevelColor turns the filter level 50 into the overlay color.
            int alpha = 50;
            int blueFilterColor = ColorUtils.getLevelColor(alpha);
            blueFilter.setBackgroundColor(blueFilterColor);
            // AppState.eyeCareToastShown is static, so the notice appears only until the flag is
            // set, not once per quiz.
            if (!AppState.eyeCareToastShown) {
                ToastUtils.showCenterToast("您已进入护眼模式");
                AppState.eyeCareToastShown = true;
            }
        }
    }
    /**
     * 提交问题
     */
    private void commitQuestion() {
        // Each question entry is reset and tagged with this book's id before the dialog shows, so
        // earlier selections and error words do not carry over.
        for (int i = 0; i < questions.size(); i++) {
            questions.get(i).book_voice_id = bookDetail.bid + "";
            questions.get(i).isCheck = false;
            questions.get(i).error_words = "";

        }
        questionPresenter.showQuestionDialog(context, bookDetail.orientation, questions, onClicked -> {
            // currentPage starts at 0, so the first page is sent as "1".
            String pageNo = (currentPage + 1) + "";
            bookPresenter.commitAnswers("1", questionPresenter.buildSubmitParams("", bookDetail.bid + "", "", "", pageNo));
        });
    }

    /**
     * 初始化原文
     */
    private void initOriginText() {

        // Without pages nothing below runs, including the score tag sizing and the footer.
        if (bookDetail.bookpages == null) return;
        originTextAdapter = new QuizOriginTextAdapter(context);
        LRecyclerViewAdapter loadMoreAdapter = new LRecyclerViewAdapter(originTextAdapter);
        rvOriginText.setAdapter(loadMoreAdapter);
        rvOriginText.setLayoutManager(new LinearLayoutManager(context));
        rvOriginText.setPullRefreshEnabled(false);
        rvOriginText.setLoadMoreEnabled(false);
        originTextAdapter.setItems(bookDetail.bookpages);
        ViewGroup.LayoutParams layoutParams = scoreTagLayout.getLayoutParams();

        // Orientation 1 gives the score tag a width of 164 dp, and any other value gives 220 dp.
        if (orientation == 1) {
            layoutParams.width = ScreenUtil.dp2px(164);
        } else
            layoutParams.width = ScreenUtil.dp2px(220);
        scoreTagLayout.setLayoutParams(layoutParams);
        // A footer row shows the page count, so 12 pages gives 共12页.
        TextView textView = new TextView(context);
        textView.setText("共" + bookDetail.bookpages.size() + "页");
        int padding = ScreenUtil.dp2px(15);
        textView.setPadding(padding,padding,padding,padding);
        textView.setTextColor(Color.BLACK);

        loadMoreAdapter.addFooterView(textView);


    }





    private void initQuizDetail() {
        // quiz_detail is created if it is absent. One empty WordPractiseUpload is then appended
        // per question in quiz order, so index i matches quiz i when the list starts empty.
        if (practiceAdd.quiz_detail == null) {
            practiceAdd.quiz_detail = new ArrayList<>();
        }
        for (int i = 0; i < bookDetail.quiz.size(); i++) {
            WordPractiseUpload quizCommit = new WordPractiseUpload();
            practiceAdd.quiz_detail.add(quizCommit);
        }
    }




}
