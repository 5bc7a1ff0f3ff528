/*
 * Shrinks and fades ViewPager pages as they move away from the centre. The centred page is drawn
 * at full size and opacity, and pages one position or more away end at 90% scale and 0.8 alpha.
 */
package com.syrorio.raz.customview;

import androidx.viewpager.widget.ViewPager;
import android.view.View;

/**
 * 动态设置item的缩放大小
 *
 */

public class ScalePageTransformer implements ViewPager.PageTransformer{
    private static final float MIN_SCALE = 0.90f;
    private static final float MIN_ALPHA = 0.8f;


    @Override
    public void transformPage(View page, float position) {
        float scaleFactor;
        if (position < -1f || position > 1f) {
            page.setAlpha(MIN_ALPHA);
            page.setScaleX(MIN_SCALE);
            page.setScaleY(MIN_SCALE);
        }else if (position <= 1f) {

            // The scale is linear in the offset: position -0.5 gives 1 - 0.05 = 0.95 on both axes,
            // and position ±1 gives 0.9, which is MIN_SCALE.
            float scale = Math.max(MIN_SCALE,1 - Math.abs(position));
            if (position < 0f) {
                scaleFactor = 1f + position * 0.1f;
                page.setScaleX(scaleFactor);
                page.setScaleY(scaleFactor);
            } else {
                scaleFactor = 1f - position * 0.1f;
                page.setScaleX(scaleFactor);
                page.setScaleY(scaleFactor);
            }
            /*设置透明度的同时设置X,Y的缩放*/
            page.setAlpha((MIN_ALPHA +  (scale-MIN_SCALE)/(1 - MIN_SCALE) * (1f- MIN_ALPHA)));
        }
    }
}
