/*
 * Runs a word practice screen that pages through a list of words passed in the intent. It plays
 * each word's pronunciation and example sentence, records the user reading the word, and shows the
 * evaluator's score as two to five stars. One AudioPlayer serves all three playback sources;
 * audioState records which one is active so stopPlaying can restore that button's icon, and each
 * play button ignores taps while a different source is active. The recording flag decides whether
 * the record button starts or finishes a take, and every word change cancels any take and playback
 * before rebinding.
 */
package com.syrorio.raz.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import androidx.core.widget.TextViewCompat;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.listener.multi.BaseMultiplePermissionsListener;
import com.syrorio.raz.R;
import com.syrorio.raz.RazApplication;
import com.syrorio.raz.customview.dialog.DialogFactory;
import com.syrorio.raz.customview.player.AudioPlayer;
import com.syrorio.raz.customview.roundedimageview.RoundedImageView;
import com.syrorio.raz.util.CachePaths;
import com.syrorio.raz.util.EventTracker;
import com.syrorio.raz.util.FileUtils;
import com.syrorio.raz.util.ImageUtils;
import com.syrorio.raz.util.ScreenUtil;
import com.syrorio.raz.util.speech.AudioRecorder;
import com.syrorio.raz.util.speech.SpeechErrorListener;
import com.syrorio.raz.util.speech.SpeechEvaluateListener;
import com.syrorio.raz.util.permission.PermissionHelper;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import raz.syrorio.razcommonlib.entity.AISpeechPredResult;
import raz.syrorio.razcommonlib.entity.WordPractiseEntity;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class EWDictionaryActivity extends BaseActivity implements SpeechEvaluateListener, IMediaPlayer.OnCompletionListener, IMediaPlayer.OnErrorListener {
    /**
     * Filled from the intent in initData; currentIndex must stay between 0 and size minus 1, which
     * only the nav button states enforce.
     */
    private List<WordPractiseEntity> wordList;
    private int currentIndex;
    /**
     * One fixed file is used for every word, so playRecordedAudio plays whatever take was written
     * to it last.
     */
    private String recordPath;
    private AudioRecorder speechEvaluator;
    private AudioPlayer audioPlayer;
    /**
     * True from startRecording until finishRecording; click uses it to choose between starting and
     * finishing a take.
     */
    private boolean recording;
    /**
     * 1 发音
     * 2录音结果
     * 3例句
     */
    private int audioState;
    @Inject
    EventTracker errorReporter;
    @BindView(R.id.tvWord)
    TextView tvWord;
    @BindView(R.id.tvParaphrase)
    TextView tvParaphrase;
    @BindView(R.id.tvExampleSentence)
    TextView tvExampleSentence;
    @BindView(R.id.ivPronounce)
    ImageView ivPronounce;
    @BindView(R.id.ivRecord)
    ImageView ivRecord;
    @BindView(R.id.ivRecordWave)
    ImageView ivRecordWave;
    @BindView(R.id.ivRecordWaveOpposite)
    ImageView ivRecordWaveOpposite;
    @BindView(R.id.ivAudio)
    ImageView ivAudio;
    @BindView(R.id.llAudioStar)
    ViewGroup llAudioStar;
    @BindView(R.id.ivStar1)
    ImageView ivStar1;
    @BindView(R.id.ivStar2)
    ImageView ivStar2;
    @BindView(R.id.ivStar3)
    ImageView ivStar3;
    @BindView(R.id.ivStar4)
    ImageView ivStar4;
    @BindView(R.id.ivStar5)
    ImageView ivStar5;
    /**
     * Number of stars shown for the latest score, 0 when none; resetStars sets it back to 0.
     */
    private int starCount;
    /**
     * Holds the five star views in order, so starViews.get(i) for i below starCount picks the
     * stars to reveal.
     */
    private List<View> starViews = new ArrayList<>();
    @BindView(R.id.rivIllustration)
    RoundedImageView rivIllustration;
    @BindView(R.id.tvLast)
    TextView tvLast;
    @BindView(R.id.tvNext)
    TextView tvNext;
    @BindView(R.id.ivSentencePronounce)
    ImageView ivSentencePronounce;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_error_word_dictionary;
    }

    @Override
    public void finish() {
        // Cancel rather than stop, so an unfinished take is discarded instead of scored.
        if (speechEvaluator != null) {
            speechEvaluator.cancel();
        }
        if (audioPlayer != null) {
            audioPlayer.stop();
            audioPlayer.release();
        }
        // Removes the last take so it does not stay on disk after the screen closes.
        FileUtils.deleteFileIfExists(recordPath);
        super.finish();
    }

    public static void start(Context context, List<WordPractiseEntity> wordEntityList, int pos) {
        Intent intent = new Intent(context, EWDictionaryActivity.class);
        // The cast throws ClassCastException unless the caller's list is an ArrayList; pos must be
        // a valid index into it, since initData reads that element directly.
        intent.putExtra("words", (ArrayList) wordEntityList);
        intent.putExtra("position", pos);
        context.startActivity(intent);
    }

    @Override
    public void initViews() {
        activityComponent.inject(this);
    }

    @Override
    protected void initData() {
        speechEvaluator = AudioRecorder.getInstance();
        speechEvaluator.setErrorListener(new SpeechErrorListener() {
            @Override
            public void onSpeechError(int errorType, final String errorMessage) {
                // The dialog is posted through runOnUiThread, so it is shown on the UI thread
                // whichever thread reports the error.
                runOnUiThread(() -> DialogFactory.showDialogFromResIds(context,
                        0, R.string.space_not_enough, R.string.i_know_that, false, new EWDictionaryClickListener(this)));
            }
        });
        audioPlayer = new AudioPlayer(this);
        audioPlayer.setOnCompletionListener(this);
        audioPlayer.setOnErrorListener(this);

        wordList = getIntent().getParcelableArrayListExtra("words");
        // Defaults to the first word when no position was passed.
        currentIndex = getIntent().getIntExtra("position", 0);
        WordPractiseEntity wordEntity = wordList.get(currentIndex);
        recordPath = CachePaths.getAudioDir("dictionary_word_record") + "wordSpeech.wav";
        // The word text shrinks from 40 sp down to 12 sp in 1 sp steps to fit its box.
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(tvWord, 12, 40, 1, TypedValue.COMPLEX_UNIT_SP);
        bindWordContent(wordEntity);
        bindWordState(wordEntity);
        updateNavButtons();
        starViews.add(ivStar1);
        starViews.add(ivStar2);
        starViews.add(ivStar3);
        starViews.add(ivStar4);
        starViews.add(ivStar5);
    }

    @OnClick({R.id.ivAudio, R.id.ivPronounce, R.id.ivRecord, R.id.tvLast, R.id.tvNext, R.id.ivSentencePronounce})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.ivPronounce://单词发音
                // Pronunciation responds only when idle or when the word itself is playing (state
                // 0 or 1).
                if (audioState == 2 || audioState == 3)
                    return;
                    if (audioPlayer.isPlaying()) {
                        stopPlaying();
                    } else {
                        WordPractiseEntity wordEntity = wordList.get(currentIndex);
                        if (!TextUtils.isEmpty(wordEntity.wordPronunciation)) {
                            playWordPronunciation(wordEntity.wordPronunciation);
                        }
                    }
                break;
            case R.id.ivRecord:
                // A take cannot start or finish while any audio is playing.
                if (audioPlayer.isPlaying())
                    return;
                // Permissions are checked on every tap; only when all three are granted does the
                // tap toggle recording.
                Dexter.withActivity(this)
                        .withPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .withListener(new BaseMultiplePermissionsListener() {
                            @Override public void onPermissionsChecked(MultiplePermissionsReport report) {
                                if (report.areAllPermissionsGranted()) {
                                    if (recording) {
                                        // Code 0 ends the take normally so the evaluator can score
                                        // it.
                                        finishRecording(0, null);
                                    } else {
                                        startRecording();
                                    }
                                } else {
                                    PermissionHelper.showPermissionDialog(context,null);
                                }
                            }
                        })
                        .check();
                break;
            case R.id.ivAudio:
                // Playback of the take responds only in state 0 or 2.
                if (audioState == 1 || audioState == 3)
                    return;
                if (audioPlayer.isPlaying()) {
                    stopPlaying();
                } else {
                    playRecordedAudio();
                }
                break;
            case R.id.ivSentencePronounce:
                // The sentence button responds only in state 0 or 3.
                if (audioState == 1 || audioState == 2)
                    return;
                if (audioPlayer.isPlaying()) {
                    stopPlaying();
                } else {
                    WordPractiseEntity wordEntity = wordList.get(currentIndex);
                    if (!TextUtils.isEmpty(wordEntity.examplePronunciation)) {
                        playExampleSentence(wordEntity.examplePronunciation);
                    }
                }
                break;
            case R.id.tvLast:
                if (recording) {
                    // Code 1 cancels the take, so no score arrives for the word being left.
                    finishRecording(1, null);
                }
                if (audioPlayer.isPlaying()) {
                    stopPlaying();
                }
                // Relies on updateNavButtons having disabled tvLast at index 0, so the index does
                // not go below 0 from here.
                currentIndex--;
                WordPractiseEntity wordEntity = wordList.get(currentIndex);
                bindWordContent(wordEntity);
                bindWordState(wordEntity);
                updateNavButtons();
                // Stars from the previous word's score are cleared.
                resetStars();
                break;
            case R.id.tvNext:
                if (recording) {
                    finishRecording(1, null);
                }
                if (audioPlayer.isPlaying()) {
                    stopPlaying();
                }
                currentIndex++;
                wordEntity = wordList.get(currentIndex);
                bindWordContent(wordEntity);
                bindWordState(wordEntity);
                updateNavButtons();
                resetStars();
                break;
        }
    }

    private void playRecordedAudio() {
        // Before any take has been recorded there is no file, so the tap does nothing.
        if (!FileUtils.fileExists(recordPath))
            return;
        audioPlayer.setDataSource(recordPath);
        audioPlayer.prepareAsync();
        audioPlayer.start();
        Drawable drawable = ivAudio.getDrawable();
        if (drawable instanceof AnimationDrawable) {
            AnimationDrawable animationDrawable = (AnimationDrawable) drawable;
            animationDrawable.start();
        }
        // State 2 lets stopPlaying reset ivAudio's wave animation to its first frame.
        audioState = 2;
    }

    private void resetStars() {
        // starCount is cleared even when the star row is already hidden.
        starCount = 0;
        if (llAudioStar.isShown()) {
            for (View starView : starViews) {
                // Scale 0 lets the reveal animation in onEvaluateResult grow each star from
                // nothing.
                starView.setScaleX(0f);
                starView.setScaleY(0f);
                starView.setVisibility(View.GONE);
            }
            llAudioStar.setVisibility(View.GONE);
        }
    }

    private void startRecording() {
        // Both play buttons are hidden during a take, so nothing can start playback over the
        // recording.
        ivPronounce.setVisibility(View.GONE);
        ivAudio.setVisibility(View.GONE);
        ivRecord.setImageResource(R.drawable.icon_stop_audio_record);
        ivRecordWave.setVisibility(View.VISIBLE);
        ivRecordWaveOpposite.setVisibility(View.VISIBLE);
        ((AnimationDrawable) ivRecordWave.getDrawable()).start();
        ((AnimationDrawable) ivRecordWaveOpposite.getDrawable()).start();
        resetStars();
        WordPractiseEntity wordEntity = wordList.get(currentIndex);
        // The word is passed to the recorder along with the output path, and this activity
        // receives the recorder's callbacks.
        speechEvaluator.start(wordEntity.word, this, recordPath);
        recording = true;
    }

    /**
     * errorCode 0 ends a take normally and any other value discards it; errorMessage only decides
     * whether the failure is reported.
     */
    private void finishRecording(int errorCode, String errorMessage) {
        if (!TextUtils.isEmpty(errorMessage)) {
            // Only failures with a message are reported; the tracker gets the code and the message
            // joined into one value.
            errorReporter.reportKeyValue(RazApplication.getInstance(),"测评引擎出错","msg", "错误吗code："+errorCode+"，"+errorMessage);
        }
        ivRecord.setImageResource(R.mipmap.sound_m);
        ((AnimationDrawable) ivRecordWave.getDrawable()).stop();
        ivRecordWave.setVisibility(View.GONE);
        ((AnimationDrawable) ivRecordWaveOpposite.getDrawable()).stop();
        ivRecordWaveOpposite.setVisibility(View.GONE);
        ivPronounce.setVisibility(View.VISIBLE);
        ivAudio.setVisibility(View.VISIBLE);
        if (errorCode == 0) {
            // Puts ivAudio back to the wave animation at its first frame; it stays disabled until
            // onEvaluateResult enables it.
            ivAudio.setImageResource(R.drawable.anim_sound_wave);
            ((AnimationDrawable) ivAudio.getDrawable()).stop();
            ((AnimationDrawable) ivAudio.getDrawable()).selectDrawable(0);
            speechEvaluator.stop();
        } else {
            speechEvaluator.cancel();
        }
        recording = false;
    }

    private void updateNavButtons() {
        // Enabled buttons use dark grey 0xFF333333 and disabled ones light grey 0xFFCCCCCC; with 5
        // words at index 4, tvNext is greyed and disabled.
        tvLast.setTextColor(currentIndex > 0 ? 0xFF333333 : 0xFFCCCCCC);
        tvLast.setEnabled(currentIndex > 0);
        tvNext.setTextColor(currentIndex < wordList.size() - 1 ? 0xFF333333 : 0xFFCCCCCC);
        tvNext.setEnabled(currentIndex < wordList.size() - 1);
    }

    @Override
    public void onEvaluateResult(String resultMessage, String extMessage) {
        runOnUiThread(() -> {
            // Parsed on the UI thread, together with the view updates that depend on it.
            AISpeechPredResult entity = JSON.parseObject(resultMessage, AISpeechPredResult.class);
            // Ends the take if the evaluator returned a result while recording was still marked
            // active.
            if (recording) {
                finishRecording(0, null);
            }
            // An overall of 90 or more gives 5 stars, at least 80 gives 4, at least 60 gives 3 and
            // any other positive score gives 2; 0 or below shows no stars.
            if (entity.overall > 0) {
                if (entity.overall >= 90) {
                    starCount = 5;
                } else if (entity.overall >= 80) {
                    starCount = 4;
                } else if (entity.overall >= 60) {
                    starCount = 3;
                } else {
                    starCount = 2;
                }
                llAudioStar.setVisibility(View.VISIBLE);
                ViewGroup.LayoutParams layoutParams = llAudioStar.getLayoutParams();
                // Each star is 21 dp wide with 10 dp gaps, so 3 stars need 21*3 + 10*2 = 83 dp.
                layoutParams.width = ScreenUtil.dp2px(21 * starCount + 10 * (starCount - 1));
                layoutParams.height = ScreenUtil.dp2px(21.0F);
                for (int i = 0; i < starCount; i++) {
                    final View starView = starViews.get(i);
                    // Stars appear one after another after 0, 50, 100 ms and so on, each scaling
                    // up over 100 ms.
                    llAudioStar.postDelayed(() -> {
                        starView.setVisibility(View.VISIBLE);
                        starView.animate().setDuration(100).scaleX(1f).start();
                        starView.animate().setDuration(100).scaleY(1f).start();
                    }, i * 50);
                }
            }
            // Playback of the take becomes possible only once a result has arrived.
            ivAudio.setEnabled(true);
        });
    }

    @Override
    public void onRecordStart() {
    }

    @Override
    public void onPlayStart() {
    }

    @Override
    public void onVolumeChanged(int volumeValue) {
    }

    @Override
    public void onEvaluateError(int errorCode, String errorMessage) {
        // Errors end the take with their code, which discards it unless the code is 0, and the
        // message is reported.
        runOnUiThread(() -> finishRecording(errorCode, errorMessage));
    }

    @Override
    public void onCompletion(IMediaPlayer mp) {
        // The natural end of any source resets the player and its icon the same way a manual stop
        // does.
        stopPlaying();
    }

    private void stopPlaying() {
        audioPlayer.stop();
        // reset returns the player to a state that accepts a new data source for the next play.
        audioPlayer.reset();
        if (audioState == 1) {
            ivPronounce.setImageResource(R.mipmap.read_play_l);
        } else if (audioState == 2) {
            ivAudio.setImageResource(R.drawable.anim_sound_wave);
            ((AnimationDrawable) ivAudio.getDrawable()).stop();
            ((AnimationDrawable) ivAudio.getDrawable()).selectDrawable(0);
        } else if (audioState == 3) {
            ((AnimationDrawable) ivSentencePronounce.getDrawable()).stop();
            ivSentencePronounce.setImageResource(R.mipmap.read_sound_n);
        }
        // Returns to idle, so all three play buttons respond again.
        audioState = 0;
    }

    @Override
    public boolean onError(IMediaPlayer mp, int what, int extra) {
        // A playback error is handled the same way as the end of playback.
        stopPlaying();
        return false;
    }

    private void playWordPronunciation(String pronunciationPath) {
        audioPlayer.setDataSource(pronunciationPath);
        audioPlayer.prepareAsync();
        audioPlayer.start();
        // The pause icon shows while state 1 is active; stopPlaying puts back the play icon.
        ivPronounce.setImageResource(R.mipmap.read_pause);
        audioState = 1;
    }

    private void playExampleSentence(String examplePath) {
        audioPlayer.setDataSource(examplePath);
        audioPlayer.prepareAsync();
        audioPlayer.start();
        // The animated wave runs until stopPlaying stops it and swaps in the static icon.
        ivSentencePronounce.setImageResource(R.drawable.anim_quiz_sound_wave);
        ((AnimationDrawable)ivSentencePronounce.getDrawable()).start();
        audioState = 3;
    }

    private void bindWordContent(WordPractiseEntity entity) {
        tvWord.setText(entity.word);
        tvParaphrase.setText(entity.paraphrase);
        tvExampleSentence.setText(entity.example);
        ImageUtils.loadImageOptionalCrop(this, entity.pic, rivIllustration, R.mipmap.def_video_item_cover, false);
    }

    /**
     * Resets every control to its idle look for a new word, whatever state the previous word left
     * them in.
     */
    private void bindWordState(WordPractiseEntity entity) {
        ivPronounce.setVisibility(View.VISIBLE);
        if (TextUtils.isEmpty(entity.wordPronunciation)) {
            // A grey icon marks a word without a pronunciation; the click handler also skips
            // playback for it.
            ivPronounce.setImageResource(R.mipmap.read_play_l_gray);
        } else {
            ivPronounce.setImageResource(R.mipmap.read_play_l);
        }
        ivAudio.setVisibility(View.VISIBLE);
        ivAudio.setImageResource(R.mipmap.read_play_gray);
        // Disabled until a new score arrives, so the previous word's take cannot be played from
        // here.
        ivAudio.setEnabled(false);
        ivRecord.setImageResource(R.mipmap.sound_m);
        ((AnimationDrawable) ivRecordWave.getDrawable()).stop();
        ivRecordWave.setVisibility(View.GONE);
        ((AnimationDrawable) ivRecordWaveOpposite.getDrawable()).stop();
        ivRecordWaveOpposite.setVisibility(View.GONE);
        if (TextUtils.isEmpty(entity.examplePronunciation)) {
            // INVISIBLE keeps the button's space in the layout, so the layout does not shift when
            // a sentence has no audio.
            ivSentencePronounce.setVisibility(View.INVISIBLE);
        } else {
            ivSentencePronounce.setVisibility(View.VISIBLE);
        }
    }
}
