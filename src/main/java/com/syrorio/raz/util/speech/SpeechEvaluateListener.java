/*
 * Every method has a default, so an implementer overrides only the names it uses. The chains are
 * onBeginOfSpeech to onRecordStart, onVolumeChanged to updateRecordLevel, onResult to
 * onSpeechResult to onEvaluateResult, and onError to onSpeechError to onEvaluateError, each ending
 * in an empty body.
 */
package com.syrorio.raz.util.speech;

/**
 * 语音评测回调。AudioRecorder 调用 onBeginOfSpeech、onEndOfSpeech、onVolumeChanged、onResult、onError；
 * 不同页面实现的回调名不同，默认实现把回调转给对应的另一个名字
 */
public interface SpeechEvaluateListener {

    /**
     * 开始录音
     */
    default void onBeginOfSpeech() {
        onRecordStart();
    }

    /**
     * 录音结束，等待评测结果
     */
    default void onEndOfSpeech() {
    }

    default void onVolumeChanged(int volume) {
        updateRecordLevel(volume);
    }

    /**
     * 评测结果
     *
     * @param json       评测引擎返回的 json
     * @param recordPath 录音文件路径
     */
    default void onResult(String json, String recordPath) {
        onSpeechResult(json, recordPath);
    }

    default void onError(int code, String message) {
        onSpeechError(code, message);
    }

    default void onRecordStart() {
    }

    default void onPlayStart() {
    }

    default void updateRecordLevel(int level) {
    }

    /**
     * Overriding a middle link such as onSpeechResult stops the chain there, so onEvaluateResult
     * then runs only if the override calls it.
     */
    default void onSpeechResult(String json, String recordPath) {
        onEvaluateResult(json, recordPath);
    }

    default void onEvaluateResult(String json, String recordPath) {
    }

    default void onSpeechError(int code, String message) {
        onEvaluateError(code, message);
    }

    default void onEvaluateError(int code, String message) {
    }
}
