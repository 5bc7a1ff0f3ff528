/*
 * Static helpers: one runs a task after the next layout pass, and one clamps a float.
 */
package com.syrorio.raz.customview.observablescrollview;

import android.view.View;
import android.view.ViewTreeObserver;

/**
 * 滚动相关的工具方法
 */
public final class ScrollViewUtils {

    private ScrollViewUtils() {
    }

    /**
     * 等 view 完成第一次布局后执行 runnable（如把刚填充内容的 ScrollView 滚回顶部）
     */
    public static void scrollToTopWhenReady(final View view, final Runnable runnable) {
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself before running, so the task runs once even though
                // global layout fires repeatedly.
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                runnable.run();
            }
        });
    }

    /**
     * 把 value 限制在 [minValue, maxValue] 之间
     */
    public static float clamp(float value, float minValue, float maxValue) {
        // Example: clamp(120, 0, 100) is 100. If minValue exceeds maxValue, the result is
        // maxValue.
        return Math.min(maxValue, Math.max(minValue, value));
    }
}
