/*
 * Handler that holds its Context weakly and drops messages once that Context is an Activity that
 * is finishing.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * @describe Handler 避免内存泄露类
 */
public class WeakHandler extends Handler {
    WeakReference< Context > contextRef;

    public WeakHandler(Context context) {
        // The no-argument Handler constructor binds to the calling thread's Looper.
        this.contextRef = new WeakReference( context );
    }

    @Override
    public void handleMessage(Message msg) {
        // A collected context makes get() return null, which fails the instanceof test and lets
        // the message through to Handler.handleMessage.
        if (contextRef.get() instanceof Activity && ((Activity) contextRef.get()).isFinishing() )
            return;
        if (contextRef == null)
            return;
        super.handleMessage( msg );
    }

}
