/*
 * Shows one learned word at a time from a list passed in the launching Intent. It asks the
 * presenter for the word's meanings and book sentences, and lets the user step through the list,
 * play the word's pronunciation, record and score their own reading, and replay that recording.
 * initData wires the shared AudioRecorder and one AudioPlayer, then loadWordDetail leads to the
 * presenter calling back into showWordMeans. playState and isRecording gate the click handler so
 * pronunciation, recording and replay do not overlap. Tapping a book sentence either loads the
 * book for a practice screen, whose result returns through onActivityResult to open a share
 * screen, or opens the book's detail page.
 */
package com.syrorio.raz.ui.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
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
import com.syrorio.raz.adapter.WordDetailAdapter2;
import com.syrorio.raz.presenter.LookupPresenter;
import com.syrorio.raz.view.WordMeansCallback;
import com.syrorio.raz.ui.activity.listenlookpracitse.ListenLookPractiseActivity;
import com.syrorio.raz.ui.bean.WordDetailItem;
import com.syrorio.raz.util.CachePaths;
import com.syrorio.raz.util.DisplayUtils;
import com.syrorio.raz.util.EventTracker;
import com.syrorio.raz.util.FileUtils;
import com.syrorio.raz.util.ScreenUtil;
import com.syrorio.raz.util.SoundPlayer;
import com.syrorio.raz.util.speech.AudioRecorder;
import com.syrorio.raz.util.speech.SpeechErrorListener;
import com.syrorio.raz.util.speech.SpeechEvaluateListener;
import com.syrorio.raz.util.permission.PermissionHelper;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import raz.syrorio.razcommonlib.entity.AISpeechPredResult;
import raz.syrorio.razcommonlib.entity.BookDetailEntity;
import raz.syrorio.razcommonlib.entity.EventBookResultEntity;
import raz.syrorio.razcommonlib.entity.LearnedWordEntity;
import raz.syrorio.razcommonlib.entity.WordBookEntity;
import raz.syrorio.razcommonlib.entity.WordMeansEntity;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * 已学单词-手册 单词释义和原文
 */
public class WordDetailActivity extends BaseLoadingActivity implements
        SpeechEvaluateListener,
        IMediaPlayer.OnCompletionListener,
        IMediaPlayer.OnErrorListener,
        WordDetailAdapter2.OnItemClickListener,
        WordMeansCallback {

    /**
     * Filled by activityComponent.inject in initViews; used to report engine errors and sentence
     * taps.
     */
    @Inject
    EventTracker statisticsHelper;
    /**
     * Attached in initData and detached in finish; answers through showWordMeans and
     * showBookDetail.
     */
    @Inject
    LookupPresenter presenter;

    @BindView(R.id.rvParaphraseContainer)
    RecyclerView rvParaphraseContainer;
    @BindView(R.id.ivRecord)
    ImageView ivRecord;
    @BindView(R.id.ivPronounce)
    ImageView ivPronounce;
    @BindView(R.id.ivAudio)
    ImageView ivAudio;
    @BindView(R.id.ivRecordWave)
    ImageView ivRecordWave;
    @BindView(R.id.ivRecordWaveOpposite)
    ImageView ivRecordWaveOpposite;
    @BindView(R.id.tvLast)
    TextView tvLast;
    @BindView(R.id.tvNext)
    TextView tvNext;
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
     * Shared instance from AudioRecorder.getInstance(); initData replaces its error listener with
     * one bound to this screen.
     */
    private AudioRecorder audioRecorder;
    private WordDetailAdapter2 paraphraseAdapter;
    /**
     * Read from the "words" extra; currentPosition indexes into this list.
     */
    private List<LearnedWordEntity> learnedWords;
    private LearnedWordEntity currentWord;
    private AudioPlayer audioPlayer;
    /**
     * True from startRecording until onRecordFinished; while true, the record button finishes the
     * evaluation instead of starting a new one.
     */
    private boolean isRecording;//正在评测
    /**
     * One fixed file, overwritten by each recording, replayed by ivAudio and deleted in finish.
     */
    private String recordPath;
    /**
     * 0 after resetStars, 2 to 5 after a scored result.
     */
    private int starCount;// 星级数
    /**
     * Filled in order in initData, so index step holds star step + 1 for the reveal loop in
     * onSpeechResult.
     */
    private List<View> starViews = new ArrayList<>();
    /**
     * Null until the presenter answers, so a pronunciation tap before then does nothing.
     */
    private WordMeansEntity wordMeans;
    private int currentPosition;//当前单词位置
    /**
     * 0 when nothing plays; stopPlayback sets it back to 0, and each play button ignores taps
     * while the other's sound is running.
     */
    private int playState;// 单词发音(1)或单词录音(2)
    /**
     * Set in showBookDetail; onActivityResult only shares when it is non-null.
     */
    private BookDetailEntity bookDetail;
    /**
     * Taken from the practice result and handed to the share screen.
     */
    private String voicePath;
    /**
     * Kept from onItemClick until showBookDetail passes it to the practice screen.
     */
    private int bookPage;//原文书籍页码

    @Override
    public int getLayoutResId() {
        return R.layout.activity_learned_word_dictionary;
    }

    @Override
    public void initViews() {
        // Fills the @Inject fields presenter and statisticsHelper.
        activityComponent.inject(this);
    }

    @Override
    protected void initData() {
        presenter.attachView(this);
        audioRecorder = AudioRecorder.getInstance();

        // Any engine error reported here shows the not-enough-space dialog on the UI thread; both
        // dialog button handlers are empty.
        audioRecorder.setErrorListener(new SpeechErrorListener() {
            @Override
            public void onSpeechError(int error, String description) {
                runOnUiThread(() -> DialogFactory.showDialogFromResIds(context, 0, R.string.space_not_enough, R.string.i_know_that, false, new DialogFactory.OnDialogClickListener() {
                    @Override
                    public void onLeftClick(Dialog dialog) {

                    }

                    @Override
                    public void onRightClick(Dialog dialog) {
                    }
                }));
            }
        });

        // One player serves both pronunciation and recording replay; completion and errors both
        // end in stopPlayback.
        audioPlayer = new AudioPlayer(this);
        audioPlayer.setOnCompletionListener(this);
        audioPlayer.setOnErrorListener(this);


        learnedWords = getIntent().getParcelableArrayListExtra("words");
        currentPosition = getIntent().getIntExtra("position", 0);
        // Both buttons stay disabled if the guard below returns early; updateNavButtons enables
        // the valid ones.
        tvLast.setEnabled(false);
        tvNext.setEnabled(false);
        // With no words or an out-of-range position the screen stays empty: adapter, recordPath
        // and star views are not set up.
        if (learnedWords == null || learnedWords.size() <= 0 || currentPosition >= learnedWords.size()) {
            return;
        }

        currentWord = learnedWords.get(currentPosition);

        rvParaphraseContainer.setLayoutManager(new LinearLayoutManager(this));
        paraphraseAdapter = new WordDetailAdapter2(this);
        paraphraseAdapter.setOnItemClickListener(this);
        rvParaphraseContainer.setAdapter(paraphraseAdapter);
        recordPath = CachePaths.getAudioDir("dictionary_word_record") + "wordSpeech.wav";

        starViews.add(ivStar1);
        starViews.add(ivStar2);
        starViews.add(ivStar3);
        starViews.add(ivStar4);
        starViews.add(ivStar5);

        // Example: 3 words at position 2 gives Last enabled and Next disabled.
        updateNavButtons();
        loadWordDetail(currentWord);
    }

    /**
     * One handler for all five buttons; the ViewBinding class routes their clicks here.
     */
    @OnClick({R.id.tvLast, R.id.tvNext, R.id.ivRecord, R.id.ivPronounce, R.id.ivAudio})
    public void click(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.tvLast:
                // A running evaluation is cancelled (code 1 takes the cancel branch) and playback
                // is stopped, so no sound or score carries over to the other word.
                if (isRecording) {
                    onRecordFinished(1, null);
                }
                if (audioPlayer.isPlaying()) {
                    stopPlayback();
                }
                // tvLast is enabled only when currentPosition > 0, so the decrement stays in
                // range; tvNext has the matching bound.
                --currentPosition;
                currentWord = learnedWords.get(currentPosition);
                updateNavButtons();
                loadWordDetail(currentWord);
                resetStars();
                break;
            case R.id.tvNext:
                if (isRecording) {
                    onRecordFinished(1, null);
                }
                if (audioPlayer.isPlaying()) {
                    stopPlayback();
                }
                ++currentPosition;
                currentWord = learnedWords.get(currentPosition);
                updateNavButtons();
                loadWordDetail(currentWord);
                resetStars();
                break;
            case R.id.ivRecord:
                // Recording does not start while any sound is playing.
                if (audioPlayer.isPlaying()) {
                    return;
                }
                // Permissions are checked on each tap; the record action runs only when all three
                // are granted, otherwise a permission dialog is shown.
                Dexter.withActivity(this)
                        .withPermissions(
                                Manifest.permission.RECORD_AUDIO,
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .withListener(new BaseMultiplePermissionsListener() {
                            @Override
                            public void onPermissionsChecked(MultiplePermissionsReport report) {
                                if (report.areAllPermissionsGranted()) {
                                    // The same button toggles: the second tap finishes with code
                                    // 0, which calls stopEvaluate rather than cancel.
                                    if (isRecording) {
                                        onRecordFinished(0, null);// 停止录音
                                    } else {
                                        startRecording();
                                    }
                                } else {
                                    PermissionHelper.showPermissionDialog(context, null);
                                }
                            }
                        }).check();
                break;
            case R.id.ivPronounce:
                // Ignored while the recording replay runs.
                if (playState == 2) {
                    return;
                }
                // A tap while the pronunciation plays stops it instead of restarting it.
                if (audioPlayer.isPlaying()) {
                    stopPlayback();
                    return;
                }

                if (wordMeans != null) {
                    String url = wordMeans.pronounce;
                    if (!TextUtils.isEmpty(url)) {
                        playPronounce(url);
                    }
                }
                break;
            case R.id.ivAudio:
                // Ignored while the pronunciation plays.
                if (playState == 1) {
                    return;
                }
                if (audioPlayer.isPlaying()) {
                    stopPlayback();
                    return;
                }
                // Replays the saved recording.
                resetSystemUi();
                break;
        }
    }

    /**
     * Does nothing when no recording file exists; otherwise plays it, starts the ivAudio wave
     * animation and sets playState 2, which stopPlayback later undoes.
     */
    private void resetSystemUi() {
        if (!FileUtils.fileExists(recordPath)) {
            return;
        }
        audioPlayer.setDataSource(recordPath);
        audioPlayer.prepareAsync();
        audioPlayer.start();
        Drawable drawable = ivAudio.getDrawable();
        if (drawable instanceof AnimationDrawable) {
            ((AnimationDrawable) drawable).start();
        }
        playState = 2;
    }

    /**
     * 重置星级
     */
    private void resetStars() {
        // Stars are hidden and scaled to 0 so the next score can animate them up to full size.
        starCount = 0;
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
     * 开始录音评测
     */
    private void startRecording() {
        // Both play buttons are hidden during recording, so neither can be tapped until
        // onRecordFinished shows them again.
        ivPronounce.setVisibility(View.GONE);
        ivAudio.setVisibility(View.GONE);

        ivRecord.setImageResource(R.drawable.icon_stop_audio_record);

        ivRecordWave.setVisibility(View.VISIBLE);
        ivRecordWaveOpposite.setVisibility(View.VISIBLE);
        ((AnimationDrawable)
                ivRecordWave.getDrawable()).start();
        ((AnimationDrawable)
                ivRecordWaveOpposite.getDrawable()).start();

        resetStars();
        currentWord = learnedWords.get(currentPosition);


        // Evaluates the current word's text and writes audio to recordPath; results arrive through
        // onSpeechResult or onSpeechError on this listener.
        audioRecorder.startEvaluate(currentWord.getWord(), this, recordPath);
        isRecording = true;
    }

    /**
     * 停止播放
     */
    private void stopPlayback() {
        // Reset after stop so the player can take a new data source on the next play.
        audioPlayer.stop();
        audioPlayer.reset();
        // Restores the icon of whichever sound was playing.
        if (playState == 1) {// 发音
            ivPronounce.setImageResource(R.mipmap.read_play_l);

        } else if (playState == 2) {// 录音
            ivAudio.setImageResource(R.drawable.anim_sound_wave);
            Drawable drawable = ivAudio.getDrawable();
            if (drawable instanceof AnimationDrawable) {
                AnimationDrawable animationDrawable = (AnimationDrawable) drawable;
                animationDrawable.stop();
                // Back to the first frame so the icon shows its resting image.
                animationDrawable.selectDrawable(0);
            }
        }
        playState = 0;
    }

    /**
     * 更新上一个/下一个 导航按钮状态
     */
    private void updateNavButtons() {
        // Enabled buttons get the dark color, disabled ones the light one.
        tvLast.setTextColor(currentPosition > 0 ? 0xFF333333 : 0xFFCCCCCC);
        tvLast.setEnabled(currentPosition > 0);

        // Example: size 3 at position 2 gives 2 >= 2, so Next turns light and is disabled.
        tvNext.setTextColor(currentPosition >= learnedWords.size() - 1 ? 0xFFCCCCCC : 0xFF333333);
        tvNext.setEnabled(currentPosition < learnedWords.size() - 1);
    }

    /**
     * 录音评测结束
     */
    private void onRecordFinished(int code, String message) {
        // Only the error path passes a message, so only engine errors are reported.
        if (!TextUtils.isEmpty(message)) {
            statisticsHelper.reportKeyValue(RazApplication.getInstance(),"测评引擎出错","msg","错误吗code："+code+"，"+message);
        }
        ivRecord.setImageResource(R.mipmap.sound_m);

        ((AnimationDrawable) ivRecordWave.getDrawable()).stop();
        ivRecordWave.setVisibility(View.GONE);

        ((AnimationDrawable) ivRecordWaveOpposite.getDrawable()).stop();
        ivRecordWaveOpposite.setVisibility(View.GONE);

        ivPronounce.setVisibility(View.VISIBLE);
        ivAudio.setVisibility(View.VISIBLE);

        // Code 0 (user stop or a result) ends the evaluation with stopEvaluate and resets the
        // replay icon to frame 0; any other code cancels it.
        if (code == 0) {
            ivAudio.setImageResource(R.drawable.anim_sound_wave);
            ((AnimationDrawable) ivAudio.getDrawable()).stop();
            ((AnimationDrawable) ivAudio.getDrawable()).selectDrawable(0);
            audioRecorder.stopEvaluate();
        } else {
            audioRecorder.cancel();
        }

        isRecording = false;
    }

    /**
     * 播放发音
     */
    private void playPronounce(String url) {
        // Sets playState 1 so the replay button ignores taps until stopPlayback runs.
        audioPlayer.setDataSource(url);
        audioPlayer.prepareAsync();
        audioPlayer.start();

        ivPronounce.setImageResource(R.mipmap.read_pause);

        playState = 1;
    }

    @Override
    public void finish() {
        // Cancels any running evaluation and releases the player before leaving, then removes the
        // recording file.
        if (audioRecorder != null) {
            audioRecorder.cancel();
        }

        if (audioPlayer != null) {
            audioPlayer.stop();
            audioPlayer.release();
        }
        FileUtils.deleteFileIfExists(recordPath);
        presenter.detachView();
        super.finish();
    }

    /**
     * The cast requires callers to pass an ArrayList, which initData reads back with
     * getParcelableArrayListExtra.
     */
    public static void start7(Context context, List<LearnedWordEntity> learnedWords, int currentWordPosition) {
        Intent intent = new Intent(context, WordDetailActivity.class);
        intent.putExtra("words", (ArrayList) learnedWords);
        intent.putExtra("position", currentWordPosition);
        context.startActivity(intent);
    }

    private void loadWordDetail(LearnedWordEntity word) {
        // The answer comes back through showWordMeans.
        presenter.queryWordMeans(word.getWord(), word.getBookId());
    }

    /**
     * Called by the recorder with the score JSON; the work is posted to the UI thread.
     */
    @Override
    public void onSpeechResult(String result, String extra) {
        runOnUiThread(() -> {
            AISpeechPredResult aiSpeechPredResult = JSON.parseObject(result, AISpeechPredResult.class);
            // A result that arrives while still recording also restores the recording controls.
            if (isRecording) {
                onRecordFinished(0, null);// 停止录音
            }
            int overall = aiSpeechPredResult.overall;
            // Example: 85 gives 4 stars, 45 gives 2; a score of 0 or less shows no stars.
            if (overall > 0) {
                if (overall >= 90) {
                    starCount = 5;
                } else if (overall >= 80) {
                    starCount = 4;
                } else if (overall >= 60) {
                    starCount = 3;
                } else {
                    starCount = 2;
                }

                llAudioStar.setVisibility(View.VISIBLE);
                ViewGroup.LayoutParams layoutParams = llAudioStar.getLayoutParams();
                // Each star is 15dp with 10dp gaps: 4 stars give 4*15 + 3*10 = 90dp.
                layoutParams.width = ScreenUtil.dp2px(starCount * 15 + (starCount - 1) * 10);
                layoutParams.height = ScreenUtil.dp2px(15.0F);

                for (int step = 0; step < starCount; ++step) {
                    View starView = starViews.get(step);
                    // Each star appears 50 ms after the previous one: delays 0, 50, 100 and so on.
                    llAudioStar.postDelayed(() -> {
                        starView.setVisibility(View.VISIBLE);
                        starView.animate().setDuration(100).scaleX(1).start();
                        starView.animate().setDuration(100).scaleY(1).start();
                    }, 50 * step);
                }
            }
            // Re-enables the replay button that showPronounceState disabled.
            ivAudio.setEnabled(true);
        });
    }

    /**
     * Forwards to onRecordFinished on the UI thread, which reports the message and, unless the
     * code is 0, cancels the engine.
     */
    @Override
    public void onSpeechError(int code, String message) {
        runOnUiThread(() -> {
            onRecordFinished(code, message);
        });
    }

    /**
     * Builds one meaning item followed by one sentence item per book entry; from_book must be
     * non-null.
     */
    @Override
    public void showWordMeans(WordMeansEntity wordMeans) {
        this.wordMeans = wordMeans;

        List<WordDetailItem> wordMeansItems = new ArrayList<>();
        wordMeansItems.add(new WordDetailItem(WordDetailItem.WORD_MEAN, wordMeans));

        for (WordBookEntity wordBookEntity : wordMeans.from_book) {
            // The word is copied into each entry before it is handed to the adapter.
            wordBookEntity.word = wordMeans.word;
            wordMeansItems.add(new WordDetailItem(WordDetailItem.WORD_SENTENCE, wordBookEntity));
        }

        showPronounceState(wordMeans);
        paraphraseAdapter.setItems(wordMeansItems);
    }

    /**
     * Resets the controls for a new word: a grey pronunciation icon when there is no URL, and
     * replay disabled until a new score arrives.
     */
    private void showPronounceState(WordMeansEntity wordMeans) {
        ivPronounce.setVisibility(View.VISIBLE);
        if (TextUtils.isEmpty(wordMeans.pronounce)) {
            ivPronounce.setImageResource(R.mipmap.read_play_l_gray);
        } else {
            ivPronounce.setImageResource(R.mipmap.read_play_l);
        }

        ivAudio.setVisibility(View.VISIBLE);
        ivAudio.setImageResource(R.mipmap.read_play_gray);
        ivAudio.setEnabled(false);

        ivRecord.setImageResource(R.mipmap.sound_m);

        ((AnimationDrawable) ivRecordWave.getDrawable()).stop();
        ivRecordWave.setVisibility(View.GONE);

        ((AnimationDrawable) ivRecordWaveOpposite.getDrawable()).stop();
        ivRecordWaveOpposite.setVisibility(View.GONE);
    }

    /**
     * The end of either sound restores its icon through stopPlayback.
     */
    @Override
    public void onCompletion(IMediaPlayer iMediaPlayer) {
        stopPlayback();
    }

    @Override
    public boolean onError(IMediaPlayer iMediaPlayer, int what, int extra) {
        // Returns false after cleaning up.
        stopPlayback();
        return false;
    }

    @Override
    public void onItemClick(View view, int position) {
        // 去使用书籍
        WordDetailItem item = paraphraseAdapter.getItem(position);
        WordBookEntity wordBookEntity = (WordBookEntity) item.getData();
        // The tap is reported before the bid is checked.
        statisticsHelper.reportKeyValue(context,"单词页--点击去巩固阅读","bid",wordBookEntity.bid);
        String bid = wordBookEntity.bid;
        // The bid must be all digits to be parsed. If the book's files are complete, the book is
        // loaded and practice opens at the sentence's page; otherwise the store detail page opens.
        if (!TextUtils.isEmpty(bid) && TextUtils.isDigitsOnly(bid)) {
            int bookId = Integer.parseInt(bid);
            if (FileUtils.isBookFilesComplete(bookId)) {
                bookPage = wordBookEntity.page;
                showLoading();
                presenter.loadBookDetail(bookId);
            } else {
                // 打开书城的书籍详情页
                BookDetailActivity.start(context,bookId,"bookstore");
            }
        }
    }

    public void onLoadError(int rCode) {
    }

    public void onLoadFailed() {
    }

    public void onLoadEmpty() {
    }

    @Override
    public void showBookDetail(BookDetailEntity bookDetailEntity, List<String> list) {
        // Hides the loading shown in onItemClick and keeps the book for onActivityResult.
        hideLoading();
        bookDetail = bookDetailEntity;
        ListenLookPractiseActivity.startWithKeywordsByPos(this,bookDetailEntity, (ArrayList<String>) list,bookPage);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result with data shares, whatever the request code.
        if (data != null && bookDetail != null) {
            EventBookResultEntity eventBookResultEntity = data.getParcelableExtra("result_entity");
            voicePath = data.getStringExtra("voice_path");
            shareResult(bookDetail,eventBookResultEntity);
        }
    }

    private void shareResult(BookDetailEntity bookDetailEntity, EventBookResultEntity eventBookResultEntity) {
        // 播放星星音效并显示分享弹窗
        SoundPlayer.getInstance().loadAndPlay(R.raw.ding_star);
        if (DisplayUtils.isActivityOnTop(this) || DisplayUtils.isTopActivity(ListenLookPractiseActivity.class.getName())) {//仅当本页或听读练习页在前台时跳分享页面
            ShareDialogActivity.start(context, bookDetailEntity, eventBookResultEntity, voicePath);
        }
    }
}
