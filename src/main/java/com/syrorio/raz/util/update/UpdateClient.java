/*
 * Static entry that creates a fresh UpdateRequest for the context; create only calls with.
 */
package com.syrorio.raz.util.update;

import android.content.Context;

/**
 * 检查新版本的入口
 */
public class UpdateClient {

    private UpdateClient() {
    }

    public static UpdateRequest with(Context context) {
        return new UpdateRequest(context);
    }

    public static UpdateRequest create(Context context) {
        return with(context);
    }
}
