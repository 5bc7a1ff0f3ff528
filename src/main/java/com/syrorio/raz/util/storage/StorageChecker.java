/*
 * A lazily created singleton that holds at most one SpeechErrorListener and checks that a file's
 * parent directory has at least 10 MiB usable, calling the listener with ERROR_NO_SPACE when it
 * does not.
 */
package com.syrorio.raz.util.storage;

import com.syrorio.raz.util.speech.SpeechErrorListener;

import java.io.File;

/**
 * 录音前检查存储空间，不足时通知监听者
 */
public class StorageChecker {

    public static final int ERROR_NO_SPACE = 1;
    // 录音与评测所需的最少剩余空间
    private static final long MIN_FREE_BYTES = 10L * 1024 * 1024;

    private static StorageChecker instance;
    private SpeechErrorListener listener;

    private StorageChecker() {
    }

    public static synchronized StorageChecker getInstance() {
        if (instance == null) {
            instance = new StorageChecker();
        }
        return instance;
    }

    public void setListener(SpeechErrorListener listener) {
        this.listener = listener;
    }

    /**
     * 检查文件所在目录的剩余空间（会创建目录），不足时回调 onError 并返回 false
     */
    public boolean check(String filePath) {
        File dir = new File(filePath).getParentFile();
        // A bare file name has no parent directory, so the check passes without measuring
        // anything.
        if (dir == null) {
            return true;
        }
        if (!dir.exists()) {
            // The result of mkdirs is ignored; if the directory still does not exist,
            // getUsableSpace returns 0 and the check fails.
            dir.mkdirs();
        }
        if (dir.getUsableSpace() >= MIN_FREE_BYTES) {
            return true;
        }
        if (listener != null) {
            listener.onError(ERROR_NO_SPACE, "存储空间不足");
        }
        return false;
    }
}
