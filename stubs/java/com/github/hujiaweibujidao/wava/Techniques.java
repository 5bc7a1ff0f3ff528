// Stand-in for wava (com.github.hujiaweibujidao.wava, not served here): only what this app calls.
package com.github.hujiaweibujidao.wava;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

/** 预置的视图动画。 */
public enum Techniques {
    /** 左右摇晃 */
    Shake {
        @Override
        Animator createAnimator(View target) {
            return ObjectAnimator.ofFloat(target, "translationX", 0, 25, -25, 25, -25, 15, -15, 6, -6, 0);
        }
    };

    abstract Animator createAnimator(View target);
}
