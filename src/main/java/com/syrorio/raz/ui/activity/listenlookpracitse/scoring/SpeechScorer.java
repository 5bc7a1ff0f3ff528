/*
 * Scores a spoken reading of the current book page and keeps the best result for each page. The
 * evaluation listener takes the engine callbacks, restores the idle microphone view and plays a
 * grow-then-shrink score animation. When that animation ends, onScored unlocks paging, stores the
 * result only if it is the page's first or not lower than the stored one, plays a feedback sound
 * and sets stars. Per-page results live in six parallel string lists indexed by
 * ListenLookPractiseActivity.currentPage, which loadCache must build before any result arrives. A
 * third consecutive low score, or a third consecutive engine error, is turned into a score of 60.
 */
package com.syrorio.raz.ui.activity.listenlookpracitse.scoring;

import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import com.google.gson.Gson;
import com.syrorio.raz.R;
import com.syrorio.raz.ui.activity.listenlookpracitse.ListenLookPractiseActivity;
import com.syrorio.raz.util.EventTracker;
import com.syrorio.raz.util.FileUtils;
import com.syrorio.raz.util.LogUtils;
import com.syrorio.raz.util.SoundPlayer;
import com.syrorio.raz.util.ToastUtils;
import com.syrorio.raz.util.speech.AudioRecorder;
import com.syrorio.raz.util.speech.SpeechEvaluateListener;
import com.syrorio.raz.util.event.LoginResult;

import app.util.RxBus;

import java.util.ArrayList;
import java.util.List;

import raz.syrorio.razcommonlib.db.ListenLookPracticeEntity;
import raz.syrorio.razcommonlib.entity.AISpeechPredResult;
import raz.syrorio.razcommonlib.entity.BookDetailEntity;

public class SpeechScorer {
    public Activity activity;
    public BookDetailEntity bookDetail;
    public ListenLookPageController binding;
    EventTracker dialogHelper;
    /**
     * Parallel per-page lists, one entry per page index, created only by loadCache; an empty score
     * entry means the page has not been scored yet.
     */
    public ArrayList<String> scores;
    public ArrayList<String> stars;
    public ArrayList<String> mp3Paths;
    public ArrayList<String> fluencies;
    public ArrayList<String> integrities;
    public ArrayList<String> pronunciations;
    public String fileName;  // 当前评测的文件名
    /**
     * Raised by each result below 60 and cleared by any result of 60 or more, by its third hit, or
     * by reset().
     */
    public int lowScoreCount;  // 低分计数
    /**
     * Cleared by any successful result; reaching 3 replaces the failure with a synthetic 60-point
     * result.
     */
    public int engineErrorCount;  // 引擎错误计数
    /**
     * Time of the last error handled on the UI thread; onError drops errors that arrive within one
     * second of it.
     */
    private long lastErrorTime = 0;

    public SpeechScorer(Activity activity, BookDetailEntity bookDetail,
                        ListenLookPageController binding, EventTracker dialogHelper) {
        this.activity = activity;
        this.bookDetail = bookDetail;
        this.binding = binding;
        this.dialogHelper = dialogHelper;
    }

    /**
     * onEndOfSpeech, onResult and onError move to the UI thread before touching views, while
     * onBeginOfSpeech changes views on the thread it is called on.
     */
    public SpeechEvaluateListener speechListener = new SpeechEvaluateListener() {
        @Override
        public void onEndOfSpeech() {
            // 录音结束处理
            activity.runOnUiThread(() -> {
                showIdleState();
                LogUtils.logWarning("onEndOfSpeech ---- showWaitDialog");
            });
        }

        @Override
        public void onResult(String json, String fileName) {
            activity.runOnUiThread(() -> {
                AISpeechPredResult result = new Gson().fromJson(json, AISpeechPredResult.class);
                // Publishes the recorder's current record id with the raw JSON on the RxBus, for
                // any subscribers, before scoring is applied.
                RxBus.getInstance().post(new LoginResult(AudioRecorder.getInstance().recordId, json));
                LogUtils.logWarning("dismissWaitDialog---");
                // Kept so that onScored can either delete this recording or store it as the page's
                // mp3 path.
                SpeechScorer.this.fileName = fileName;
                engineErrorCount = 0;

                // Example: overall scores of 45, 52 and 58 in a row make the third one count as
                // 60. It then goes through onEvaluatedFile, which shows the same view and
                // animation, and the run count starts over.
                if (result.overall < 60) {
                    lowScoreCount++;
                    if (lowScoreCount == 3) {//连续3次60分以下，记60分
                        result.overall = 60;
                        onEvaluatedFile(result, SpeechScorer.this.fileName);
                        lowScoreCount = 0;
                        return;
                    }
                } else {
                    lowScoreCount = 0;
                }

                // Marks the screen as busy while the score animation plays; the end of the growing
                // animation clears it again.
                binding.touchConsumed = true;
                showIdleState();
                showScoreAnimation(result);
                LogUtils.logWarning("评测结束");
            });
        }

        @Override
        public void onVolumeChanged(int volume) {
        }

        @Override
        public void onBeginOfSpeech() {
            // Blocks playback and swipe paging while recording; onScored or onError lifts the
            // block.
            ListenLookPractiseActivity.isPlaybackBlocked = true;
            binding.viewPager.setPagingEnabled(!ListenLookPractiseActivity.isPlaybackBlocked);
            ((AnimationDrawable) binding.waveView.getDrawable()).start();
            ((AnimationDrawable) binding.waveOppositeView.getDrawable()).start();
        }

        @Override
        public void onError(int error, String message) {
            // Example: an error handled at t=0 ms drops one at 600 ms, but one at 1200 ms is
            // handled. The timestamp is set even when exit has been requested.
            if (System.currentTimeMillis() - lastErrorTime < 1000) return;
            activity.runOnUiThread(() -> {
                lastErrorTime = System.currentTimeMillis();
                LogUtils.logWarning("dismissWaitDialog---");
                if (!ListenLookPractiseActivity.isExitRequested) {
                    LogUtils.logWarning("code:" + error + "  message:" + message);
                    ToastUtils.showToast("code:" + error + "  message:" + message);
                    dialogHelper.reportKeyValue(activity, "引擎启动失败", "错误信息", "code:" + error + ",message:" + message);
                    engineErrorCount++;

                    // The third consecutive error becomes a result of 60 in all four fields, with
                    // a null file name. On a page's first attempt this stores 60 with no
                    // recording, and updatePlayButton then leaves the play button disabled.
                    if (engineErrorCount == 3) {
                        AISpeechPredResult result = new AISpeechPredResult();
                        result.overall = 60;
                        result.integrity = 60;
                        result.fluency = 60;
                        result.pron = 60;
                        onEvaluatedFile(result, null);
                        engineErrorCount = 0;
                        return;
                    }

                    // For errors one and two, the wrong sound plays and touch and paging are
                    // released so the page can be read again.
                    SoundPlayer.getInstance().loadAndPlay(R.raw.sound_wrong2);
                    showIdleState();
                    binding.touchConsumed = false;
                    ListenLookPractiseActivity.isPlaybackBlocked = false;
                    binding.viewPager.setPagingEnabled(!ListenLookPractiseActivity.isPlaybackBlocked);
                }
            });
        }
    };

    /**
     * Resets the mic icon, stops and hides both wave animations, and shows both play buttons
     * again.
     */
    private void showIdleState() {
        binding.micButton.setImageResource(R.mipmap.sound_m);
        ((AnimationDrawable) binding.waveView.getDrawable()).stop();
        ((AnimationDrawable) binding.waveOppositeView.getDrawable()).stop();
        binding.waveView.setVisibility(View.GONE);
        binding.waveOppositeView.setVisibility(View.GONE);

        binding.playReadButton.setVisibility(View.VISIBLE);
        binding.playButton1.setVisibility(View.VISIBLE);
    }

    /**
     * Chains two 1000 ms scale animations on scoreRemind, both pivoted at its centre. The first
     * grows it from 0 to 1.4; the second shrinks it from 2.4 to 0. The result is applied only when
     * the second one ends, so storing and sounds come about two seconds after the score arrives.
     */
    private void showScoreAnimation(AISpeechPredResult result) {
        final String scoreText = result.overall + "";
        binding.remindView.setVisibility(View.VISIBLE);
        binding.scoreRemind.setText(scoreText);
        ScaleAnimation whiteAnim = new ScaleAnimation(
                0, 1.4f, 0, 1.4f, Animation.RELATIVE_TO_SELF,
                0.5f, Animation.RELATIVE_TO_SELF, 0.5f
        );
        whiteAnim.setDuration(1000);

        ScaleAnimation disappearAnim = new ScaleAnimation(
                2.4f, 0, 2.4f, 0, Animation.RELATIVE_TO_SELF,
                0.5f, Animation.RELATIVE_TO_SELF, 0.5f
        );
        disappearAnim.setDuration(1000);

        whiteAnim.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
                //播放打分音效
                SoundPlayer.getInstance().loadAndPlay(R.raw.sound_pass_rightuppercorner);
            }

            @Override
            public void onAnimationRepeat(Animation arg0) {
            }

            @Override
            public void onAnimationEnd(Animation arg0) {
                // 放大结束后播放缩小消失动画
                binding.scoreRemind.clearAnimation();
                binding.scoreRemind.setAnimation(disappearAnim);
                binding.scoreRemind.startAnimation(disappearAnim);
                // Touch is released once the growth ends, unless exit was requested, so the page
                // can be used while the number shrinks.
                if (!ListenLookPractiseActivity.isExitRequested) {
                    binding.touchConsumed = false;
                    LogUtils.logWarning("3isAnim:" + binding.touchConsumed);
                }
            }
        });

        disappearAnim.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation arg0) {
            }

            @Override
            public void onAnimationRepeat(Animation arg0) {
            }

            // The last step of the animation chain: it hides the number and hands the result to
            // onScored.
            @Override
            public void onAnimationEnd(Animation arg0) {
                binding.scoreRemind.clearAnimation();
                disappearAnim.cancel();
                binding.scoreRemind.setVisibility(View.GONE);
                onScored(result);
            }
        });

        LogUtils.logWarning("5isAnim:" + binding.touchConsumed);
        binding.scoreRemind.setVisibility(View.VISIBLE);
        binding.scoreRemind.clearAnimation();
        binding.scoreRemind.setAnimation(whiteAnim);
        binding.scoreRemind.startAnimation(whiteAnim);
    }

    /**
     * Expects loadCache to have run and currentPage to index the lists. A stored score that is not
     * empty must parse as an int.
     */
    private void onScored(AISpeechPredResult result) {
        int score = result.overall;
        //评测结束后修改被锁定的界面
        ListenLookPractiseActivity.isPlaybackBlocked = false;
        binding.viewPager.setPagingEnabled(!ListenLookPractiseActivity.isPlaybackBlocked);

        // A zero score only plays the wrong sound. Nothing is saved, stars and the finish button
        // stay unchanged, and the new recording is not deleted.
        if (score == 0) {
            SoundPlayer.getInstance().loadAndPlay(R.raw.sound_wrong2);
            return;
        }

        // Example: stored "72" and new 72 replaces the old data and deletes the old recording; new
        // 65 deletes the new recording and keeps 72.
        if (TextUtils.isEmpty(scores.get(ListenLookPractiseActivity.currentPage))) { // 首次评测
            saveResult(result);
        } else if (Integer.parseInt(scores.get(ListenLookPractiseActivity.currentPage)) <= score) {  // 非首次评测，分数不低于上次则替换上次的数据
            FileUtils.deleteFileIfExists(mp3Paths.get(ListenLookPractiseActivity.currentPage));
            saveResult(result);
        } else {  // 非首次评测，分数低于上次则删除当前音频
            FileUtils.deleteFileIfExists(fileName);
        }

        // 评测完播放鼓励音频
        if (score < 60) {
            SoundPlayer.getInstance().loadAndPlay(R.raw.sound_wrong1);
        } else if (score >= 60 && score < 70) {
            SoundPlayer.getInstance().loadAndPlay(R.raw.sound_great_job);
        } else if (score >= 70 && score < 80) {
            SoundPlayer.getInstance().loadAndPlay(R.raw.sound_wonderful);
        } else if (score >= 80 && score < 90) {
            SoundPlayer.getInstance().loadAndPlay(R.raw.sound_super);
        } else if (score >= 90) {
            SoundPlayer.getInstance().loadAndPlay(R.raw.sound_amazing);
        } else {
            SoundPlayer.getInstance().playRandomPraise();
        }
        // Example: 61 gives "2" stars and 60 gives "1". The stars follow this attempt's score even
        // when the stored score was kept.
        if (score > 0) {
            if (score >= 61) {
                stars.set(ListenLookPractiseActivity.currentPage, "2");
            } else {
                stars.set(ListenLookPractiseActivity.currentPage, "1");
            }
        }
        // Checked after every non-zero score, because this save may have completed the last
        // unscored page.
        updateFinishButton();

    }

    /**
     * Writes all five values at currentPage, using the fileName field as the recording path. It
     * then refreshes the page controller's scores, the play button and the adapter.
     */
    private void saveResult(AISpeechPredResult result) {
        scores.set(ListenLookPractiseActivity.currentPage, result.overall + "");
        mp3Paths.set(ListenLookPractiseActivity.currentPage, fileName);
        fluencies.set(ListenLookPractiseActivity.currentPage, "" + result.fluency);
        integrities.set(ListenLookPractiseActivity.currentPage, "" + result.integrity);
        pronunciations.set(ListenLookPractiseActivity.currentPage, "" + result.pron);
        binding.refreshScores();
        updatePlayButton();

        binding.adapter.notifyDataSetChanged();
    }


    /**
     * Used for the synthetic 60-point results. It stores the given file name, which is null on the
     * engine-error path, and then runs the normal display sequence.
     */
    private void onEvaluatedFile(AISpeechPredResult result, String fileName) {
        LogUtils.logWarning("评测音频-fileName:" + fileName);
        this.fileName = fileName;

        binding.touchConsumed = true;
        showIdleState();
        showScoreAnimation(result);
        LogUtils.logWarning("评测结束");
    }

    /** 换页或本页结束时清零连续低分、引擎出错的计数 */
    public void reset() {
        lowScoreCount = 0;
        engineErrorCount = 0;
    }

    /**
     * Does nothing when currentPage is out of range. With no recording, the button is disabled and
     * grey; otherwise it shows the wave drawable, stopped.
     */
    public void updatePlayButton() {
        if (ListenLookPractiseActivity.currentPage >= 0 && ListenLookPractiseActivity.currentPage < mp3Paths.size()) {
            if (TextUtils.isEmpty(mp3Paths.get(ListenLookPractiseActivity.currentPage))) {
                binding.playButton1.setEnabled(false);
                binding.playButton1.setImageResource(R.mipmap.read_play_gray);
            } else {
                binding.playButton1.setEnabled(true);
                binding.playButton1.setImageResource(R.drawable.anim_sound_wave);
                ((AnimationDrawable) binding.playButton1.getDrawable()).stop();
            }
        }

    }

    /**
     * Counts the pages with a non-empty score for indices below pageCount and enables the done
     * button only when all of them are scored. Example: 7 of 8 scored leaves the button as it is.
     * This method never disables the button.
     */
    public void updateFinishButton() {
        int count = 0;
        for (int i = 0; i < binding.pageCount; i++) {
            if (!TextUtils.isEmpty(scores.get(i))) count++;
        }
        if (count == binding.pageCount) {//读完完成
            binding.doneButton.setEnabled(true);
            binding.doneButton.setImageResource(R.mipmap.read_done_l);
        }
    }

    /**
     * Rebuilds all six lists from the stored records for this book id. With no records, it fills
     * pageCount placeholders: null scores and paths, "0" stars and pronunciation.
     */
    public void loadCache() {
        List<ListenLookPracticeEntity> cacheList = binding.presenter.getPracticeRecords(bookDetail.getBid());
        scores = new ArrayList<>();
        stars = new ArrayList<>();
        mp3Paths = new ArrayList<>();
        fluencies = new ArrayList<>();
        integrities = new ArrayList<>();
        pronunciations = new ArrayList<>();
        if (cacheList == null || cacheList.size() == 0) {
            LogUtils.logWarning("没有缓存----");
            for (int i = 0; i < binding.pageCount; i++) {
                scores.add(null);
                mp3Paths.add(null);
                stars.add("0");
                fluencies.add(null);
                integrities.add(null);
                pronunciations.add("0");
            }
        } else {
            // Starts at page 0, then moves to the stored current position of the first record
            // without a score. If every page is scored, it stays at 0 and the done button becomes
            // enabled.
            ListenLookPractiseActivity.currentPage = 0;
            boolean isFirst = true;
            for (int i = 0; i < binding.pageCount; i++) {
                LogUtils.logWarning(cacheList.get(i).getScore() + "读取的分数");
                scores.add(cacheList.get(i).getScore());
                mp3Paths.add(cacheList.get(i).getMp3Path());
                stars.add(cacheList.get(i).getStar());
                fluencies.add(cacheList.get(i).fluency);
                integrities.add(cacheList.get(i).integrity);
                pronunciations.add(cacheList.get(i).pronunciation);
                // 定位到第一个未评测的页面
                if (isFirst && TextUtils.isEmpty(scores.get(i))) {
                    ListenLookPractiseActivity.currentPage = cacheList.get(i).getCurrentPosition();
                    isFirst = false;
                }
            }
            updateFinishButton();
        }
    }

}
