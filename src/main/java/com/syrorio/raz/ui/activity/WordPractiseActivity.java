/*
 * Runs a multiple-choice vocabulary quiz: it takes its questions either from the launching intent
 * (review mode) or from the presenter (normal mode), shows them one at a time, and after each
 * answer slides up a cover card with the word, meaning, picture and example. Progress is tracked
 * by questionIndex, and each answer appends to answers and uploadList, or to correctCount and
 * errorIds in review mode. Audio from four buttons is played through MediaPlayerUtils, and
 * pronounceType acts as a shared lock so that only one button's audio and animation run at a time.
 * After the last question, the next button opens the result screen for the current mode and
 * finishes.
 */
package com.syrorio.raz.ui.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import androidx.core.widget.TextViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.hujiaweibujidao.wava.Techniques;
import com.github.hujiaweibujidao.wava.YoYo;
import com.syrorio.raz.R;
import com.syrorio.raz.customview.EdgeSpaceItemDecoration;
import com.syrorio.raz.customview.StatusViewController;
import com.syrorio.raz.customview.dialog.DialogFactory;
import com.syrorio.raz.customview.roundedimageview.RoundedImageView;
import com.syrorio.raz.adapter.BaseRecyclerAdapter;
import com.syrorio.raz.adapter.WordOptionAdapter;
import com.syrorio.raz.presenter.ClassPresenter;
import com.syrorio.raz.view.PractiseCallback;
import com.syrorio.raz.ui.bean.WordPractiseUpload;
import com.syrorio.raz.util.ImageUtils;
import com.syrorio.raz.util.MediaPlayerUtils;
import com.syrorio.raz.util.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import raz.syrorio.razcommonlib.entity.WordPractiseEntity;

/**
 * 生词练习
 */
public class WordPractiseActivity extends BaseLoadingActivity implements PractiseCallback, BaseRecyclerAdapter.OnItemClickListener, MediaPlayer.OnCompletionListener {

    @BindView(R.id.ivWordPronounce)
    ImageView ivWordPronounce;
    @BindView(R.id.ivSentencePronounce)
    ImageView ivSentencePronounce;
    @BindView(R.id.rvOptionContainer)
    RecyclerView rvOptionContainer;
    @BindView(R.id.tvCoverWord)
    TextView tvCoverWord;
    @BindView(R.id.rivCoverIllustration)
    RoundedImageView rivCoverIllustration;
    @BindView(R.id.llCover)
    LinearLayout llCover;
    @BindView(R.id.pbStep)
    ProgressBar pbStep;
    @BindView(R.id.tvPractiseNum)
    TextView tvPractiseNum;
    @BindView(R.id.llContent)
    LinearLayout llContent;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.tvQuestion)
    TextView tvQuestion;
    @BindView(R.id.rivIllustration)
    RoundedImageView rivIllustration;
    @BindView(R.id.tvCoverParaphrase)
    TextView tvCoverParaphrase;
    @BindView(R.id.tvNextQuestion)
    TextView tvNextQuestion;
    @BindView(R.id.ivCoverPronounce)
    ImageView ivCoverPronounce;
    @BindView(R.id.tvSentenceTitle)
    TextView tvSentenceTitle;
    @BindView(R.id.ivCoverSentencePronounce)
    ImageView ivCoverSentencePronounce;
    @BindView(R.id.tvExampleSentence)
    TextView tvExampleSentence;

    /**
     * One entry per answered question, titled with the question's word and flagged correct or not;
     * it is handed to WordPractiseResultActivity in normal mode.
     */
    private ArrayList<WordPractiseEntity.QuestionOption> answers = new ArrayList<>();
    /**
     * Per-answer upload record holding elapsed seconds, the chosen option position and
     * correctness, in answer order.
     */
    private ArrayList<WordPractiseUpload> uploadList = new ArrayList<>();

    private WordOptionAdapter optionAdapter;
    private StatusViewController statusView;
    private List<WordPractiseEntity> practiseList;
    private WordPractiseEntity currentQuestion;
    /**
     * Zero-based index into practiseList; it starts at 0 and is advanced only by the next-question
     * button.
     */
    private int questionIndex;
    private int correctCount;
    /**
     * 0 means no audio is active; 1 is the question word button, 2 the question sentence button, 3
     * the cover word button and 4 the cover example button. While it is non-zero, the other three
     * buttons ignore clicks.
     */
    private int pronounceType;
    private Animation slideInAnimation;
    private Animation slideOutAnimation;
    /**
     * Set on the first option tap so later taps on the same question are ignored; it is cleared
     * when moving to the next question.
     */
    private boolean answered;
    private boolean isErrorMode;
    /**
     * Review mode only: comma-joined errorId values of questions answered correctly, e.g. "7" then
     * "7,9".
     */
    private String errorIds = "";
    private int bookId;
    /**
     * Holds the epoch second at which the question was shown; after an answer it is overwritten
     * with the elapsed seconds.
     */
    private long startTime;
    private String taskId;
    private int eventId;

    @Inject
    ClassPresenter presenter;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_word_practise;
    }

    @Override
    public void initViews() {
        activityComponent.inject(this);
    }

    @Override
    protected void initData() {
        presenter.attachView(this);
        // The isErrorType extra picks the question source: review mode reads a ready list from the
        // intent, while normal mode reads the book, event and task ids and fetches later.
        isErrorMode = getIntent().getBooleanExtra("isErrorType", false);
        if (isErrorMode) {
            practiseList = getIntent().getParcelableArrayListExtra("practiseList");
        } else {
            bookId = getIntent().getIntExtra("bid", 0);
            eventId = getIntent().getIntExtra("eventId", -1);
            taskId = getIntent().getStringExtra("taskId");
        }
        // Both the empty and error placeholders retry by reloading the same bookId.
        statusView = new StatusViewController(context, llContent, scrollView);
        statusView.setEmptyClickListener(v ->
                presenter.loadByType(bookId));
        statusView.setErrorClickListener(v ->
                presenter.loadByType(bookId));
        optionAdapter = new WordOptionAdapter(this);
        optionAdapter.setOnItemClickListener(this);
        rvOptionContainer.setLayoutManager(new LinearLayoutManager(this));
        rvOptionContainer.addItemDecoration(new EdgeSpaceItemDecoration(ScreenUtil.dp2px(15.0F)));
        rvOptionContainer.setAdapter(optionAdapter);
        rvOptionContainer.setHasFixedSize(true);
        rvOptionContainer.setNestedScrollingEnabled(false);

        slideInAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_in_bottom);
        slideOutAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_out_bottom);
        // When the cover finishes sliding out, the next question is rendered, so the
        // tvNextQuestion handler only advances the index and starts this animation.
        slideOutAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                showCurrentQuestion();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        // Auto-sizes the cover word from 12 to 40 in 1-unit steps; unit 2 is
        // TypedValue.COMPLEX_UNIT_SP.
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(tvCoverWord, 12, 40, 1, 2);

        // Review mode can render at once; normal mode waits for showPractiseWords from the
        // presenter.
        if (isErrorMode) {
            pbStep.setMax(practiseList.size());
            showCurrentQuestion();
        } else {
            presenter.loadByType(bookId);
        }
    }

    @Override
    public void showPractiseStart() {
        if (statusView != null)
            statusView.showEmpty();
    }

    /**
     * Presenter callback with the fetched questions; it sizes the progress bar to the count and
     * renders the question at questionIndex, which is 0 at this point.
     */
    @Override
    public void showPractiseWords(List<WordPractiseEntity> list) {
        practiseList = list;
        pbStep.setMax(practiseList.size());
        showCurrentQuestion();
    }

    @Override
    public void showPractiseEnd() {
        if (statusView != null)
            statusView.showError();
    }

    @Override
    public void showPractiseError() {
        if (statusView != null)
            statusView.showContent();
    }

    /**
     * Single handler for every bound click; the pronounce branches toggle play and stop for their
     * own button only.
     */
    @OnClick({R.id.ivWordPronounce, R.id.ivSentencePronounce, R.id.tvNextQuestion, R.id.ivTitleBack, R.id.ivCoverPronounce, R.id.ivCoverSentencePronounce})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.ivWordPronounce:
                // Another button's audio is active, so this click is dropped rather than
                // interrupting it.
                if (pronounceType == 2 || pronounceType == 3 || pronounceType == 4) {
                    return;
                }
                // A second click on the same button while audio plays stops it and resets
                // pronounceType to 0.
                if (MediaPlayerUtils.isMediaPlaying()) {
                    stopPronounce();
                } else {
                    pronounceType = 1;
                    playPronounce();
                }
                break;
            case R.id.ivSentencePronounce:
                if (pronounceType == 1 || pronounceType == 3 || pronounceType == 4) {
                    return;
                }
                if (MediaPlayerUtils.isMediaPlaying()) {
                    stopPronounce();
                } else {
                    pronounceType = 2;
                    playPronounce();
                }
                break;
            case R.id.ivCoverPronounce:
                if (pronounceType == 1 || pronounceType == 2 || pronounceType == 4) {
                    return;
                }
                if (MediaPlayerUtils.isMediaPlaying()) {
                    stopPronounce();
                } else {
                    pronounceType = 3;
                    playPronounce();
                }
                break;
            case R.id.ivCoverSentencePronounce:
                if (pronounceType == 1 || pronounceType == 2 || pronounceType == 3) {
                    return;
                }
                if (MediaPlayerUtils.isMediaPlaying()) {
                    stopPronounce();
                } else {
                    pronounceType = 4;
                    playPronounce();
                }
                break;
            // Next/finish button on the cover card.
            case R.id.tvNextQuestion:
                if (MediaPlayerUtils.isMediaPlaying()) {
                    stopPronounce();
                }
                // With 5 questions, index 3 moves to 4 and shows the next one; at index 4 the
                // result screen opens instead.
                if (questionIndex < practiseList.size() - 1) {
                    questionIndex++;
                    currentQuestion = practiseList.get(questionIndex);
                    answered = false;
                    // The cover is hidden and the slide-out listener then calls
                    // showCurrentQuestion with the new index.
                    llCover.startAnimation(slideOutAnimation);
                    llCover.setVisibility(View.GONE);
                } else {
                    // Review mode reports only the correct count and ids, while normal mode passes
                    // the full answer and upload lists.
                    if (isErrorMode) {
                        EWPractiseResultActivity.start(this, correctCount, errorIds);
                    } else {
                        WordPractiseResultActivity.start(this, answers, uploadList, bookId, eventId, taskId);
                    }
                    finish();
                }
                break;
            case R.id.ivTitleBack:
                showExitDialog();
                break;
        }
    }

    /**
     * Renders the question at questionIndex: progress, picture, the prompt for its type and the
     * options, then starts timing.
     */
    private void showCurrentQuestion() {
        pbStep.setProgress(questionIndex + 1);
        // For index 2 of 10 this builds "3/10", with the span enlarging just "3" to 22dp.
        SpannableString string = new SpannableString(TextUtils.concat(String.valueOf(questionIndex + 1), "/", String.valueOf(practiseList.size())));
        string.setSpan(new AbsoluteSizeSpan(22, true), 0, String.valueOf(questionIndex + 1).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvPractiseNum.setText(string);

        currentQuestion = practiseList.get(questionIndex);
        ImageUtils.loadImageOptionalCrop(this, currentQuestion.pic, rivIllustration, R.mipmap.def_video_item_cover, false);
        // Type 1 prompts with the word's audio only; a gray icon marks a missing pronunciation
        // URL.
        if (currentQuestion.type == 1) {
            ivWordPronounce.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(currentQuestion.wordPronunciation)) {
                ivWordPronounce.setImageResource(R.drawable.icon_word_practise_audio_gray);
            } else {
                ivWordPronounce.setImageResource(R.drawable.icon_word_practise_audio);
            }
            tvQuestion.setVisibility(View.GONE);
            ivSentencePronounce.setVisibility(View.GONE);
            // Auto-plays after 200 ms by simulating a tap, so the click handler's pronounceType
            // lock still applies.
            ivWordPronounce.postDelayed(() -> ivWordPronounce.callOnClick(), 200);
        } else if (currentQuestion.type == 2) {
            tvQuestion.setVisibility(View.VISIBLE);
            tvQuestion.setText(currentQuestion.importTitle);
            ivSentencePronounce.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(currentQuestion.importPronunciation)) {
                ivSentencePronounce.setImageResource(R.mipmap.read_sound_gray);
            } else {
                ivSentencePronounce.setImageResource(R.mipmap.read_sound_n);
            }
            ivWordPronounce.setVisibility(View.GONE);
            ivSentencePronounce.postDelayed(() -> ivSentencePronounce.callOnClick(), 200);
        }
        // Clears any selection left from the previous question before the new options are loaded.
        optionAdapter.setSelectedPosition(-1);
        optionAdapter.setItems(currentQuestion.importContent);

        // Timing is in whole seconds and is read back in onItemClick.
        startTime = System.currentTimeMillis() / 1000;
    }

    private void showExitDialog() {
        DialogFactory.showWordPageExit(this, new DialogFactory.DialogCallback() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onConfirm() {
                finish();
            }
        }).show();
    }

    /**
     * Handles an option tap: it records the answer once, shows feedback, then reveals the cover
     * card.
     */
    @Override
    public void onItemClick(View view, int position) {
        if (answered) {
            return;
        }
        answered = true;
        optionAdapter.setSelectedPosition(position);
        optionAdapter.notifyDataSetChanged();
        // answerOption records only the question's word and correctness, not the chosen option's
        // text.
        WordPractiseEntity.QuestionOption option = optionAdapter.getItem(position);
        WordPractiseEntity.QuestionOption answerOption = new WordPractiseEntity.QuestionOption();
        answerOption.title = currentQuestion.word;
        // A correct answer shows the cover at once, while a wrong one shakes the tapped row for
        // 800 ms and shows the cover when the shake ends.
        if (option.isAnswer) {
            answerOption.isAnswer = true;
            answers.add(answerOption);
            // In review mode only correct answers are counted and their errorId appended,
            // comma-separated after the first.
            if (isErrorMode) {
                correctCount++;
                if (!TextUtils.isEmpty(errorIds)) {
                    errorIds += ",";
                }
                errorIds += String.valueOf(currentQuestion.errorId);
            }
            showCover();
        } else {
            answerOption.isAnswer = false;
            answers.add(answerOption);
            YoYo.with(Techniques.Shake)
                    .duration(800)
                    .interpolate(new AccelerateDecelerateInterpolator())
                    .withListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            showCover();
                        }
                    })
                    .playOn(view);
        }
        // Converts startTime into elapsed seconds, e.g. shown at 1000 and answered at 1012 gives
        // 12.
        startTime = System.currentTimeMillis() / 1000 - startTime;
        WordPractiseUpload uploadData = new WordPractiseUpload();
        uploadData.duration = startTime;
        uploadData.position = position;
        uploadData.isCorrect = option.isAnswer;
        uploadList.add(uploadData);
    }

    /**
     * Stops any question audio, which also resets the lock, then slides in the cover filled from
     * currentQuestion.
     */
    private void showCover() {
        if (MediaPlayerUtils.isMediaPlaying()) {
            stopPronounce();
        }
        llCover.setVisibility(View.VISIBLE);
        llCover.startAnimation(slideInAnimation);
        tvCoverWord.setText(currentQuestion.word);
        tvCoverParaphrase.setText(currentQuestion.paraphrase);
        ImageUtils.loadImageOptionalCrop(this, currentQuestion.pic, rivCoverIllustration, R.mipmap.def_video_item_cover, false);

        // A gray icon marks a missing word URL; tapping it still reaches playPronounce, which then
        // just resets pronounceType.
        if (TextUtils.isEmpty(currentQuestion.wordPronunciation)) {
            ivCoverPronounce.setImageResource(R.mipmap.read_sound_gray);
        } else {
            ivCoverPronounce.setImageResource(R.mipmap.read_sound_n);
        }

        // With no example, the sentence title, text and audio button are all hidden.
        if (TextUtils.isEmpty(currentQuestion.example)) {
            tvExampleSentence.setVisibility(View.GONE);
            ivCoverSentencePronounce.setVisibility(View.GONE);
            tvSentenceTitle.setVisibility(View.GONE);
        } else {
            tvSentenceTitle.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(currentQuestion.examplePronunciation)) {
                // INVISIBLE rather than GONE keeps the button's space in the layout when only the
                // audio is missing.
                ivCoverSentencePronounce.setVisibility(View.INVISIBLE);
            } else {
                ivCoverSentencePronounce.setVisibility(View.VISIBLE);
            }
            tvExampleSentence.setVisibility(View.VISIBLE);
            tvExampleSentence.setText(currentQuestion.example);
        }

        // The last question labels the button as finishing instead of moving to the next question.
        if (questionIndex < practiseList.size() - 1) {
            tvNextQuestion.setText(getString(R.string.word_practise_next_question_button));
        } else {
            tvNextQuestion.setText("完成");
        }
    }

    /**
     * Plays the URL that matches pronounceType and swaps the matching button to a running wave
     * animation.
     */
    private void playPronounce() {
        boolean isPlaying = false;
        // Types 1 and 3 both play the word pronunciation; only the button being animated differs.
        if (pronounceType == 1 || pronounceType == 3) {
            if (!TextUtils.isEmpty(currentQuestion.wordPronunciation)) {
                isPlaying = true;
                MediaPlayerUtils.playUrl(currentQuestion.wordPronunciation, this);
            }
        } else if (pronounceType == 2) {
            if (!TextUtils.isEmpty(currentQuestion.importPronunciation)) {
                isPlaying = true;
                MediaPlayerUtils.playUrl(currentQuestion.importPronunciation, this);
            }
        } else if (pronounceType == 4) {
            if (!TextUtils.isEmpty(currentQuestion.examplePronunciation)) {
                // Passing this as listener routes playback end to onCompletion, which restores the
                // icon.
                isPlaying = true;
                MediaPlayerUtils.playUrl(currentQuestion.examplePronunciation, this);
            }
        }

        // With no URL to play, the lock is released so other buttons are not blocked.
        if (!isPlaying) {
            pronounceType = 0;
            return;
        }

        // The cast requires these drawable resources to be animation-lists.
        if (pronounceType == 1) {
            ivWordPronounce.setImageResource(R.drawable.anim_pronounce_wave);
            ((AnimationDrawable) ivWordPronounce.getDrawable()).start();
        } else if (pronounceType == 2) {
            ivSentencePronounce.setImageResource(R.drawable.anim_quiz_sound_wave);
            ((AnimationDrawable) ivSentencePronounce.getDrawable()).start();
        } else if (pronounceType == 3) {
            ivCoverPronounce.setImageResource(R.drawable.anim_quiz_sound_wave);
            ((AnimationDrawable) ivCoverPronounce.getDrawable()).start();
        } else if (pronounceType == 4) {
            ivCoverSentencePronounce.setImageResource(R.drawable.anim_quiz_sound_wave);
            ((AnimationDrawable) ivCoverSentencePronounce.getDrawable()).start();
        }
    }

    /**
     * Stops playback, restores the static icon of the button that was playing, and releases the
     * lock.
     */
    private void stopPronounce() {
        MediaPlayerUtils.stopMedia();
        if (pronounceType == 1) {
            ivWordPronounce.setImageResource(R.drawable.icon_word_practise_audio);
        } else if (pronounceType == 2) {
            ivSentencePronounce.setImageResource(R.mipmap.read_sound_n);
        } else if (pronounceType == 3) {
            ivCoverPronounce.setImageResource(R.mipmap.read_sound_n);
        } else if (pronounceType == 4) {
            ivCoverSentencePronounce.setImageResource(R.mipmap.read_sound_n);
        }
        pronounceType = 0;
    }

    /**
     * Natural end of playback is treated the same as a manual stop.
     */
    @Override
    public void onCompletion(MediaPlayer mp) {
        stopPronounce();
    }

    /**
     * Releases the player on every finish path: result screen, exit dialog confirm, or elsewhere.
     */
    @Override
    public void finish() {
        MediaPlayerUtils.releaseMedia();
        super.finish();
    }

    /**
     * Back asks for confirmation through the same dialog as the title back button.
     */
    @Override
    public void onBackPressed() {
        showExitDialog();
    }

    /**
     * Detaches the presenter so its callbacks stop reaching this screen.
     */
    @Override
    protected void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }

    /**
     * Starts normal mode; the extra keys must match those read in initData.
     */
    public static void start8(Context context, int bookId, int eventId, String taskId) {
        Intent intent = new Intent(context, WordPractiseActivity.class);
        intent.putExtra("bid", bookId);
        intent.putExtra("eventId", eventId);
        intent.putExtra("taskId", taskId);
        context.startActivity(intent);
    }

    /**
     * Starts review mode with a prepared list; isErrorType makes initData skip loading.
     */
    public static void startErrorPractise(Context context, ArrayList<WordPractiseEntity> list) {
        Intent intent = new Intent(context, WordPractiseActivity.class);
        intent.putExtra("isErrorType", true);
        intent.putExtra("practiseList", list);
        context.startActivity(intent);
    }
}
