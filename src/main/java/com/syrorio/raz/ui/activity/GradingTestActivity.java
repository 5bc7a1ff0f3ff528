/*
 * Runs a graded test one item at a time. initData asks the presenter for the first item, and each
 * showTestStart call resets the per-item state and shows either the reading stage or the quiz
 * stage. In the reading stage each sentence of topic.section is recorded through the AudioRecorder
 * instance, and InnerListener hands results to the UI thread, where onSentenceScored advances
 * sentenceIndex. The quiz stage walks topic.quiz by quizIndex until submitItem sends both answer
 * objects and the elapsed seconds to the presenter, whose next showTestStart call delivers the
 * following item. An entity of type 2, or one without itemDetail, finishes the activity and opens
 * entity.url when it is present.
 */
package com.syrorio.raz.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.syrorio.raz.R;
import com.syrorio.raz.adapter.TestImageAdapter;
import com.syrorio.raz.adapter.TestQuizAdapter;
import com.syrorio.raz.customview.dialog.CommonDialog;
import com.syrorio.raz.customview.dialog.DialogFactory;
import com.syrorio.raz.customview.dialog.LoadingDialog;
import com.syrorio.raz.presenter.TestStartPresenter;
import com.syrorio.raz.util.CachePaths;
import com.syrorio.raz.util.speech.AudioRecorder;
import com.syrorio.raz.util.speech.SpeechEvaluateListener;
import com.syrorio.raz.view.TestStartView;

import java.util.ArrayList;

import javax.inject.Inject;

import raz.syrorio.razcommonlib.entity.AISpeechPredResult;
import raz.syrorio.razcommonlib.entity.QuizEntity;
import raz.syrorio.razcommonlib.entity.TestStartEntity;
import raz.syrorio.razcommonlib.entity.TestTopicEntity;
import raz.syrorio.razcommonlib.entity.TopicQuizAnswerEntity;
import raz.syrorio.razcommonlib.entity.TopicReadAnswerEntity;

/**
 * 分级测评：逐题进行，每题先看图朗读（录音评测），再答题，提交后服务端给出下一题，全部完成后打开测评报告
 */
public class GradingTestActivity extends BaseLoadingActivity implements TestStartView {

    @Inject
    TestStartPresenter presenter;

    ImageView ivCloseButton;
    TextView tvTestTitle;
    TextView tvLevel;
    RecyclerView rvImages;
    View llReading;
    TextView tvSentence;
    TextView tvReadProgress;
    ImageView ivRecord;
    View llQuiz;
    TextView tvQuizTitle;
    RecyclerView rvOptions;
    TextView tvNext;
    TextView tvRetry;
    View vMask;

    /**
     * Overwritten in initData by the "testId" extra, so this default only holds before initData
     * runs.
     */
    private String testId = "0";
    private TestStartEntity testEntity;
    private TestTopicEntity topic;

    /**
     * Index into topic.section for the sentence being read; showTestStart resets it to 0 for each
     * item.
     */
    private int sentenceIndex;
    /**
     * Index into topic.quiz; it reaches topic.quiz.size() once the last question is answered,
     * which makes showQuiz submit.
     */
    private int quizIndex;
    /**
     * -1 means no option is chosen yet; nextQuiz refuses to advance while it is negative.
     */
    private int selectedOption = -1;
    /**
     * True from startRecord until the score or error callback; click uses it to choose stop or
     * start, and confirmExit and onDestroy cancel the recorder when it is set.
     */
    private boolean recording;
    /**
     * Set when an item is shown; submitItem turns the difference into whole seconds.
     */
    private long itemStartTime;

    /**
     * Recreated for every item and sent as strings through toString when the item is submitted.
     */
    private TopicReadAnswerEntity readAnswer;
    private TopicQuizAnswerEntity quizAnswer;

    private TestImageAdapter imageAdapter;
    private TestQuizAdapter quizAdapter;
    private AudioRecorder speechEvaluator;
    private String recordPath;
    /**
     * One listener instance is passed to every recording and to the mask's click listener.
     */
    private final InnerListener speechListener = new InnerListener();

    /**
     * The id travels as the "testId" extra, which initData reads back.
     */
    public static void start(Context context, String testId) {
        Intent intent = new Intent(context, GradingTestActivity.class);
        intent.putExtra("testId", testId);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.act_grading_test;
    }

    @Override
    protected void initInjector() {
        activityComponent.inject(this);
    }

    @Override
    protected void initViews() {
        ivCloseButton = (ImageView) findViewById(R.id.ivCloseButton);
        tvTestTitle = (TextView) findViewById(R.id.tvTestTitle);
        tvLevel = (TextView) findViewById(R.id.tvLevel);
        rvImages = (RecyclerView) findViewById(R.id.rvImages);
        llReading = findViewById(R.id.llReading);
        tvSentence = (TextView) findViewById(R.id.tvSentence);
        tvReadProgress = (TextView) findViewById(R.id.tvReadProgress);
        ivRecord = (ImageView) findViewById(R.id.ivRecord);
        llQuiz = findViewById(R.id.llQuiz);
        tvQuizTitle = (TextView) findViewById(R.id.tvQuizTitle);
        rvOptions = (RecyclerView) findViewById(R.id.rvOptions);
        tvNext = (TextView) findViewById(R.id.tvNext);
        tvRetry = (TextView) findViewById(R.id.tvRetry);
        vMask = findViewById(R.id.vMask);

        // All four buttons are routed through click, which switches on the view id.
        ivCloseButton.setOnClickListener(this::click);
        ivRecord.setOnClickListener(this::click);
        tvNext.setOnClickListener(this::click);
        tvRetry.setOnClickListener(this::click);
        // 请求题目、提交时挡住其它点击
        vMask.setOnClickListener(new GradingTestActivityClickListener(speechListener));
    }

    @Override
    protected void initData() {
        keepScreenOn();
        presenter.attachView(this);
        testId = getIntent().getStringExtra("testId");
        // Every sentence is recorded to this one file name, so each recording reuses the same
        // path.
        recordPath = CachePaths.getAudioDir("level_test_record") + "testSpeech.wav";
        speechEvaluator = AudioRecorder.getInstance();

        imageAdapter = new TestImageAdapter(context, new ArrayList<>());
        rvImages.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        rvImages.setAdapter(imageAdapter);
        // Makes the horizontal image list stop on one image per fling, like a pager.
        new PagerSnapHelper().attachToRecyclerView(rvImages);

        quizAdapter = new TestQuizAdapter(context, new ArrayList<>());
        // Tapping an option stores and highlights it and enables tvNext, which showQuiz disabled
        // for each new question.
        quizAdapter.setOnItemClickListener((view, position) -> {
            selectedOption = position;
            quizAdapter.setSelectedPosition(position);
            tvNext.setEnabled(true);
        });
        rvOptions.setLayoutManager(new LinearLayoutManager(context));
        rvOptions.setAdapter(quizAdapter);

        // The first item arrives later through showTestStart.
        presenter.loadTestStart(testId);
    }

    public void click(View v) {
        switch (v.getId()) {
            case R.id.ivCloseButton:
                confirmExit();
                break;
            case R.id.ivRecord:
                // A second tap stops the recording; the score then comes back through
                // InnerListener, not here.
                if (recording) {
                    speechEvaluator.stop();
                } else {
                    startRecord();
                }
                break;
            case R.id.tvNext:
                nextQuiz();
                break;
            // Resends the current item with the same answer objects; itemStartTime is not reset,
            // so the reported duration keeps growing.
            case R.id.tvRetry:
                tvRetry.setVisibility(View.GONE);
                submitItem();
                break;
        }
    }

    /**
     * 服务端给出的当前题（submitted 为 true 时是提交上一题后返回的）
     */
    @Override
    public void showTestStart(TestStartEntity entity, boolean submitted) {
        testEntity = entity;
        // Either case ends the test: entity.url is opened when it is not empty, otherwise only a
        // completion toast shows, and the activity finishes both ways.
        if (entity.type == 2 || entity.itemDetail == null) {
            // h5 测评或已全部完成：打开测评页 / 报告
            if (!TextUtils.isEmpty(entity.url)) {
                WebActivity.start(context, entity.url);
            } else {
                showToast("测评已完成");
            }
            finish();
            return;
        }
        topic = entity.itemDetail;
        // Fresh answers and indexes for the new item, so nothing from the previous item is
        // submitted again.
        readAnswer = new TopicReadAnswerEntity();
        quizAnswer = new TopicQuizAnswerEntity();
        sentenceIndex = 0;
        quizIndex = 0;
        itemStartTime = System.currentTimeMillis();

        // Prefers entity.current and falls back to entity.content when current is empty.
        tvTestTitle.setText(TextUtils.isEmpty(entity.current) ? entity.content : entity.current);
        tvLevel.setText(topic.levelName);
        imageAdapter.setItems(topic.img == null ? new ArrayList<>() : topic.img);
        rvImages.scrollToPosition(0);
        tvRetry.setVisibility(View.GONE);

        // An item without sentences goes straight to the quiz; if it also has no quiz, showQuiz
        // submits it at once.
        if (topic.section != null && topic.section.size() > 0) {
            showSentence();
        } else {
            showQuiz();
        }
    }

    private void showSentence() {
        llReading.setVisibility(View.VISIBLE);
        llQuiz.setVisibility(View.GONE);
        tvNext.setVisibility(View.GONE);
        tvSentence.setText(topic.section.get(sentenceIndex));
        // One-based progress: the second of three sentences shows "2/3".
        tvReadProgress.setText((sentenceIndex + 1) + "/" + topic.section.size());
        ivRecord.setImageResource(R.mipmap.sound_m);
    }

    private void startRecord() {
        recording = true;
        // The recording icon stays until showSentence or onRecordFailed restores the idle icon.
        ivRecord.setImageResource(R.mipmap.read_sound_n);
        // Passes the current sentence text, the shared listener and the fixed file path.
        speechEvaluator.start(topic.section.get(sentenceIndex), speechListener, recordPath);
    }

    private void onSentenceScored(AISpeechPredResult result) {
        recording = false;
        // Resets the recorder before the next sentence can start.
        speechEvaluator.reset();
        readAnswer.setScores(result.overall);
        readAnswer.setPronounce(result.pron);
        readAnswer.setFluency(result.fluency);
        readAnswer.setIntegrity(result.integrity);
        // With two sentences, scoring the second makes sentenceIndex 2, which is not below 2, so
        // the quiz starts.
        sentenceIndex++;
        if (sentenceIndex < topic.section.size()) {
            showSentence();
        } else {
            showQuiz();
        }
    }

    /**
     * sentenceIndex is left unchanged, so the same sentence stays on screen for another attempt.
     */
    private void onRecordFailed(String message) {
        recording = false;
        speechEvaluator.reset();
        ivRecord.setImageResource(R.mipmap.sound_m);
        showError(TextUtils.isEmpty(message) ? "录音失败，请重新朗读" : message);
    }

    private void showQuiz() {
        // Reached after the last answer through nextQuiz and for items with no quiz list; both
        // cases submit the item.
        if (topic.quiz == null || quizIndex >= topic.quiz.size()) {
            submitItem();
            return;
        }
        llReading.setVisibility(View.GONE);
        llQuiz.setVisibility(View.VISIBLE);
        tvNext.setVisibility(View.VISIBLE);
        tvNext.setEnabled(false);
        // With three questions, indexes 0 and 1 show "下一题" and index 2 shows "提交".
        tvNext.setText(quizIndex < topic.quiz.size() - 1 ? "下一题" : "提交");
        QuizEntity quiz = topic.quiz.get(quizIndex);
        tvQuizTitle.setText(quiz.import_title);
        // The choice is cleared for every question so the previous answer cannot carry over.
        selectedOption = -1;
        quizAdapter.setItems(quiz.tdata);
        quizAdapter.setSelectedPosition(-1);
    }

    private void nextQuiz() {
        if (selectedOption < 0) {
            showToast("请先选择答案");
            return;
        }
        QuizEntity quiz = topic.quiz.get(quizIndex);
        // Stores 1 or 0 from the chosen option's is_answer, and its position as a string.
        quizAnswer.setIs_answer(quiz.tdata.get(selectedOption).is_answer ? 1 : 0);
        quizAnswer.setIndex(String.valueOf(selectedOption));
        quizIndex++;
        showQuiz();
    }

    private void submitItem() {
        tvNext.setVisibility(View.GONE);
        // Whole seconds, truncated: 61.9 seconds becomes 61.
        int duration = (int) ((System.currentTimeMillis() - itemStartTime) / 1000);
        // The reply comes back as showTestStart with the next item, or as showTestFlags when no
        // item is returned.
        presenter.startTest(testEntity.id, topic.id, readAnswer.toString(), quizAnswer.toString(), duration);
    }

    /**
     * 请求中挡住操作
     */
    @Override
    public void setTestEnabled(boolean enable) {
        // Enabling means showing the blocking mask and the loading dialog.
        setTestLoading(enable);
    }

    @Override
    public void setTestLoading(boolean show) {
        // While the mask is visible it covers the screen during a request; the dialog is created
        // once and reused.
        vMask.setVisibility(show ? View.VISIBLE : View.GONE);
        if (show) {
            if (loadingDialog == null) {
                loadingDialog = new LoadingDialog(context);
            }
            loadingDialog.showDialog();
        } else if (loadingDialog != null) {
            loadingDialog.dismissDialog();
        }
    }

    /**
     * 没有拿到题目：visible 为 true 时是提交失败，可以重新提交；否则结束测评
     */
    @Override
    public void showTestFlags(boolean enable, boolean visible) {
        // visible takes precedence: when both flags are true only the retry button appears.
        if (visible) {
            showTestRetry();
        } else if (enable) {
            showTestEnd();
        }
    }

    @Override
    public void setTestVisible(boolean visible) {
        llReading.setVisibility(visible ? View.VISIBLE : View.GONE);
        llQuiz.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showTestRetry() {
        tvRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void showTestEnd() {
        // A null testEntity means no item was ever received, so the empty message shows instead of
        // completion; the activity finishes in both cases.
        if (testEntity == null) {
            showTestEmpty();
        } else {
            showToast("测评已完成");
        }
        finish();
    }

    @Override
    public void showTestEmpty() {
        showToast("暂时没有可以进行的测评");
    }

    private void confirmExit() {
        // A running recording is cancelled and the UI reset before the dialog opens;
        // onRecordFailed(null) also shows its default error text.
        if (recording) {
            speechEvaluator.cancel();
            onRecordFailed(null);
        }
        CommonDialog dialog = DialogFactory.createConfirmDialog(context,
                "确认退出",
                "退出后下次测试需要从头开始，离权威报告仅一步之遥，再坚持一下吧！",
                "确认退出",
                "继续测试",
                false, new DialogFactory.DialogCallback() {
                    @Override
                    public void onConfirm() {
                        finish();
                    }

                    @Override
                    public void onCancel() {
                    }
                });
        dialog.setOkColor(-14050564);
        dialog.show();
    }

    @Override
    public void onBackPressed() {
        // The back key goes through the same exit confirmation.
        confirmExit();
    }

    @Override
    protected void onDestroy() {
        // Stops a recording still in progress before the presenter is detached.
        if (recording) {
            speechEvaluator.cancel();
        }
        presenter.detachView();
        super.onDestroy();
    }

    /**
     * 朗读评测回调
     */
    class InnerListener implements SpeechEvaluateListener {

        @Override
        public void onEvaluateResult(String json, String path) {
            // runOnUiThread moves the view updates onto the UI thread, whatever thread calls back.
            runOnUiThread(() -> {
                AISpeechPredResult result = JSON.parseObject(json, AISpeechPredResult.class);
                // A null parse result is handled like a failed recording.
                if (result == null) {
                    onRecordFailed(null);
                } else {
                    onSentenceScored(result);
                }
            });
        }

        @Override
        public void onEvaluateError(int code, String message) {
            // The error code is ignored; only the message is passed on, and onRecordFailed
            // substitutes a default when it is empty.
            runOnUiThread(() -> onRecordFailed(message));
        }
    }
}
