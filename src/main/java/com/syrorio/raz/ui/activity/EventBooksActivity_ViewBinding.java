/*
 * Binds EventBooksActivity's indicator list to rvIndicator, on top of the title and list views
 * bound by the base binding. unbind clears this field first and then lets the base binding clear
 * its own.
 */
package com.syrorio.raz.ui.activity;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.syrorio.raz.R;

public class EventBooksActivity_ViewBinding extends BaseTitleRecycleActivity_ViewBinding {
    private EventBooksActivity target;

    @UiThread
    public EventBooksActivity_ViewBinding(EventBooksActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public EventBooksActivity_ViewBinding(EventBooksActivity target, View source) {
        super(target, source);

        this.target = target;

        target.rvIndicator = Utils.findRequiredViewAsType(source, R.id.rvIndicator, "field 'rvIndicator'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        EventBooksActivity target = this.target;
        // A second unbind throws, because target is cleared on the first.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rvIndicator = null;

        super.unbind();
    }
}
