// Stand-in for wava (com.github.hujiaweibujidao.wava, not served here): only what this app calls.
package com.github.hujiaweibujidao.wava;

import android.animation.Animator;
import android.view.View;
import android.view.animation.Interpolator;

import java.util.ArrayList;
import java.util.List;

/** 在视图上播放预置动画：YoYo.with(技巧).duration(..).interpolate(..).withListener(..).playOn(view)。 */
public class YoYo {

    public static AnimationComposer with(Techniques technique) {
        return new AnimationComposer(technique);
    }

    public static final class AnimationComposer {
        private final Techniques technique;
        private long duration = 1000;
        private Interpolator interpolator;
        private final List<Animator.AnimatorListener> listeners = new ArrayList<>();

        private AnimationComposer(Techniques technique) {
            this.technique = technique;
        }

        public AnimationComposer duration(long duration) {
            this.duration = duration;
            return this;
        }

        public AnimationComposer interpolate(Interpolator interpolator) {
            this.interpolator = interpolator;
            return this;
        }

        public AnimationComposer withListener(Animator.AnimatorListener listener) {
            listeners.add(listener);
            return this;
        }

        public Animator playOn(View target) {
            Animator animator = technique.createAnimator(target);
            animator.setDuration(duration);
            if (interpolator != null) {
                animator.setInterpolator(interpolator);
            }
            for (Animator.AnimatorListener listener : listeners) {
                animator.addListener(listener);
            }
            animator.start();
            return animator;
        }
    }
}
