/*
 * Shows a swipeable stack of word cards and lets the user play a word's reference pronunciation,
 * record themselves, have the recording scored as stars and replay it. wordList is the adapter's
 * list, rotated so the current word comes first, while allWords keeps launch order and
 * currentIndex points into it. One lazily created MediaPlayer serves both reference audio and
 * recording playback, and the playState and recording flags gate every button so that only one
 * audio action runs at a time. On exit the player is released, the evaluator is stopped, the
 * recording file is deleted and a ReloadEvent is posted if the word book was changed.
 */
package com.syrorio.raz.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Parcelable;
import android.os.PowerManager;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.listener.multi.BaseMultiplePermissionsListener;
import com.syrorio.raz.R;
import com.syrorio.raz.RazApplication;
import com.syrorio.raz.adapter.WordDetailAdapter;
import com.syrorio.raz.customview.cardView.cardstack.CardStack;
import com.syrorio.raz.customview.dialog.DialogFactory;
import com.syrorio.raz.data.LocalStore;
import com.syrorio.raz.presenter.PresenterStub;
import com.syrorio.raz.util.CachePaths;
import com.syrorio.raz.util.EventTracker;
import com.syrorio.raz.util.FileUtils;
import com.syrorio.raz.util.ScreenUtil;
import com.syrorio.raz.util.speech.AudioRecorder;
import com.syrorio.raz.util.speech.SpeechErrorListener;
import com.syrorio.raz.util.speech.SpeechEvaluateListener;
import com.syrorio.raz.util.event.ReloadEvent;
import com.syrorio.raz.util.permission.PermissionHelper;
import com.syrorio.raz.view.EmptyBaseView;

import app.util.RxBus;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import raz.syrorio.razcommonlib.db.WordTransEntity;
import raz.syrorio.razcommonlib.entity.AISpeechPredResult;

public class DictionaryActivity extends BaseActivity implements EmptyBaseView,
        CardStack.OnCardSwipeListener,
        WordDetailAdapter.OnWordActionListener,
        MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, SpeechEvaluateListener {

    @BindView(R.id.cardContainer)
    CardStack cardContainer;
    @Inject
    PresenterStub dictionaryPresenter;

    @Inject
    LocalStore wordBook;
    @Inject
    EventTracker errorReporter;

    /**
     * The same list object is handed to WordDetailAdapter, so the rotations and removals done here
     * change what the adapter shows; adapter indexes refer to this rotated order.
     */
    private List<WordTransEntity> wordList;
    /**
     * Unrotated copy in launch order; currentIndex and the "n/total" title are based on this list.
     */
    private List<WordTransEntity> allWords = new ArrayList<>();
    /**
     * Zero-based index into allWords; set to -1 once every word has been removed, which every
     * button handler checks.
     */
    private int currentIndex;
    private boolean enableDelete;
    private MediaPlayer player;
    /**
     * 0 means idle, 1 means a reference pronunciation started by playUrl, 2 means the user's
     * recording started by playRecording; stopPlayback returns it to 0.
     */
    private int playState;
    private Animation rotateAnimation;
    /**
     * True from startRecording until showRecordError or onSpeechResult clears it; while set, card
     * removal, dismissal and both playback buttons are ignored.
     */
    private boolean recording;
    private String recordPath;
    private AudioRecorder speechEvaluator;
    /**
     * Set whenever the word book is changed, so leaving the screen posts a ReloadEvent.
     */
    private boolean dirty;
    private Gson gson;
    private int starCount;
    private String title;//不可删除时标题中显示的名称
    @BindView(R.id.ivAudio)
    ImageView ivAudio;
    @BindView(R.id.tvAudioTitle)
    TextView tvAudioTitle;
    @BindView(R.id.ivPronounce)
    ImageView ivPronounce;
    @BindView(R.id.tvPronounceTitle)
    TextView tvPronounceTitle;
    @BindView(R.id.ivRecordButton)
    ImageView ivRecordButton;
    @BindView(R.id.llAudioButton)
    ViewGroup llAudioButton;
    @BindView(R.id.llPronounceButton)
    ViewGroup llPronounceButton;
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
     * Filled in initData in order ivStar1 to ivStar5, so the first starCount entries are the stars
     * to show.
     */
    private List<View> starViews = new ArrayList<>();

    /**
     * Creates the shared player only when it is null, which is at first use, after releasePlayer,
     * or after playUrl dropped it; every playback path calls this first.
     */
    private void resetSystemUi() {
        if (null == player) {
            MediaPlayer mediaPlayer = new MediaPlayer();
            mediaPlayer.setWakeMode(context.getApplicationContext(), PowerManager.PARTIAL_WAKE_LOCK);
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            // Both listeners end in stopPlayback, so finishing or failing playback restores the
            // controls and resets the player.
            mediaPlayer.setOnCompletionListener(this);
            mediaPlayer.setOnErrorListener(this);
            player = mediaPlayer;
        }
    }

    private void updatePronounceViews() {
        // With no words left, all three controls are drawn disabled.
        if (currentIndex < 0) {
            ivPronounce.setImageResource(R.drawable.icon_dictionary_pronounce_disable);
            tvPronounceTitle.setTextColor(Color.LTGRAY);
            ivAudio.setImageResource(R.drawable.read_sound_disable);
            tvAudioTitle.setTextColor(Color.LTGRAY);
            ivRecordButton.setImageResource(R.mipmap.sound_m);
            return;
        }
        WordTransEntity wordTrans = allWords.get(currentIndex);
        // The pronounce control is enabled when either of the two mp3 URLs is present, matching
        // the fallback used in click.
        if (TextUtils.isEmpty(wordTrans.ph_am_mp3) && TextUtils.isEmpty(wordTrans.ph_en_mp3)) {
            ivPronounce.setImageResource(R.drawable.icon_dictionary_pronounce_disable);
            tvPronounceTitle.setTextColor(Color.LTGRAY);
        } else {
            ivPronounce.setImageResource(R.drawable.icon_dictionary_pronounce_play);
            tvPronounceTitle.setTextColor(0xFF666666);
        }
        // The replay control starts disabled for each word; onSpeechResult enables it after a
        // scored recording.
        ivAudio.setImageResource(R.drawable.read_sound_disable);
        tvAudioTitle.setTextColor(Color.LTGRAY);
        ivRecordButton.setImageResource(R.mipmap.sound_m);
    }

    private void initSpeechEvaluator() {
        if (null == speechEvaluator) {
            speechEvaluator = AudioRecorder.getInstance();
            // AudioRecorder is a shared instance, so its error listener is set only the first time
            // this activity creates it.
            speechEvaluator.setErrorListener(new SpeechErrorListener() {

                @Override
                public void onError(int code, String errMsg) {
                    // 评测出错时提示存储空间不足
                    runOnUiThread(() -> DialogFactory.showDialogFromResIds(context, 0, R.string.space_not_enough, R.string.i_know_that, false, new IKnowListener(this)));
                }
            });
        }
    }

    private void playRecording() {
        // Does nothing until a recording file exists at recordPath.
        if (!FileUtils.fileExists(recordPath)) return;
        try {
            player.setDataSource(recordPath);
            // Synchronous prepare is used for the local file, so playback starts before playState
            // is set to 2.
            player.prepare();
            player.start();
            playState = 2;
            ivAudio.setImageResource(R.drawable.anim_quiz_sound_wave);
            ((AnimationDrawable) ivAudio.getDrawable()).start();
            ivRecordButton.setAlpha(0.5f);
            ivPronounce.setAlpha(0.5f);
            tvPronounceTitle.setAlpha(0.5f);
        } catch (IOException e) {
            e.printStackTrace();
            // reset returns the player to the idle state so a later setDataSource call is allowed.
            player.reset();
        }
    }

    private void releasePlayer() {
        if (null != player) {
            player.reset();
            player.release();
            // Nulling the field makes resetSystemUi build a new player if playback is requested
            // again.
            player = null;
        }
    }

    private void releaseSpeechEvaluator() {
        if (null != speechEvaluator) {
            speechEvaluator.stop();
        }
    }

    private void hideStars() {
        starCount = 0;
        // Only acts when the star row is showing; the scale is set to 0 so the animation in
        // onSpeechResult grows each star from nothing.
        if (llAudioStar.isShown()) {
            for (View starView : starViews) {
                starView.setScaleX(0);
                starView.setScaleY(0);
                starView.setVisibility(View.GONE);
            }
            llAudioStar.setVisibility(View.GONE);
        }
    }

    /**
     * Requires a valid currentIndex and an initialised speechEvaluator; the word name is passed as
     * the reference text, results come back through this activity's listener methods, and the
     * audio is written to recordPath.
     */
    private void startRecording() {
        ivRecordButton.setImageResource(R.drawable.anim_recording);
        ivPronounce.setAlpha(0.5f);
        tvPronounceTitle.setAlpha(0.5f);
        ivAudio.setAlpha(0.5f);
        tvAudioTitle.setAlpha(0.5f);
        hideStars();
        WordTransEntity wordTrans = allWords.get(currentIndex);
        speechEvaluator.start(wordTrans.word_name, this, recordPath);
        recording = true;
    }

    /**
     * Reuses showRecordError with a null description, so nothing is reported and only the UI and
     * evaluator are reset.
     */
    private void stopRecording() {
        showRecordError(0, null);
    }

    private void stopPlayback() {
        // Callers must make sure player is not null; stop is called only while playing, but reset
        // always runs so setDataSource can be called again.
        if (player.isPlaying()) player.stop();
        player.reset();
        // Restores exactly the controls that playUrl or playRecording dimmed for the mode that was
        // active.
        if (playState == 1) {
            ivPronounce.clearAnimation();
            ivPronounce.setImageResource(R.drawable.icon_dictionary_pronounce_play);
            ivRecordButton.setAlpha(1f);
            ivAudio.setAlpha(1f);
            tvAudioTitle.setAlpha(1f);
        } else if (playState == 2) {
            ivAudio.setImageResource(R.mipmap.read_sound_n);
            ivRecordButton.setAlpha(1f);
            ivPronounce.setAlpha(1f);
            tvPronounceTitle.setAlpha(1f);
        }
        playState = 0;
    }

    private void playUrl(String audioUrl) {
        if (TextUtils.isEmpty(audioUrl)) return;

        try {
            player.setDataSource(audioUrl);
            // Playback starts only once asynchronous preparation finishes; playState is set to 1
            // straight away, so a second tap during preparation stops it.
            player.setOnPreparedListener(MediaPlayer::start);
            player.prepareAsync();
            playState = 1;
            ivPronounce.setImageResource(R.drawable.icon_word_sound_progress);
            ivPronounce.startAnimation(rotateAnimation);
            ivRecordButton.setAlpha(0.5f);
            ivAudio.setAlpha(0.5f);
            tvAudioTitle.setAlpha(0.5f);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            // The player is dropped without release, and resetSystemUi creates a fresh one on the
            // next tap.
            player = null;
        }
    }

    @Override
    public void onRemove(int index) {
        // Removal is ignored while recording.
        if (recording) return;
        WordTransEntity wordTrans = wordList.get(index);
        // Looks the word up in allWords by equality. Example: allWords [A,B,C,D] with B current
        // gives wordList [B,C,D,A]; removing index 0 sets currentIndex to 1, leaving allWords
        // [A,C,D] and wordList [C,D,A], and the title shows "2/3" for C.
        currentIndex = allWords.indexOf(wordTrans);
        allWords.remove(currentIndex);
        wordList.remove(index);
        // After the removal, the word that followed the removed card sits at index; rotating by
        // -index brings it to the front. Example: removing index 2 from [B,C,D,A] leaves [B,C,A],
        // which rotates to [A,B,C].
        Collections.rotate(wordList, -index);
        cardContainer.reset(true);

        int curPos = currentIndex + 1;
        // If the last word in launch order was removed, the position wraps to the first word; with
        // 3 words left and currentIndex 3, it becomes 0 and the title shows "1/3".
        if (currentIndex == allWords.size()) {
            currentIndex = 0;
            curPos = 1;
        }
        // An empty list overrides the wrap and shows "0/0".
        if (allWords.size() == 0) {
            currentIndex = -1;
            curPos = 0;
        }
        if (enableDelete) {
            tvTitleTitle.setText(TextUtils.concat("词典", "（", String.valueOf(curPos), "/", String.valueOf(allWords.size()), "）"));
        } else {
            tvTitleTitle.setText(TextUtils.concat(title, "（", String.valueOf(curPos), "/", String.valueOf(allWords.size()), "）"));
        }
        // The word is deleted from the word book by name whatever enableDelete is.
        wordBook.deleteWordTrans(wordTrans.word_name);
        dirty = true;
        // Shrinks the number of visible cards once fewer than 4 remain; 0 is skipped so the stack
        // is never set to show no cards.
        if (wordList.size() < 4 && wordList.size() != 0) {
            cardContainer.setVisibleCardNum(wordList.size());
        }
        if (null != player && playState != 0) {
            stopPlayback();
        }
        updatePronounceViews();
        hideStars();
    }

    @Override
    public void initViews() {
        activityComponent.inject(this);
    }

    @Override
    public boolean canDismissCard(int index, float velX) {
        if (recording) return false;
        // A card is dismissed only when the velocity is above 300 and no recording is running.
        return velX > 300;
    }

    @Override
    public boolean canSwipeLeft(int index, float velX) {
        return true;
    }

    @Override
    public boolean canFling(int index, float velX, float velocityY) {
        return true;
    }

    @Override
    public void onCardsReset() {

    }

    @Override
    public void onStackEmpty() {

    }

    @Override
    public void onCardSwiped(int index, int type) {
        // Moves to the next word with wraparound: with 3 words and currentIndex 2, it becomes 0
        // and the title shows "1/3".
        currentIndex++;
        if (currentIndex == allWords.size()) {
            currentIndex = 0;
        }
        if (enableDelete) {
            tvTitleTitle.setText(TextUtils.concat("词典", "（", String.valueOf(currentIndex + 1), "/", String.valueOf(allWords.size()), "）"));
        } else {
            tvTitleTitle.setText(TextUtils.concat(title, "（", String.valueOf(currentIndex + 1), "/", String.valueOf(allWords.size()), "）"));
        }
        // Stops any playback that belongs to the previous card before the controls are redrawn for
        // the new one.
        if (null != player && playState != 0) {
            stopPlayback();
        }
        updatePronounceViews();
        hideStars();
    }

    @Override
    public void onCardsChanged() {

    }

    @Override
    public void onFavoriteChanged(int index, boolean checked) {
        // index refers to the rotated wordList, not to allWords.
        WordTransEntity wordTrans = wordList.get(index);
        if (checked) {
            wordBook.saveWordTrans(wordTrans);
            showToast("已加入单词本");
        } else {
            wordBook.deleteWordTrans(wordTrans.word_name);
            showToast("已移出单词本");
        }
        dirty = true;
    }

    @Override
    protected void initData() {
        dictionaryPresenter.attachView(this);
        // wordList must be present, since it is copied and sized below.
        wordList = getIntent().getParcelableArrayListExtra("words");
        currentIndex = getIntent().getIntExtra("position", 0);
        enableDelete = getIntent().getBooleanExtra("enableDel", false);
        title = getIntent().getStringExtra("title");
        // The copy is made before rotation, so allWords keeps the caller's order.
        allWords.addAll(wordList);
        if (currentIndex > 0) {
            // Brings the starting word to the front. Example: position 2 of [A,B,C,D] gives
            // [C,D,A,B] and the title "3/4".
            Collections.rotate(wordList, -currentIndex);
        }
        // When deletion is enabled the title uses a fixed label; otherwise it uses the title
        // passed by the caller.
        if (enableDelete) {
            tvTitleTitle.setText(TextUtils.concat("词典", "（", String.valueOf(currentIndex + 1), "/", String.valueOf(allWords.size()), "）"));
        } else {
            tvTitleTitle.setText(TextUtils.concat(title, "（", String.valueOf(currentIndex + 1), "/", String.valueOf(allWords.size()), "）"));
        }
        WordDetailAdapter adapter = new WordDetailAdapter(this, wordList, enableDelete, wordBook, this);
        cardContainer.setAdapter(adapter);
        cardContainer.setListener(this);
        if (wordList.size() < 4) {
            cardContainer.setVisibleCardNum(wordList.size());
        }
        // One full turn per second around the icon's centre, repeated endlessly; playUrl uses it
        // while audio is loading.
        rotateAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(1000);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        updatePronounceViews();
        // A single file is reused for every word, so each recording overwrites the one before it.
        recordPath = CachePaths.getAudioDir("dictionary_word_record") + "wordSpeech.wav";
        gson = new GsonBuilder().serializeNulls().create();
        initSpeechEvaluator();
        // Order matters: onSpeechResult reveals the first starCount entries.
        starViews.add(ivStar1);
        starViews.add(ivStar2);
        starViews.add(ivStar3);
        starViews.add(ivStar4);
        starViews.add(ivStar5);
    }

    @OnClick({R.id.ivTitleBack, R.id.llPronounceButton, R.id.llAudioButton, R.id.ivRecordButton})
    public void click(View view) {
        switch (view.getId()) {
            // Performs the same cleanup as onBackPressed before finishing.
            case R.id.ivTitleBack:
                if (dirty) {
                    RxBus.getInstance().post(new ReloadEvent(0));
                }
                releasePlayer();
                releaseSpeechEvaluator();
                FileUtils.deleteFileIfExists(recordPath);
                finish();
                break;
            case R.id.llPronounceButton:
                // Ignored when no word is left, when the recording is playing, or while recording.
                if (!(currentIndex == -1 || playState == 2 || recording)) {
                    resetSystemUi();
                    WordTransEntity wordTrans = allWords.get(currentIndex);
                    String audioUrl = wordTrans.ph_am_mp3;
                    // Uses ph_am_mp3 and falls back to ph_en_mp3 when it is empty.
                    if (TextUtils.isEmpty(audioUrl)) {
                        audioUrl = wordTrans.ph_en_mp3;
                    }
                    // A second tap while the pronunciation is playing or loading stops it.
                    if (playState == 1) {
                        stopPlayback();
                    } else {
                        playUrl(audioUrl);
                    }
                }
                break;
            case R.id.llAudioButton:
                // Ignored when no word is left, when a pronunciation is playing, or while
                // recording; a tap toggles replay of the recording.
                if (!(currentIndex == -1 || playState == 1 || recording)) {
                    resetSystemUi();
                    if (player.isPlaying()) {
                        stopPlayback();
                    } else {
                        playRecording();
                    }
                }
                break;
            case R.id.ivRecordButton:
                // Recording can start or stop only when no playback is active.
                if (!(currentIndex == -1 || playState != 0)) {
                    // The three permissions are checked on every tap; recording is toggled only
                    // when all are granted, and otherwise a denial dialog is shown.
                    Dexter.withActivity(this)
                            .withPermissions(
                                    Manifest.permission.RECORD_AUDIO,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    Manifest.permission.READ_EXTERNAL_STORAGE)
                            .withListener(new BaseMultiplePermissionsListener() {
                                @Override
                                public void onPermissionsChecked(MultiplePermissionsReport report) {
                                    if (report.areAllPermissionsGranted()) {
                                        if (recording) {
                                            stopRecording();
                                        } else {
                                            startRecording();
                                        }
                                    } else {
                                        PermissionHelper.showDeniedDialog(context, null);
                                    }
                                }
                            }).check();
                }
                break;
        }
    }

    @Override
    public void updateRecordLevel(int level) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Maps the reported level onto the drawable level: level 0 gives 4500 and level 55
                // gives 10000, the top of Android's 0 to 10000 drawable level range.
                ivRecordButton.getDrawable().setLevel(100 * (45 + level));
            }
        });
    }


    @Override
    public void onBackPressed() {
        // The ReloadEvent is posted only when the word book changed, and cleanup runs before the
        // activity is finished.
        if (dirty) {
            RxBus.getInstance().post(new ReloadEvent(0));
        }
        releasePlayer();
        releaseSpeechEvaluator();
        FileUtils.deleteFileIfExists(recordPath);
        super.onBackPressed();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.act_dictionary_stack;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        stopPlayback();
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        stopPlayback();
        // Returning true marks the error as handled, so MediaPlayer does not also call
        // onCompletion.
        return true;
    }

    /**
     * 单词本（收藏的单词）：可移出单词本
     */
    public static void start(Context context, @NonNull List<WordTransEntity> wordList, int position) {
        // Defaults to a list that allows deletion and has no custom title.
        start(context, wordList, position, true, null);
    }

    public static void start(Context context, @NonNull List<WordTransEntity> wordList, int position, boolean enableDel, @Nullable String title) {
        Intent intent = new Intent(context, DictionaryActivity.class);
        // The cast requires the caller to pass an ArrayList; any other List implementation throws
        // ClassCastException here.
        intent.putParcelableArrayListExtra("words", (ArrayList<? extends Parcelable>) wordList);
        intent.putExtra("position", position);
        intent.putExtra("enableDel", enableDel);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    private void showRecordError(int errorCode, String description) {
        // A report is sent only when a description is given, so stopRecording's call resets the UI
        // without reporting.
        if (!TextUtils.isEmpty(description)) {
            errorReporter.reportKeyValue(RazApplication.getInstance(), "测评引擎出错", "msg",
                    "错误吗code：" + errorCode + "，" +  description);
        }
        ivRecordButton.setImageResource(R.mipmap.sound_m);
        ivPronounce.setAlpha(1f);
        tvPronounceTitle.setAlpha(1f);
        ivAudio.setAlpha(1f);
        tvAudioTitle.setAlpha(1f);
        // The evaluator is reset and recording is cleared so the record button can start a new
        // session.
        speechEvaluator.reset();
        recording = false;
    }

    @Override
    public void onSpeechResult(final String resultString, String referenceText) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Runs on the UI thread because it updates views; the JSON result is parsed into
                // AISpeechPredResult.
                AISpeechPredResult speechResult = gson.fromJson(resultString, AISpeechPredResult.class);
                // A scored recording enables the replay control.
                ivAudio.setImageResource(R.mipmap.read_sound_n);
                tvAudioTitle.setTextColor(0xFF666666);
                recording = false;
                // An overall score of 0 or less shows no stars; 90 or more gives 5, 80 gives 4, 60
                // gives 3, and any other positive score gives 2.
                if (speechResult.overall > 0) {
                    if (speechResult.overall >= 90) {
                        starCount = 5;
                    } else if (speechResult.overall >= 80) {
                        starCount = 4;
                    } else if (speechResult.overall >= 60) {
                        starCount = 3;
                    } else {
                        starCount = 2;
                    }
                    llAudioStar.setVisibility(View.VISIBLE);
                    ViewGroup.LayoutParams layoutParams = llAudioStar.getLayoutParams();
                    // Each star is 26 dp wide with a 10 dp gap between stars; 4 stars give 4 × 26
                    // + 3 × 10 = 134 dp.
                    layoutParams.width = ScreenUtil.dp2px(starCount * 26 + (starCount - 1) * 10);
                    layoutParams.height = ScreenUtil.dp2px(25f);
                    for (int i = 0; i < starCount; i++) {
                        View starView = starViews.get(i);
                        // Star i appears after i × 50 ms and scales up to full size over 100 ms,
                        // so the stars pop in one after another.
                        llAudioStar.postDelayed(() -> {
                            starView.setVisibility(View.VISIBLE);
                            starView.animate().setDuration(100).scaleX(1).start();
                            starView.animate().setDuration(100).scaleY(1).start();
                        }, i * 50);
                    }
                }
            }
        });
    }

    @Override
    public void onSpeechError(int errorCode, String description) {
        // Errors come back to the UI thread and are both reported and used to reset the recording
        // controls through showRecordError.
        runOnUiThread(() -> showRecordError(errorCode, description));
    }
}
