// Stand-in for the speech SDK's utilities (not served here): only what this app calls.
package com.xs.util;

import android.os.Environment;

import java.io.File;

public class DiskSpaceUtil {

    /** Free space, in MB, of the storage that holds the app's data. */
    public static float getAvailableSize() {
        File dir = Environment.getDataDirectory();
        while (dir != null && !dir.exists()) {
            dir = dir.getParentFile();
        }
        if (dir == null) {
            return 0f;
        }
        return dir.getUsableSpace() / (1024f * 1024f);
    }
}
