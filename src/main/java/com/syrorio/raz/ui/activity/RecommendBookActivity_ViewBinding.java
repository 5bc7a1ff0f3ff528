/*
 * Binds RecommendBookActivity's pager and tab strip to its fields by id. It also hooks the back
 * and search views to activity.click through debouncing listeners. unbind nulls the fields and
 * removes both listeners, then lets the parent binding clear its own views.
 */
package com.syrorio.raz.ui.activity;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrorio.raz.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class RecommendBookActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Cleared by unbind; a null value means the bindings are already gone.
     */
    private RecommendBookActivity target;
    private View backView;
    private View searchView;

    @UiThread
    public RecommendBookActivity_ViewBinding(RecommendBookActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    @Override
    public void unbind() {
        RecommendBookActivity target = this.target;
        // Calling unbind a second time throws rather than touching released views.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.viewPager = null;
        target.pageTab = null;

        // Removing the listeners stops the views from holding the activity through activity.click.
        backView.setOnClickListener(null);
        backView = null;
        searchView.setOnClickListener(null);
        searchView = null;

        super.unbind();
    }

    @UiThread
    public RecommendBookActivity_ViewBinding(final RecommendBookActivity activity, View view) {
        super(activity, view);
        this.target = activity;

        activity.viewPager = Utils.findRequiredViewAsType(view, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        activity.pageTab = Utils.findRequiredViewAsType(view, R.id.pageTab, "field 'pageTab'", MagicIndicator.class);

        // img_back and tv_search have no fields; they are looked up only so a click handler can be
        // attached.
        View viewholder = Utils.findRequiredView(view, R.id.img_back, "method 'click'");
        this.backView = viewholder;
        viewholder.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View View) {
                activity.click(View);
            }
        });

        viewholder = Utils.findRequiredView(view, R.id.tv_search, "method 'click'");
        this.searchView = viewholder;
        viewholder.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View View) {
                activity.click(View);
            }
        });
    }
}
