/*
 * Shows a short toast with the message through the application context, and does nothing when the
 * context is null or the message is null or empty.
 */
package app.util;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * @Desc 提示信息
 */
public class MessageUtil {

    public static void showMessage(Context context, String msg) {
        if (context == null || TextUtils.isEmpty(msg)) {
            return;
        }
        Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
