/*
 * Static entry point for tracking that always returns the shared NoOpTracker, ignoring the
 * application, and always reports tracking as disabled.
 */
package app.provider;

import android.app.Application;
import android.content.Context;

/**
 * 追踪类提供者
 */
public final class TrackerProvider {

    private TrackerProvider() {
        // Throwing here also blocks instances created through reflection.
        throw new AssertionError();
    }

    public static NoOpTracker provideTracker(Application application) {
        return NoOpTracker.INSTANCE;
    }

    public static boolean isEnabled(Context context)
    {
          return false;
    }
}
