/*
 * Runs a wav-to-mp3 request on a new thread that only reports errors. It checks that the file is a
 * PCM wav, then calls onError with either the reason it is not or a message that no encoder is
 * available. The callback's default methods forward between names, so an implementation overriding
 * either name receives the message.
 */
package com.syrorio.raz.util.audio;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 录音 wav 转 mp3（减小上传体积）。
 * 本构建没有 MP3 编码器：检查 wav 后回调 onError，调用方改为上传原 wav。
 * 回调在后台线程
 */
public class AudioConverter {

    private static AudioConverter instance;

    private AudioConverter() {
    }

    public static synchronized AudioConverter getInstance() {
        if (instance == null) {
            instance = new AudioConverter();
        }
        return instance;
    }

    public void convert(String wavPath, String mp3Path, ConvertCallback callback) {
        new Thread(() -> {
            String error = checkWav(wavPath);
            if (error == null) {
                error = "无法转码为mp3：没有MP3编码器";
            }
            callback.onError(error);
        }, "AudioConverter").start();
    }

    /**
     * 检查是否为 PCM 编码的 wav 文件，是则返回 null，否则返回原因
     */
    private static String checkWav(String wavPath) {
        // A PCM wav has "RIFF" at bytes 0-3, "WAVE" at 8-11 and format 1 as a little-endian 16-bit
        // value at bytes 20-21, so 22 bytes are read. A single short read is reported as an
        // incomplete file.
        File wav = new File(wavPath);
        if (!wav.isFile()) {
            return "录音文件不存在：" + wavPath;
        }
        byte[] header = new byte[22];
        try (InputStream in = new FileInputStream(wav)) {
            if (in.read(header) < header.length) {
                return "录音文件不完整";
            }
        } catch (IOException e) {
            return e.getMessage();
        }
        boolean riff = header[0] == 'R' && header[1] == 'I' && header[2] == 'F' && header[3] == 'F'
                && header[8] == 'W' && header[9] == 'A' && header[10] == 'V' && header[11] == 'E';
        if (!riff) {
            return "不是wav文件";
        }
        int format = (header[20] & 0xFF) | (header[21] & 0xFF) << 8;
        return format == 1 ? null : "不是PCM编码的wav";
    }

    /**
     * 转码回调；页面实现的回调名不同，默认实现互相转交
     */
    public interface ConvertCallback {

        default void onProgress(int progress) {
        }

        /**
         * onComplete forwards to onResult and onError forwards to onMessage. convert itself calls
         * only onError.
         */
        default void onComplete(boolean success, String path) {
            onResult(success, path);
        }

        default void onResult(boolean success, String path) {
        }

        default void onError(String message) {
            onMessage(message);
        }

        default void onMessage(String message) {
        }
    }
}
