/*
 * Binds CustomActiveDialog's views for ButterKnife: it looks up tvDetail and the submit button and
 * routes submit clicks through a debouncing listener to click. unbind clears both. The required
 * lookups throw if a view is missing, and a second unbind throws IllegalStateException.
 */
package com.syrorio.raz.customview.dialog;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrorio.raz.R;

public class CustomActiveDialog_ViewBinding implements Unbinder {
    private CustomActiveDialog target;

    private View submitView;

    @UiThread
    public CustomActiveDialog_ViewBinding(CustomActiveDialog target) {
        // Searches from the window's decor view, so it must run after the content view is set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CustomActiveDialog_ViewBinding(final CustomActiveDialog target, View source) {
        this.target = target;

        View view;
        target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tvDetail, "field 'tvDetail'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btnSubmit, "method 'click'");
        submitView = view;
        // DebouncingOnClickListener drops further clicks that arrive in quick succession.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.click(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CustomActiveDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes any later unbind fail the null check above.
        this.target = null;

        target.tvDetail = null;

        submitView.setOnClickListener(null);
        submitView = null;
    }
}
