// Stand-in for NewbieGuide (com.app.hubert.guide, not served here): only what this app calls.
package com.app.hubert.guide.model;

import android.view.animation.Animation;

/** 一页引导：蒙层上显示的布局、点哪些视图关闭、进出动画。 */
public class GuidePage {

    private static final int DEFAULT_BACKGROUND_COLOR = 0xb2000000;

    private boolean everywhereCancelable = true;
    private int layoutResId;
    private int[] clickToDismissIds = new int[0];
    private Animation enterAnimation;
    private Animation exitAnimation;

    public static GuidePage newInstance() {
        return new GuidePage();
    }

    /** 点蒙层任意处是否关闭本页。 */
    public GuidePage setEverywhereCancelable(boolean everywhereCancelable) {
        this.everywhereCancelable = everywhereCancelable;
        return this;
    }

    /** @param id 布局里点了就关闭本页的视图 */
    public GuidePage setLayoutRes(int resId, int... id) {
        layoutResId = resId;
        clickToDismissIds = id == null ? new int[0] : id;
        return this;
    }

    public GuidePage setEnterAnimation(Animation enterAnimation) {
        this.enterAnimation = enterAnimation;
        return this;
    }

    public GuidePage setExitAnimation(Animation exitAnimation) {
        this.exitAnimation = exitAnimation;
        return this;
    }

    public boolean isEverywhereCancelable() {
        return everywhereCancelable;
    }

    public int getLayoutResId() {
        return layoutResId;
    }

    public int[] getClickToDismissIds() {
        return clickToDismissIds;
    }

    public int getBackgroundColor() {
        // This stub always gives the fixed dim color, while the library's page has a settable
        // background color.
        return DEFAULT_BACKGROUND_COLOR;
    }

    public Animation getEnterAnimation() {
        return enterAnimation;
    }

    public Animation getExitAnimation() {
        return exitAnimation;
    }
}
