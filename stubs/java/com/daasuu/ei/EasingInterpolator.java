// Stand-in for EasingInterpolator (com.daasuu:ei, not served here): only what the served shinebutton AAR calls.
package com.daasuu.ei;

import android.view.animation.Interpolator;

/** 按缓动曲线把时间进度 0~1 映射为动画进度。 */
public class EasingInterpolator implements Interpolator {

    private final Ease ease;

    public EasingInterpolator(Ease ease) {
        this.ease = ease;
    }

    @Override
    public float getInterpolation(float input) {
        switch (ease) {
            case QUART_OUT:
            default:
                float t = input - 1f;
                return 1f - t * t * t * t;
        }
    }
}
