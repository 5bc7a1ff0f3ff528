/*
 * Connects a CustomPlayer's ivPause and tvChose fields to views found under a source view, and
 * sends ivPause clicks to the player's onClick through a debouncing listener. unbind clears those
 * fields and the click listener, and it may run only once.
 */
package com.syrorio.raz.customview.player;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrorio.raz.R;

public class CustomPlayer_ViewBinding implements Unbinder {
    private CustomPlayer target;
    private View ivPauseView;

    @UiThread
    public CustomPlayer_ViewBinding(CustomPlayer target) {
        // Uses the player itself as the root to search for the views.
        this(target, target);
    }

    @UiThread
    public CustomPlayer_ViewBinding(final CustomPlayer target, View source) {
        this.target = target;

        View view;
        // Throws if the layout has no ivPause view, so a missing view fails at bind time.
        view = Utils.findRequiredView(source, R.id.ivPause, "field 'ivPause' and method 'onClick'");
        target.ivPause = Utils.castView(view, R.id.ivPause, "field 'ivPause'", ImageView.class);
        // Kept so unbind can detach the click listener after the field is nulled.
        ivPauseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.tvChose = Utils.findRequiredViewAsType(source, R.id.tvChose, "field 'tvChose'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CustomPlayer target = this.target;
        // A second unbind throws because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivPause = null;
        target.tvChose = null;

        ivPauseView.setOnClickListener(null);
        ivPauseView = null;
    }
}
