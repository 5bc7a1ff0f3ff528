/*
 * Plays paired page-switch animations in which one view animates in while another animates out.
 * Four AnimatorSets are inflated once in the constructor from animator resources. FORWARD pairs
 * the in-left set with the out-right set, BACKWARD pairs the in-top set with the out-bottom set,
 * and switchViewsDefault picks the direction from a random value. Each set is a single reused
 * instance, so every switch retargets the same set before starting it.
 */
package com.syrorio.raz.util;

import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.content.Context;
import android.view.View;

import com.syrorio.raz.R;

import app.util.RandomUtil;

/**
 * 翻页器类
 */
public class CoverFlipAnimator {
    public static final int FORWARD = 0;
    public static final int BACKWARD = 1;


    /**
     * Shared across calls; setTarget before each start points a set at the current view.
     */
    AnimatorSet outRightAnim, inLeftAnim;
    AnimatorSet outBottomAnim, inTopAnim;

    public CoverFlipAnimator(Context context) {
        loadAnimators(context);
    }

    private void loadAnimators(Context context) {
        outRightAnim = (AnimatorSet) AnimatorInflater.loadAnimator(context, R.animator.switch_out_right);
        inLeftAnim = (AnimatorSet) AnimatorInflater.loadAnimator(context, R.animator.switch_in_left);

        outBottomAnim = (AnimatorSet) AnimatorInflater.loadAnimator(context, R.animator.switch_out_bottom);
        inTopAnim = (AnimatorSet) AnimatorInflater.loadAnimator(context, R.animator.switch_in_top);

    }

    private void playOutAnimation(View endview, int swipeDirection) {
        // A direction other than FORWARD or BACKWARD matches no case, so no out animation plays.
        switch (swipeDirection) {
            case FORWARD:
                outRightAnim.setTarget(endview);
                outRightAnim.start();
                break;
            case BACKWARD:
                outBottomAnim.setTarget(endview);
                outBottomAnim.start();
                break;
        }
    }

    public void switchViewsDefault(View beginview, View endview) {
        // The direction comes from RandomUtil.randomInt(2); only results 0 and 1 map to
        // animations, and any other value plays nothing.
        int swipeDirection = RandomUtil.randomInt(2);
        playInAnimation(beginview, swipeDirection);
        playOutAnimation(endview, swipeDirection);
    }

    /**
     * 播放动画
     * @param beginview 开始的view
     * @param endview   结束的 view
     * @param swipeDirection  方向
     */
    public void switchViewsWithDirection(View beginview, View endview, int swipeDirection) {
        playInAnimation(beginview, swipeDirection);
        playOutAnimation(endview, swipeDirection);
    }

    private void playInAnimation(View beginview, int swipeDirection) {
        switch (swipeDirection) {
            case FORWARD:
                inLeftAnim.setTarget(beginview);
                inLeftAnim.start();
                break;
            case BACKWARD:
                inTopAnim.setTarget(beginview);
                inTopAnim.start();
                break;
        }

    }

}
