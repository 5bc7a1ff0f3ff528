/*
 * Binds the download screen's pager, title text and tab strip from the given root into the
 * activity's fields, and clears them again in unbind. unbind throws if the bindings were already
 * cleared. The one-argument constructor uses the window's decor view as the root.
 */
package com.syrorio.raz.ui.activity;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.syrorio.raz.R;
import com.syrorio.raz.customview.viewpager.NoScrollViewPager;

public class DownLoadActivity_ViewBinding extends BaseActivity_ViewBinding {
    private DownLoadActivity target;

    @UiThread
    public DownLoadActivity_ViewBinding(DownLoadActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DownLoadActivity_ViewBinding(DownLoadActivity target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup throws if the id is missing or the view is not of the stated class.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", NoScrollViewPager.class);
        target.textTitle = Utils.findRequiredViewAsType(source, R.id.tvTitleTitle, "field 'textTitle'", TextView.class);
        target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", SlidingTabLayout.class);
    }

    @Override
    public void unbind() {
        DownLoadActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPager = null;
        target.textTitle = null;
        // These three fields are cleared before super.unbind runs.
        target.tabs = null;

        super.unbind();
    }
}
