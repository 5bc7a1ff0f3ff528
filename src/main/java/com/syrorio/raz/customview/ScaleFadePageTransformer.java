package com.syrorio.raz.customview;

import androidx.viewpager.widget.ViewPager;
import android.view.View;

/**
 * A page leaving to the left slides normally. A page coming from the right is held in place while
 * it fades and shrinks towards MIN_SCALE.
 */
public class ScaleFadePageTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.75f;
        @Override
    public void transformPage(View view, float pivot) {
        int pageWidth = view.getWidth();
        if (pivot < -1.0f) { // [-Infinity,-1)
            // This page is way off-screen to the left.
            view.setAlpha(0f);
        } else if (pivot <= 0f) { // [-1,0]
            //use the default slide transition when moving to the left page
            view.setAlpha(1f);
            // Resets the translation and scale a page may still carry from being in (0,1].
            view.setTranslationX(0f);
            view.setScaleX(1f);
            view.setScaleY(1f);
        } else if (pivot <= 1f) { // (0,1]
            //fade the page relative to its position
            view.setAlpha(1-pivot);
            //counteract the default slide transition
            view.setTranslationX(pageWidth * -pivot);
            //scale the page down (between MIN_SCALE and 1)
            float scaleFactor = MIN_SCALE + (1 - MIN_SCALE) * (1 - Math.abs(pivot));
            // A pivot of 0.5 gives 0.75 + 0.25 * 0.5 = 0.875.
            view.setScaleX(scaleFactor);
            view.setScaleY(scaleFactor);

        }else { // (1,+Infinity]
            // This page is way off-screen to the right.
            view.setAlpha(0f);
        }
    }

}
