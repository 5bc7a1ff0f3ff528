/*
 * Provides view animations through a lazily created singleton. The pulse first grows the image
 * once, then scales it back and forth without end. stopAnimation clears whatever animation is
 * attached. zoomOutAndHide grows the image and hides it when done. The static slideViewUp moves
 * any view up by its own height. The pulse and zoom effects are view Animations centred on the
 * image, while the slide is an ObjectAnimator on translationY that reports to the caller's
 * listener.
 */
package com.syrorio.raz.util;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;

public  class ButtonAnimUtils {
    /**
     * 动画管理
     */
    private static final String TAG = "<AnimationUtils>";
    /**
     * The holder class is loaded only on the first getInstance call, so the single instance is
     * created lazily and class initialisation keeps that creation thread-safe.
     */
    private static class SingletonHolder {
        static final ButtonAnimUtils INSTANCE = new ButtonAnimUtils();
    }

    public static ButtonAnimUtils getInstance() {
        return ButtonAnimUtils.SingletonHolder.INSTANCE;
    }

    private Object readResolve() {
        return getInstance();
    }

    private ButtonAnimUtils() {
    }


    /**
     * 光环动画
     * @param imageView 目标图片
     * @param from 起始缩放比例
     * @param to 结束缩放比例
     */
    public void pulseImage(final ImageView imageView, final float from, final float to) {
        // Both pivots sit at 0.5 of the view's own size, so scaling is centred; e.g. from 1.0 to
        // 1.2 enlarges the image equally on every side.
        final ScaleAnimation scaleAnimation = new ScaleAnimation(from, to, from, to, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        final int value = 750;

        scaleAnimation.setDuration(value);
        scaleAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Pivot type 1 is Animation.RELATIVE_TO_SELF, so this runs from to back to from
                // around the same centre. REVERSE with INFINITE repeats keeps it oscillating until
                // stopAnimation clears it.
                ScaleAnimation scaleAnimationEnd = new ScaleAnimation(to, from, to, from, 1, 0.5f, 1, 0.5f);
                scaleAnimationEnd.setDuration(value);
                scaleAnimationEnd.setRepeatMode(Animation.REVERSE);
                scaleAnimationEnd.setRepeatCount(ScaleAnimation.INFINITE);
                imageView.setAnimation(scaleAnimationEnd);
                imageView.startAnimation(imageView.getAnimation());
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        imageView.startAnimation(scaleAnimation);

    }


    /**
     * 清除动画
     */
    public void stopAnimation(final ImageView imageView) {
        final Animation anim = imageView.getAnimation();
        // When no animation is attached, nothing is cleared and the call has no effect.
        if (anim != null) {
            imageView.clearAnimation();
        }


    }

    /**
     * 闪行球放大消失
     * @param imageView 目标图片
     */
    public void zoomOutAndHide(final ImageView imageView) {
        // Grows from 1x to 2.5x around the centre over 500 ms.
        ScaleAnimation scaleAnimationStart = new ScaleAnimation(1, 2.5f, 1, 2.5f, 1, 0.5f, 1, 0.5f);
        scaleAnimationStart.setDuration(500);
        scaleAnimationStart.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The view is hidden only while this animation is still attached; if something
                // cleared it first, the view stays visible.
                if (imageView.getAnimation() != null) {
                    imageView.clearAnimation();
                    imageView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        imageView.startAnimation(scaleAnimationStart);
    }



    public static void slideViewUp(final View v, Animator.AnimatorListener listener) {

        // Moves the view from its laid-out position up by its full current height over one second;
        // before layout getHeight is 0, so the view does not move.
        ObjectAnimator slideAnimator = ObjectAnimator
                .ofFloat(v, "translationY", 0f, -v.getHeight());

        slideAnimator.setDuration(1000);
        slideAnimator.addListener(listener);
        slideAnimator.start();
    }
}
