// Stand-in for SmartRefreshLayout 1.x (not served here): only what this app calls.
package com.scwang.smartrefresh.layout.util;

import android.content.res.Resources;

public class DensityUtil {

    /** dp 转 px（按系统屏幕密度，四舍五入）。 */
    public static int dp2px(float dpValue) {
        return (int) (0.5f + dpValue * Resources.getSystem().getDisplayMetrics().density);
    }
}
