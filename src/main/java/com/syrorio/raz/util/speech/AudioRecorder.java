/*
 * Drives one SpeechEvaluator held by a lazily created singleton. start checks storage, creates the
 * evaluator on first use, stores the caller's listener and record path, derives recordId and
 * begins evaluation. Engine callbacks reach engineListener, which forwards recording start and
 * stop, volume, non-zero errors and the extracted result to whichever listener is current. cancel
 * and reset clear that listener, so later engine callbacks are dropped, and a new start replaces
 * it, so only the latest caller hears results.
 */
package com.syrorio.raz.util.speech;

import java.io.File;

import app.speech.SpeechEvaluator;

import com.syrorio.raz.RazApplication;
import com.syrorio.raz.util.storage.StorageChecker;
import com.tal.ailab.speech.entity.StringPair;
import com.tal.ailab.speech.entity.VoiceEvalTypeEnum;

/**
 * 录音并评测：边录音边交给评测引擎，结果回调给 SpeechEvaluateListener
 */
public class AudioRecorder {

    private static final String APP_KEY = "raz_speech";
    private static final String SECRET_KEY = "raz_speech_secret";
    private static final long VAD_PRE_TIME = 5000L;   // 开始说话前的静音超时
    private static final long VAD_BACK_TIME = 2000L;  // 说完后的静音超时

    private static AudioRecorder instance;

    /**
     * 当前录音的编号（录音文件名）
     */
    public String recordId;

    private SpeechEvaluator evaluator;
    private SpeechEvaluateListener listener;
    private String recordPath;

    private AudioRecorder() {
    }

    /**
     * Synchronized so that two threads cannot create two recorders; every caller shares the same
     * evaluator and listener.
     */
    public static synchronized AudioRecorder getInstance() {
        if (instance == null) {
            instance = new AudioRecorder();
        }
        return instance;
    }

    /**
     * 存储空间不足等错误的回调
     */
    public void setErrorListener(SpeechErrorListener errorListener) {
        // Stores the listener on the shared StorageChecker, whose check inside start reports low
        // space through it.
        StorageChecker.getInstance().setListener(errorListener);
    }

    /**
     * 开始录音评测
     *
     * @param text       要读的文本（单词或句子）
     * @param listener   评测回调
     * @param recordPath 录音保存路径
     */
    public void start(String text, SpeechEvaluateListener listener, String recordPath) {
        // On low space, StorageChecker has already called the error listener; start returns
        // without changing the current listener, path or recordId.
        if (!StorageChecker.getInstance().check(recordPath)) {
            return;
        }
        if (evaluator == null) {
            evaluator = new SpeechEvaluator(RazApplication.getInstance(), new StringPair(APP_KEY, SECRET_KEY), VAD_PRE_TIME, VAD_BACK_TIME);
            evaluator.setListener(engineListener);
        }
        this.listener = listener;
        this.recordPath = recordPath;
        String name = new File(recordPath).getName();
        // Strips only the last extension: /x/page3.mp3 gives page3 and a.b.wav gives a.b, while a
        // name with no dot is used whole.
        this.recordId = name.contains(".") ? name.substring(0, name.lastIndexOf('.')) : name;
        String refText = text == null ? "" : text.trim();
        // Trimmed text containing a space is evaluated as a sentence and anything else as a word:
        // "hello world" is a sentence, " cat " trims to cat and is a word, and null becomes an
        // empty word reference.
        evaluator.setEvalType(refText.contains(" ") ? VoiceEvalTypeEnum.EVAL_TYPE_LOCAL_SENT : VoiceEvalTypeEnum.EVAL_TYPE_LOCAL_WORD);
        evaluator.startEvaluation(refText, recordPath);
    }

    public void startEvaluate(String text, SpeechEvaluateListener listener, String recordPath) {
        start(text, listener, recordPath);
    }

    /**
     * 停止录音，评测已录下的部分
     */
    public void stop() {
        if (evaluator != null) {
            evaluator.stopEvaluation();
        }
    }

    public void stopEvaluate() {
        stop();
    }

    /**
     * 取消本次录音，不再回调
     */
    public void cancel() {
        // Cleared before the engine cancel, so any callback raised during cancellation already
        // finds no listener.
        listener = null;
        if (evaluator != null) {
            evaluator.cancel();
        }
    }

    /**
     * 一次评测结束后清掉回调
     */
    public void reset() {
        listener = null;
        recordPath = null;
    }

    /**
     * 引擎的消息是 {"eof":1, "result":{overall, pron, fluency, integrity, details}, ...}，页面解析的是其中的 result
     */
    private static String resultOf(String json) {
        // Returns the result object re-serialized when it is present, otherwise the whole message;
        // text that fails to parse is passed through unchanged.
        try {
            org.json.JSONObject message = new org.json.JSONObject(json);
            return message.has("result") ? message.getJSONObject("result").toString() : json;
        } catch (org.json.JSONException e) {
            return json;
        }
    }

    private final SpeechEvaluator.Listener engineListener = new SpeechEvaluator.Listener() {
        @Override
        public void onStart() {
        }

        @Override
        public void onStop() {
        }

        @Override
        public void onError(int code, String msg) {
            // Read once into a local, so a cancel or reset between the null check and the call
            // cannot leave it null.
            SpeechEvaluateListener l = listener;
            // 引擎在给出结果后还会报一次状态 0（success），那不是错误
            if (l != null && code != 0) l.onError(code, msg);
        }

        @Override
        public void onEnd() {
        }

        @Override
        public void onResult(String json) {
            SpeechEvaluateListener l = listener;
            if (l != null) l.onResult(resultOf(json), recordPath);
        }

        @Override
        public void onFinish() {
        }

        @Override
        public void onAudioData(byte[] data, int length) {
        }

        @Override
        public void onPartialResult(String partial) {
        }

        @Override
        public void onReady() {
        }

        @Override
        public void onRecordingStop() {
            SpeechEvaluateListener l = listener;
            if (l != null) l.onEndOfSpeech();
        }

        @Override
        public void onRecordingStart() {
            SpeechEvaluateListener l = listener;
            if (l != null) l.onBeginOfSpeech();
        }

        @Override
        public void onVolumeChanged(int volume) {
            SpeechEvaluateListener l = listener;
            if (l != null) l.onVolumeChanged(volume);
        }
    };
}
