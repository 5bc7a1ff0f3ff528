/*
 * Runs a Chinese picture-book quiz over bookDetail.quiz in two modes read from the intent:
 * answering, where the last Next press submits all answers, and reviewing, where Next only pages
 * forward and finally closes. A ViewPager shows one question per page and a horizontal card strip
 * mirrors it; onPageSelected keeps currentIndex, the card highlight and the button labels in step.
 * SubmitPresenter saves the answer JSON and replies through showSaveResult, while
 * QuestionPresenter loads problem-report types into questions and sends the report built in
 * commitQuestion.
 */
package com.syrorio.raz.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.syrorio.raz.R;
import com.syrorio.raz.adapter.QuizCardAdapter;
import com.syrorio.raz.adapter.QuizOptionAdapter;
import com.syrorio.raz.adapter.QuizPagerAdapter;
import com.syrorio.raz.customview.QuestionDialogManager;
import com.syrorio.raz.customview.dialog.DialogFactory;
import com.syrorio.raz.presenter.QuestionPresenter;
import com.syrorio.raz.presenter.SubmitPresenter;
import com.syrorio.raz.util.EventTracker;
import com.syrorio.raz.util.UserPrefs;
import com.syrorio.raz.util.event.QuizUpdateEvent;
import com.syrorio.raz.view.QuestionView;
import com.syrorio.raz.view.SaveView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import app.util.RxBus;

import raz.syrorio.razcommonlib.entity.BookDetailEntity;
import raz.syrorio.razcommonlib.entity.QuestionEntity;
import raz.syrorio.razcommonlib.entity.QuizEntity;
import raz.syrorio.razcommonlib.entity.TDataEntity;

/**
 * 语文绘本答题挑战：mode 0 答题（全部答完后提交，进入结果页），mode 1 查看解析
 */
public class QuizCNActivity extends BaseActivity implements SaveView, QuestionView, ViewPager.OnPageChangeListener {

    /** 语文绘本答题记录的 data_type（1 为阅读记录） */
    private static final int DATA_TYPE_QUIZ = 2;
    /** 报错的页面类型：语文答题 */
    private static final String PAGE_TYPE_QUIZ_CN = "4";

    @Inject
    UserPrefs userPrefs;
    @Inject
    SubmitPresenter commitPresenter;
    @Inject
    EventTracker eventTracker;
    @Inject
    QuestionPresenter quizPresenter;

    View clGuide;
    ViewPager viewPager;
    RecyclerView rvQuizCard;
    TextView tvPrevious;
    TextView tvNext;
    ImageView imgCommitQuestion;

    BookDetailEntity bookDetail;
    List<QuizEntity> quizList;
    int actId;
    int mode;
    /**
     * Changed only by onPageSelected, so it always follows the visible page.
     */
    int currentIndex = 0;
    /**
     * Set in initData; quiz_duration is measured from it.
     */
    long startTime;

    private QuizCardAdapter cardAdapter;
    private QuestionDialogManager questionDialog;
    /**
     * Refilled by showQuestions; commitQuestion resets fields on these same objects before each
     * report.
     */
    private List<QuestionEntity> questions = new ArrayList<>();

    public static void start(Context context, BookDetailEntity bookDetail, int actId, int mode) {
        Intent intent = new Intent(context, QuizCNActivity.class);
        intent.putExtra("bookDetail", bookDetail);
        intent.putExtra("act_id", actId);
        intent.putExtra("mode", mode);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.act_quiz_cn;
    }

    @Override
    protected void initInjector() {
        activityComponent.inject(this);
    }

    @Override
    protected void initViews() {
        clGuide = findViewById(R.id.clGuide);
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        rvQuizCard = (RecyclerView) findViewById(R.id.rvQuizCard);
        tvPrevious = (TextView) findViewById(R.id.tvPrevious);
        tvNext = (TextView) findViewById(R.id.tvNext);
        imgCommitQuestion = (ImageView) findViewById(R.id.imgCommitQuestion);
        tvPrevious.setOnClickListener(this::click);
        tvNext.setOnClickListener(this::click);
        imgCommitQuestion.setOnClickListener(this::click);
        clGuide.setOnClickListener(this::click);
    }

    @Override
    protected void initData() {
        commitPresenter.attachView(this);
        quizPresenter.attachView(this);
        bookDetail = getIntent().getParcelableExtra("bookDetail");
        actId = getIntent().getIntExtra("act_id", -1);
        // A missing mode extra defaults to answering.
        mode = getIntent().getIntExtra("mode", QuizOptionAdapter.MODE_SELECT);
        // quizList and bookDetail.quiz are one list, so quiz_score set later on bookDetail sits
        // beside the same answers.
        quizList = bookDetail.quiz;
        startTime = System.currentTimeMillis();

        setToolbarTitle(mode == QuizOptionAdapter.MODE_SELECT ? "答题挑战" : "答案解析");
        questionDialog = new QuestionDialogManager();
        // Report types are requested at start so the report dialog has entries when opened.
        quizPresenter.loadErrorTypes(PAGE_TYPE_QUIZ_CN);

        cardAdapter = new QuizCardAdapter(context, quizList, currentIndex);
        // A card tap only moves the pager; onPageSelected then updates everything else.
        cardAdapter.setOnItemClickListener((view, position) -> viewPager.setCurrentItem(position));
        rvQuizCard.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        rvQuizCard.setAdapter(cardAdapter);

        viewPager.setAdapter(new QuizPagerAdapter(getSupportFragmentManager(), quizList));
        viewPager.addOnPageChangeListener(this);
        // Sets labels for page 0 here, since onPageSelected is not called for the initial page.
        updateButtons();

        // The guide overlay appears only in answering mode and only while isQuizCnGuideShown is
        // false.
        if (mode == QuizOptionAdapter.MODE_SELECT && !userPrefs.isQuizCnGuideShown()) {
            clGuide.setVisibility(View.VISIBLE);
        } else {
            clGuide.setVisibility(View.GONE);
        }
    }

    /**
     * 答题页（QuizCNFragment）取当前模式
     */
    public int resetSystemUi() {
        return mode;
    }

    public void click(View view) {
        switch (view.getId()) {
            case R.id.clGuide:
                // Fades the guide out over 300 ms; GuideAnimatorListener receives the animation
                // events.
                clGuide.animate().alpha(0f).setDuration(300).setListener(new GuideAnimatorListener(this));
                break;
            case R.id.tvPrevious:
                // Does nothing on the first page.
                if (currentIndex > 0) {
                    viewPager.setCurrentItem(currentIndex - 1);
                }
                break;
            case R.id.tvNext:
                onNext();
                break;
            case R.id.imgCommitQuestion:
                commitQuestion();
                break;
        }
    }

    private void onNext() {
        // Review mode needs no answers: Next moves forward and the last page closes the screen.
        if (mode != QuizOptionAdapter.MODE_SELECT) {
            if (currentIndex < quizList.size() - 1) {
                viewPager.setCurrentItem(currentIndex + 1);
            } else {
                finish();
            }
            return;
        }
        // The current question must be answered before moving on.
        if (!quizList.get(currentIndex).is_Choose) {
            showToast("请先选择答案");
            return;
        }
        if (currentIndex < quizList.size() - 1) {
            viewPager.setCurrentItem(currentIndex + 1);
            return;
        }
        // 最后一题：全部答完才能提交
        for (int i = 0; i < quizList.size(); i++) {
            if (!quizList.get(i).is_Choose) {
                showToast("还有题目没有作答");
                viewPager.setCurrentItem(i);
                return;
            }
        }
        eventTracker.reportEvent(context, "语文答题--提交");
        // Sends data type 2 with the answer JSON and actId; the outcome arrives in showSaveResult.
        commitPresenter.submit(bookDetail.bid, DATA_TYPE_QUIZ, buildAnswerData(), actId, null);
    }

    /**
     * 答题记录：每题的 id、是否答对、所选选项，以及答题用时（秒）
     */
    private String buildAnswerData() {
        JSONArray answers = new JSONArray();
        int correct = 0;
        // For each question, collects the ids of the options whose isChose is set.
        for (QuizEntity quiz : quizList) {
            JSONArray chosen = new JSONArray();
            for (TDataEntity option : quiz.tdata) {
                if (option.isChose) {
                    chosen.add(option.id);
                }
            }
            JSONObject answer = new JSONObject();
            answer.put("id", quiz.id);
            answer.put("is_yes", quiz.is_yes);
            answer.put("answer", chosen);
            answers.add(answer);
            // The score is the sum of is_yes: values 1, 0, 1 give 2.
            correct += quiz.is_yes;
        }
        // Stored on bookDetail before it is posted and passed to the result page.
        bookDetail.quiz_score = correct;
        JSONObject data = new JSONObject();
        // Whole seconds, truncated.
        data.put("quiz_duration", (System.currentTimeMillis() - startTime) / 1000);
        data.put("quiz_total", quizList.size());
        data.put("quiz_correct", correct);
        data.put("quiz", answers);
        return JSON.toJSONString(data);
    }

    @Override
    public void showSaveResult(boolean saved, String msg) {
        if (saved) {
            // Posts the updated bookDetail so subscribers see the new score, then replaces this
            // screen with the result page.
            RxBus.getInstance().post(new QuizUpdateEvent(bookDetail));
            QuizCNResultActivity.launch(context, bookDetail, actId);
            finish();
        } else {
            showError(msg);
        }
    }

    private void updateButtons() {
        // INVISIBLE rather than GONE keeps the button's space so the layout does not shift.
        tvPrevious.setVisibility(currentIndex > 0 ? View.VISIBLE : View.INVISIBLE);
        if (currentIndex < quizList.size() - 1) {
            tvNext.setText("下一题");
        } else {
            // The last page reads "提交" when answering and "完成" when reviewing.
            tvNext.setText(mode == QuizOptionAdapter.MODE_SELECT ? "提交" : "完成");
        }
    }

    private void commitQuestion() {
        // Each report type is tied to this book and cleared of any earlier selection before the
        // dialog opens.
        for (QuestionEntity question : questions) {
            question.book_voice_id = bookDetail.bid + "";
            question.isCheck = false;
            question.error_words = "";
        }
        questionDialog.showQuestionDialog(context, bookDetail.orientation, questions, v ->
                quizPresenter.commitAnswers(PAGE_TYPE_QUIZ_CN,
                        questionDialog.buildSubmitParams("", bookDetail.bid + "", "", "", (currentIndex + 1) + "")));
    }

    @Override
    public void showQuestions(List<QuestionEntity> questionList, String type) {
        // The list's contents are replaced, so commitQuestion always sees the latest types.
        questions.clear();
        questions.addAll(questionList);
    }

    @Override
    public void showEmptyQuestions() {
        // Confirms the report was sent and closes the dialogs.
        showToast(getString(R.string.commit_question_success));
        questionDialog.dismissDialogs();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        currentIndex = position;
        cardAdapter.setSelectedPosition(position);
        rvQuizCard.smoothScrollToPosition(position);
        updateButtons();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onBackPressed() {
        // Review mode leaves at once; answering mode asks for confirmation first.
        if (mode != QuizOptionAdapter.MODE_SELECT) {
            super.onBackPressed();
            return;
        }
        DialogFactory.showWordPageExit(context, new DialogFactory.DialogCallback() {
            @Override
            public void onConfirm() {
                finish();
            }

            @Override
            public void onCancel() {
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Both presenters are detached before the activity is destroyed.
        commitPresenter.detachView();
        quizPresenter.detachView();
        super.onDestroy();
    }
}
