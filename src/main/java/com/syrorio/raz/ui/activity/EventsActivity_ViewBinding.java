/*
 * Binds the events screen's hint banner into EventsActivity and sends taps on its close button to
 * the activity's click method through a debounced listener. unbind clears the banner field and the
 * listener before calling the parent, and it throws if it is called a second time.
 */
package com.syrorio.raz.ui.activity;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrorio.raz.R;

public class EventsActivity_ViewBinding extends BaseTitleRecycleActivity_ViewBinding {
    private EventsActivity target;

    /**
     * Kept only so unbind can detach the close button's listener.
     */
    private View imgCloseButtonView;


    @UiThread
    public EventsActivity_ViewBinding(EventsActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public EventsActivity_ViewBinding(EventsActivity target, View source) {
        super(target, source);

        this.target = target;

        target.rlActiviteHint = Utils.findRequiredViewAsType(source, R.id.rlActiviteHint, "field 'rlActiviteHint'", RelativeLayout.class);
        // The close button is only a click source; no activity field holds it.
        View imgCloseButtonView = Utils.findRequiredView(source, R.id.imgCloseButton, "method 'click'");
        this.imgCloseButtonView = imgCloseButtonView;
        imgCloseButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.click(clickedView);
            }
        });
    }

    /**
     * The listener is detached so that a late tap cannot call click after rlActiviteHint has been
     * set to null.
     */
    @Override
    public void unbind() {
        EventsActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rlActiviteHint = null;

        imgCloseButtonView.setOnClickListener(null);
        imgCloseButtonView = null;

        super.unbind();
    }
}
