/*
 * onError forwards to onSpeechError, whose default does nothing, so an implementer may override
 * either name.
 */
package com.syrorio.raz.util.speech;

/**
 * 录音前检查存储空间不足等错误的回调
 */
public interface SpeechErrorListener {

    default void onError(int code, String message) {
        onSpeechError(code, message);
    }

    default void onSpeechError(int code, String message) {
    }
}
