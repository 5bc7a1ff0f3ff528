/*
 * Runs per-page speech recording, scoring and result submission against a ListenLookPageController
 * host, whose scorer holds per-page score and audio-path lists and whose static activity flags
 * gate playback and recording. toggleRecording starts or stops recording on the current page, and
 * advancePage moves on when a page has no text to evaluate. startEvaluation either submits at once
 * or, in host mode 2, first converts each page's wav to mp3 through convertAudio. It then uploads
 * each result through uploadFile and calls submitScore only when the last upload succeeds;
 * submitScore sums the per-page scores into JSON for the presenter. Conversion and upload step
 * through the pages one at a time, continuing from callbacks posted to the UI thread, and share
 * convertIndex, uploadIndex, wavPaths and mp3Urls.
 */
package com.syrorio.raz.ui.activity.listenlookpracitse.scoring;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.JSON;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.syrorio.raz.R;
import com.syrorio.raz.customview.dialog.DialogFactory;
import com.syrorio.raz.customview.dialog.DialogFactory2;
import com.syrorio.raz.di.module.AppModule;
import com.syrorio.raz.ui.activity.listenlookpracitse.ListenLookPractiseActivity;
import com.syrorio.raz.util.CachePaths;
import com.syrorio.raz.util.EventTracker;
import com.syrorio.raz.util.FileUtils;
import com.syrorio.raz.util.LogUtils;
import com.syrorio.raz.util.LyricDisplayUtils;
import com.syrorio.raz.util.MediaPlayerUtils;
import com.syrorio.raz.util.ServiceUtils;
import com.syrorio.raz.util.SoundPlayer;
import com.syrorio.raz.util.TextFormatter;
import com.syrorio.raz.util.ToastUtils;
import com.syrorio.raz.util.audio.AudioConverter;
import com.syrorio.raz.util.speech.AudioRecorder;

import app.util.StringUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ListenLookRecorder {
    private ListenLookPageController host;
    /**
     * Comma-joined uploaded URLs, rebuilt by joinUploadedUrls; it is created fresh in
     * startEvaluation's upload branch and sent as voice_paths.
     */
    public StringBuilder urlBuilder;
    private Activity activity;
    /**
     * Copied from host.entryType; the values create and create_task make submitScore close the
     * activity instead of submitting.
     */
    private String mode;
    /**
     * Copied from host.startPage and passed unchanged to submitBookResult.
     */
    private int scoreType;
    public DialogFactory2.ProgressDialog progressDialog;
    private EventTracker errorReporter;
    /**
     * Position of the next wav to upload; uploadFile increments it before use, so after the first
     * call it already points at the following page.
     */
    private int uploadIndex;
    /**
     * Upload results in page order, with an empty string for each page that had no audio; cleared
     * when an upload fails.
     */
    public ArrayList<String> mp3Urls;
    /**
     * One entry per page appended by convertAudio: the converted path, the original path when
     * conversion failed, or an empty string when the page had no file.
     */
    public ArrayList<String> wavPaths;
    /**
     * Set once every page has uploaded; after that startEvaluation and uploadPending skip
     * conversion and upload, so a repeated submit reuses mp3Urls.
     */
    private boolean uploadFinished;
    private int pageCount;
    private int convertIndex;
    public int fluencyScore;
    /**
     * Seconds; submitScore fills endTime only while it is still zero, so the duration is sent
     * once.
     */
    public long startTime;
    public long endTime;
    public int totalScore;
    public int integrityScore;
    public int pronounceScore;


    /**
     * Snapshots pageCount, mode and scoreType from the host at construction, so later changes to
     * those host fields are not seen here.
     */
    public ListenLookRecorder(ListenLookPageController host) {
        this.pageCount = host.pageCount;
        this.activity = host.activity;
        this.host = host;
        this.mode = host.entryType;
        this.scoreType = host.startPage;
        this.errorReporter = host.tracker;

    }


    /**
     * 拼接已经上传后的mp3地址
     */
    private void joinUploadedUrls() {
        // Clears the builder first so a repeated submit does not append twice; mp3Urls [a, empty,
        // b] yields a,,b, so empty slots keep positions in line with pages.
        urlBuilder.delete(0, urlBuilder.length());
        for (int i = 0; i < mp3Urls.size(); i++) {
            if (i == 0) {
                urlBuilder.append(mp3Urls.get(i));
            } else {
                urlBuilder.append("," + mp3Urls.get(i));
            }
        }

    }

    private void advancePage() {

        // Stores the same score string at the current page in all four lists; set does not grow a
        // list, so each must already hold an entry at that index.
        host.scorer.scores.set(ListenLookPractiseActivity.currentPage, "95");
        host.scorer.integrities.set(ListenLookPractiseActivity.currentPage, "95");
        host.scorer.fluencies.set(ListenLookPractiseActivity.currentPage, "95");
        host.scorer.pronunciations.set(ListenLookPractiseActivity.currentPage, "95");

        host.scorer.mp3Paths.add(null);
        host.scorer.stars.add("1");
        host.adapter.notifyDataSetChanged();

        // Saves and refreshes before moving on, so the stored record includes this page.
        host.saveRecords();
        host.refreshScores();
        // Clearing the flag allows playback and a new recording again.
        ListenLookPractiseActivity.isPlaybackBlocked = false;
        int nextNum = ListenLookPractiseActivity.currentPage + 1;

        // When the next page would be past the end, for example currentPage 4 with pageCount 5, it
        // stays on the page and only stops playback and resets the scorer.
        if (pageCount <= nextNum) {

            LyricDisplayUtils.getInstance().stop();
            host.updatePlayIcons(false);
            host.scorer.reset();
        } else {
            if (ListenLookPractiseActivity.currentPage != nextNum) {
                LyricDisplayUtils.getInstance().stop();
                host.updatePlayIcons(false);
                // The static current page is updated before showPage and the pager switch, so all
                // three point at nextNum.
                ListenLookPractiseActivity.currentPage = nextNum;
                host.scorer.reset();
                host.showPage(nextNum);
                host.viewPager.setCurrentItem(nextNum);
            }
        }
    }

    private void uploadPending() {
        // Prevents a second upload pass after one has completed.
        if (uploadFinished) {
            return;
        }
        // The list is created or emptied so that URLs from an earlier failed pass are not mixed
        // into this one.
        if (mp3Urls == null) {
            mp3Urls = new ArrayList<>();
        } else {
            mp3Urls.clear();
        }

        // Starts the chain with page 0; uploadFile carries it through the remaining pages.
        uploadFile(wavPaths.get(uploadIndex));
    }

    /**
     * 音频转码
     */

    public void convertAudio(String audioPath) {
        // Progress counts the page being converted: with pageCount 4 and convertIndex 0 it shows
        // 25, and it reaches 100 on the last page. pageCount must not be zero.
        int progress = (convertIndex + 1) * 100 / pageCount;
        progressDialog.setProgress(progress);
        progressDialog.setMessage("处理中 " + progress + "%");
        // A page with no path or a missing file gets an empty wavPaths entry; these branches
        // recurse directly, while the converter branch continues from its callback.
        if (TextUtils.isEmpty(audioPath)) {
            convertIndex++;
            wavPaths.add("");
            if (convertIndex < pageCount) {
                convertAudio(host.scorer.mp3Paths.get(convertIndex));
            } else {
                // 处理结束
                progressDialog.setMessage("上传中 0%");
                progressDialog.setProgress(0);

                uploadPending();
            }
        } else {
            File audioFile = new File(audioPath);
            if (!audioFile.exists()) {
                convertIndex++;
                wavPaths.add("");
                if (convertIndex < pageCount) {
                    convertAudio(host.scorer.mp3Paths.get(convertIndex));
                } else {
                    // 处理结束
                    progressDialog.setProgress(0);
                    progressDialog.setMessage("上传中 0%");

                    uploadPending();
                }
            } else {
                // The mp3 target sits next to the wav, made by replacing .wav in the path.
                String mp3Path = audioPath.replace(".wav", ".mp3");
                LogUtils.logWarning("wav----" + audioPath + "----mp3----" + mp3Path);
                AudioConverter.getInstance().convert(audioPath, mp3Path, new AudioConverter.ConvertCallback() {
                    @Override
                    public void onComplete(boolean success, final String audioPath) {
                        // The converter callback is moved to the UI thread because it updates the
                        // shared counters and the progress dialog.
                        activity.runOnUiThread(() -> {
                            convertIndex++;
                            // The entry is appended before the next conversion starts, so the
                            // wavPaths index matches the page index.
                            wavPaths.add(audioPath);
                            if (convertIndex < pageCount) {
                                convertAudio(host.scorer.mp3Paths.get(convertIndex));
                            } else {
                                // 处理结束
                                progressDialog.setProgress(0);
                                progressDialog.setMessage("上传中 0%");
                                uploadPending();
                            }
                        });

                    }

                    @Override
                    public void onProgress(int progress) {
                    }

                    @Override
                    public void onError(final String errorMessage) {
                        activity.runOnUiThread(() -> {
                            LogUtils.logWarning(errorMessage + "");
                            errorReporter.reportKeyValue(activity, "音频转码失败", "错误信息", errorMessage);
                            ToastUtils.showToast("音频转码失败，将上传原音频。");
                            // On failure the original wav is queued instead, so the page is still
                            // uploaded and the chain keeps going.
                            convertIndex++;//处理失败也要继续上传音频
                            wavPaths.add(audioPath);
                            if (convertIndex < pageCount) {
                                convertAudio(host.scorer.mp3Paths.get(convertIndex));
                            } else {
                                // 处理结束
                                progressDialog.setProgress(0);
                                progressDialog.setMessage("上传中 0%");

                                uploadPending();
                            }
                        });
                    }
                });
            }

        }
    }


    public void submitScore() {

        // The creation modes end the activity without submitting anything.
        if (mode.equals("create") || mode.equals("create_task")) {
            activity.finish();
            return;
        }
        // Nothing is submitted while the activity is exiting or audio was interrupted.
        if (ListenLookPractiseActivity.isExitRequested || ListenLookPractiseActivity.isAudioInterrupted) {
            return;
        }
        // Disables the done button before the request so it cannot be tapped again while
        // submitting.
        if (host.doneButton != null) {
            host.doneButton.setEnabled(false);
        }

        JSONObject api_params = new JSONObject();
        int isComplete = 0;

        // Duration in seconds is added only the first time; a repeated submit keeps the earlier
        // endTime and sends no duration.
        if (endTime == 0) {
            endTime = System.currentTimeMillis() / 1000;
            api_params.put("duration", Math.abs(endTime - startTime));
        }
        int originType = 0;
        // Mode 1 sends no score fields and uses originType 1 with isComplete 0; every other mode
        // builds the full score payload.
        if (host.mode == 1) {
            originType = 1;
            isComplete = 0;
        } else {
            originType = 2;
            // isComplete is 1 unless the book has quiz entries and a quiz_duration that is not
            // positive.
            if (host.bookDetail.quiz.size() > 0) {
                if (host.bookDetail.quiz_duration > 0) {
                    isComplete = 1;
                }
            } else {
                isComplete = 1;
            }

            totalScore = 0;
            for (int i = 0; i < pageCount; i++) {
                // scores entries are parsed without an empty check, so each of the first pageCount
                // entries must be numeric or parseInt throws; the next three loops count empty
                // entries as zero. Scores "80" and "90" give 170.
                totalScore += Integer.parseInt(host.scorer.scores.get(i));
            }

            fluencyScore = 0;
            for (int i = 0; i < pageCount; i++) {
                String value = host.scorer.fluencies.get(i);
                if (TextUtils.isEmpty(value)) {
                    fluencyScore += 0;
                } else {
                    fluencyScore += Integer.parseInt(value);
                }

            }

            integrityScore = 0;
            for (int i = 0; i < pageCount; i++) {
                String value = host.scorer.pronunciations.get(i);
                if (TextUtils.isEmpty(value)) {
                    integrityScore += 0;
                } else {
                    integrityScore += Integer.parseInt(value);
                }
            }

            pronounceScore = 0;
            for (int i = 0; i < pageCount; i++) {
                String value = host.scorer.integrities.get(i);
                if (TextUtils.isEmpty(value)) {
                    pronounceScore += 0;
                } else {
                    pronounceScore += Integer.parseInt(value);
                }
            }

            // URLs are joined here, after the mode 2 uploads have finished.
            joinUploadedUrls();
            List items = host.presenter.getWordScores(host.bookDetail.bid);
            String wordDetails = JSON.toJSON(items).toString();
            LogUtils.logWarning(items.size() + wordDetails);
            // The per-page lists are joined with commas for the *_data fields, in page order.
            String scoreData = StringUtils.joinStringByComma(host.scorer.scores, ",");
            String pronouData = StringUtils.joinStringByComma(host.scorer.pronunciations, ",");
            String fluenData = StringUtils.joinStringByComma(host.scorer.fluencies, ",");
            String creativityData = StringUtils.joinStringByComma(host.scorer.integrities, ",");

            api_params.put("integrity", pronounceScore);
            api_params.put("integrity_data", creativityData);
            api_params.put("scores", totalScore);
            api_params.put("fluency", fluencyScore);
            api_params.put("fluency_data", fluenData);
            api_params.put("score_data", scoreData);
            api_params.put("word_details", wordDetails);
            api_params.put("pronounce", integrityScore);
            api_params.put("pronounce_data", pronouData);
            api_params.put("voice_paths", host.recorder.urlBuilder);

        }

        String params = api_params.toJSONString();
        LogUtils.logWarning("stringBuilder:" + params);
        // bid is sent as a string, together with the book's student_task_id as given.
        host.presenter.submitBookResult(isComplete, host.bookDetail.bid + "",
                params, originType, scoreType, (host.bookDetail.student_task_id));


    }


    public void startEvaluation() {


        // Stops any recording in progress so the flag no longer blocks playback during evaluation.
        if (ListenLookPractiseActivity.isPlaybackBlocked) {
            AudioRecorder.getInstance().stop();
            ListenLookPractiseActivity.isPlaybackBlocked = false;
        }

        if (LyricDisplayUtils.getInstance().isPlaying()) {
            LyricDisplayUtils.getInstance().stop();
        }

        // Conversion and upload run only in mode 2, and only until one full pass has succeeded.
        if (host.mode != 2 || uploadFinished) {
            submitScore();
        } else {

            // The dialog is created once and reused across attempts, and reset is called before
            // each show.
            if (progressDialog == null) {
                progressDialog = new DialogFactory2.ProgressDialog(activity);
            }
            progressDialog.reset();
            progressDialog.show();
            // Each call starts a fresh pass: both indexes and wavPaths restart, so a retry after a
            // failed upload converts every page again.
            urlBuilder = new StringBuilder();
            wavPaths = new ArrayList<String>();
            convertIndex = 0;
            uploadIndex = 0;
            convertAudio(host.scorer.mp3Paths.get(convertIndex));


        }

    }

    public void playPageAudio(ImageView imageView) {

        // No page audio plays while a recording is active.
        if (ListenLookPractiseActivity.isPlaybackBlocked) {
            return;
        }
        //开启点读动画
        ListenLookPractiseActivity.isLyricPlaying = true;
        // The ImageView's drawable must be an AnimationDrawable or the cast throws; the animation
        // is set to loop and restarted from the beginning.
        AnimationDrawable mAnimation = (AnimationDrawable) imageView.getDrawable();
        mAnimation.setOneShot(false);

        if (mAnimation.isRunning()) {
            mAnimation.stop();
        }
        mAnimation.start();

        //取消可能的歌曲朗读
        LyricDisplayUtils.getInstance().stop();
        // Plays the current page's stored audio; on completion, unless audio was interrupted, it
        // clears the flag and refreshes the scores.
        if (ListenLookPractiseActivity.currentPage >= 0) {
            MediaPlayerUtils.playUrl(host.scorer.mp3Paths.get(ListenLookPractiseActivity.currentPage), player -> {
                if (ListenLookPractiseActivity.isAudioInterrupted) {
                    return;
                }
                ListenLookPractiseActivity.isLyricPlaying = false;
                host.refreshScores();
            });
        }

    }

    public void uploadFile(String path) {
        // Incremented first, so uploadIndex counts the pages handled including this one; with
        // pageCount 4 the first upload shows 25 percent, and the chain ends when it reaches 4.
        uploadIndex++;
        LogUtils.logWarning("-----path----mp3-" + path);
        // A page without audio gets an empty URL, and the next page starts at once.
        if (TextUtils.isEmpty(path)) {
            mp3Urls.add("");
            if (uploadIndex < pageCount) {
                int progress = uploadIndex * 100 / pageCount;
                progressDialog.setMessage("上传中 " + progress + "%");
                progressDialog.setProgress(progress);
                uploadFile(wavPaths.get(uploadIndex));
            } else {
                // 上传结束
                uploadFinished = true;
                submitScore();
            }
        } else {
            ListenLookPractiseActivity commitActivity = (ListenLookPractiseActivity) activity;
            // The upload goes through the activity's injected uploader, so the activity must be a
            // ListenLookPractiseActivity.
            commitActivity.statisticsLogger.upload(2, path, new OSSProgressCallback<PutObjectRequest>() {
                @Override
                public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {

                    activity.runOnUiThread(() -> {

                    });

                }
            }, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                @Override
                public void onSuccess(final PutObjectRequest request, PutObjectResult result) {

                    activity.runOnUiThread(() -> {

                        // The public URL is composed from the endpoint, the bucket and the object
                        // key of the completed request.
                        String url = ((ListenLookPractiseActivity) activity).statisticsLogger.addSubdomain(AppModule.ossEndpoint("http://oss-cn-beijing.aliyuncs.com"), request.getBucketName(), request.getObjectKey());
                        mp3Urls.add(url);
                        int progress = uploadIndex * 100 / pageCount;
                        progressDialog.setMessage("上传中 " + progress + "%");
                        progressDialog.setProgress(progress);
                        // Continues with the next page, or marks the pass finished and submits
                        // after the last one.
                        if (uploadIndex < pageCount) {
                            uploadFile(wavPaths.get(uploadIndex));
                        } else {
                            // 上传结束
                            uploadFinished = true;
                            submitScore();
                        }

                    });


                }

                @Override
                public void onFailure(final PutObjectRequest request, final ClientException clientException, final ServiceException serviceException) {
                    activity.runOnUiThread(() -> {

                        // On failure the partial list is cleared and the dialog closed;
                        // uploadFinished stays false, so the next startEvaluation redoes
                        // conversion and upload.
                        mp3Urls.clear();
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }

                        String msg;
                        // Client errors are told apart by message text: timeouts and token
                        // failures point to the network, a missing file prompts a new recording,
                        // and anything else gets a generic message. Every client error is also
                        // reported.
                        if (clientException != null && clientException.getMessage() != null) {
                            clientException.printStackTrace();
                            msg = clientException.getMessage();
                            if (msg != null && (msg.contains("timeout") || msg.contains("Can't get a federation token"))) {
                                ToastUtils.showToast("当前网速较差，请检查网络连接后重新提交");
                            } else if ((msg.contains("open failed: ENOENT") && !FileUtils.fileExists(path))) {
                                ToastUtils.showToast("音频文件没有找到，请重新跟读");
                                errorReporter.reportKeyValue(activity, "上传失败", "错误信息", path + "-->音频文件不存在");
                            } else {
                                LogUtils.logWarning("------------msg---" + msg);
                                ToastUtils.showToast(R.string.upload_fail);
                            }
                            errorReporter.reportKeyValue(activity, "上传失败", "错误信息", "ClientException = errorMessage:" + clientException.getMessage());

                        } else if (serviceException != null) {
                            LogUtils.logWarning("ErrorCode------" + serviceException.getErrorCode());
                            LogUtils.logWarning("RequestId------" + serviceException.getRequestId());
                            LogUtils.logWarning("HostId---------" + serviceException.getHostId());
                            LogUtils.logWarning("RawMessage-----" + serviceException.getRawMessage());

                            ToastUtils.showToast("上传失败,请稍后重试");
                            errorReporter.reportKeyValue(activity, "上传失败", "错误信息", "ServiceException = errorCode:" + serviceException.getErrorCode() + ",message:" + serviceException.getRawMessage());
                        } else {
                            ToastUtils.showToast("上传失败,请稍后重试");
                        }
                    });
                }
            });
        }
    }

    public void toggleRecording(int position) {
        //关闭可能的动画
        ListenLookPractiseActivity.isLyricPlaying = false;
        host.refreshScores();

        //取消可能的歌曲朗读
        LyricDisplayUtils.getInstance().stop();
        host.updatePlayIcons(false);


        // Without page data there is nothing to evaluate, so it moves on to the next page.
        if (host.pages == null) {
            advancePage();
            return;
        }

        if (ListenLookPractiseActivity.currentPage < 0 || ListenLookPractiseActivity.currentPage >= host.pages.size()) {
            return; // 必须检查索引范围
        }

        // The recorder evaluates against the page text after it has been normalized for matching.
        String evalText = TextFormatter.normalizeForMatch(host.pages.get(ListenLookPractiseActivity.currentPage).page_content);
        if (TextUtils.isEmpty(evalText)) {
            // 页面文本为空时直接进入下一页
            LogUtils.logWarning("语音评测文本：为空");
            advancePage();
            return;
        }

        // 只能对当前页操作
        if (position == ListenLookPractiseActivity.currentPage) {
            LogUtils.logWarning("isPingCeIng:  " + ListenLookPractiseActivity.isPlaybackBlocked);
            // The blocked flag also serves as the recording state: false starts a recording, true
            // stops it.
            if (!ListenLookPractiseActivity.isPlaybackBlocked) {
                // 开始跟读
                SoundPlayer.getInstance().loadAndPlay(R.raw.sound_beginrecord);
                ListenLookPractiseActivity.isPlaybackBlocked = true;
                //暂时不允许切换
                host.viewPager.setPagingEnabled(!ListenLookPractiseActivity.isPlaybackBlocked);
                host.micButton.setImageResource(R.drawable.icon_stop_audio_record);

                host.playReadButton.setVisibility(View.GONE);
                host.playButton1.setVisibility(View.GONE);
                host.waveView.setVisibility(View.VISIBLE);
                host.waveOppositeView.setVisibility(View.VISIBLE);

                Dialog dialog = DialogFactory.createRecordingRemindDialog(activity);
                if (ServiceUtils.isActivityAlive(activity)) {
                    dialog.show();
                }

                // Each recording gets a new wav file under the book's audio directory, named by
                // the current time in milliseconds.
                String audioPath = CachePaths.getAudioDirByBook(host.bookDetail.bid) + System.currentTimeMillis() + ".wav";
                AudioRecorder.getInstance().start(evalText, host.scorer.speechListener, audioPath);
                if (ServiceUtils.isActivityAlive(activity)) {
                    // The reminder dialog is dismissed after 500 ms, and the activity is checked
                    // again because it may have closed in the meantime.
                    new Handler().postDelayed(() -> {
                        if (ServiceUtils.isActivityAlive(activity)) {
                            dialog.dismiss();
                        }
                    }, 500);
                }


            } else {
                // The stop branch restores the mic icon and the play buttons and hides the wave
                // views.
                AudioRecorder.getInstance().stop();
                host.micButton.setImageResource(R.mipmap.sound_m);
                host.waveView.setVisibility(View.GONE);
                host.waveOppositeView.setVisibility(View.GONE);

                host.playReadButton.setVisibility(View.VISIBLE);
                host.playButton1.setVisibility(View.VISIBLE);

            }
        } else {
            LogUtils.logWarning("不是当前页面不打开测评");
        }
    }

}
