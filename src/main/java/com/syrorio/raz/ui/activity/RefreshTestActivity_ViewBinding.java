/*
 * Assigns RefreshTestActivity's refresh layout and list from the root view by id and clears them
 * again on unbind; there are no click handlers to set or remove.
 */
package com.syrorio.raz.ui.activity;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.syrorio.raz.R;

public class RefreshTestActivity_ViewBinding extends BaseActivity_ViewBinding {
    private RefreshTestActivity target;

    @UiThread
    public RefreshTestActivity_ViewBinding(RefreshTestActivity activity) {
        // Searches for views under the activity window's decor view.
        this(activity, activity.getWindow().getDecorView());
    }

    @Override
    public void unbind() {
        RefreshTestActivity target = this.target;
        // A second unbind is detected by the target already being null, and it throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.refreshLayout = null;
        target.recyclerView = null;

        // The parent binding clears its own views after these fields are cleared.
        super.unbind();
    }

    @UiThread
    public RefreshTestActivity_ViewBinding(RefreshTestActivity activity, View view) {
        super(activity, view);
        this.target = activity;

        activity.refreshLayout = Utils.findRequiredViewAsType(view, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        activity.recyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }
}
