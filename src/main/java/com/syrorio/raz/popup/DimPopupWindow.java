/*
 * Extends PopupWindow so that every show overload dims the window behind it at 0.5, and a flag
 * makes dismiss calls do nothing. dimBackground finds the popup's root view, which sits one level
 * higher from API 23 on, then rewrites that view's layout params through the WindowManager.
 */
package com.syrorio.raz.popup;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

public class DimPopupWindow extends PopupWindow {

    private Context context;
    /**
     * Has no setter, so every show dims at 0.5.
     */
    private float dimAmount = 0.5f;
    private boolean preventDismiss;

    public DimPopupWindow(Context context) {
        super(context);
        this.context = context;
        applyAnimation();
    }

    private void applyAnimation() {
        setAnimationStyle(android.R.style.Animation_Dialog);
    }

    @Override
    public void dismiss() {
        // While the flag is set, every dismiss call returns without closing the popup.
        if (preventDismiss) return;
        super.dismiss();
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        // Dimming must come after super.showAtLocation, because the container view and its layout
        // params exist only once the popup window has been added.
        dimBackground(dimAmount);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        super.showAsDropDown(anchor, xoff, yoff);
        dimBackground(dimAmount);
    }

    @TargetApi(19)
    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        super.showAsDropDown(anchor, xoff, yoff, gravity);
        dimBackground(dimAmount);
    }

    @Override
    public void showAsDropDown(View anchor) {
        super.showAsDropDown(anchor);
        dimBackground(dimAmount);
    }

    public void setPreventDismiss(boolean preventDismiss) {
        this.preventDismiss = preventDismiss;
    }

    private void dimBackground(float dimAmount) {
        final View container;
        if (Build.VERSION.SDK_INT >= 23) {
            // From API 23 the view that carries the window's LayoutParams is the content's
            // grandparent; on older versions it is the direct parent.
            container = (View) getContentView().getParent().getParent();
        } else {
            container = (View) getContentView().getParent();
        }
        final WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        final WindowManager.LayoutParams p = (WindowManager.LayoutParams) container.getLayoutParams();
        // Plain assignment replaces every flag already in p with the dim flag alone.
        p.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        p.dimAmount = dimAmount;
        wm.updateViewLayout(container, p);
    }

}
