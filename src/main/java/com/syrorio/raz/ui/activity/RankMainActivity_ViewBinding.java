/*
 * Connects RankMainActivity's views from the layout to its fields and routes their clicks to
 * activity.click, then undoes all of this on unbind. The constructor lets the parent binding run
 * first. It then finds each required view by id and assigns it to the matching activity field, and
 * installs a debouncing click listener on the three clickable views. unbind clears the fields and
 * the listeners, then hands over to the parent binding last.
 */
package com.syrorio.raz.ui.activity;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrorio.raz.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class RankMainActivity_ViewBinding extends BaseTitleRecycleActivity_ViewBinding {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    private RankMainActivity target;
    /**
     * These references are kept only so unbind can remove their click listeners.
     */
    private View llSubjectView;
    private View tvSubjectView;
    private View ivRightIconView;

    @UiThread
    public RankMainActivity_ViewBinding(RankMainActivity activity) {
        // Searches for views under the window's decor view.
        this(activity, activity.getWindow().getDecorView());
    }

    @Override
    public void unbind() {
        RankMainActivity target = this.target;
        // A second unbind throws instead of touching views that were already released.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.viewPager = null;
        target.pageTab = null;
        target.llSubject = null;
        target.rvSubjects = null;
        target.tvSubject = null;

        // Listeners are removed before the references are dropped, so the views stop holding the
        // activity through activity.click.
        llSubjectView.setOnClickListener(null);
        llSubjectView = null;
        tvSubjectView.setOnClickListener(null);
        tvSubjectView = null;
        ivRightIconView.setOnClickListener(null);
        ivRightIconView = null;

        super.unbind();
    }

    @UiThread
    public RankMainActivity_ViewBinding(final RankMainActivity activity, View view) {
        super(activity, view);
        this.target = activity;

        activity.viewPager = Utils.findRequiredViewAsType(view, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        activity.pageTab = Utils.findRequiredViewAsType(view, R.id.pageTab1, "field 'pageTab'", MagicIndicator.class);

        // llSubject is both a field and a click target, so it is looked up once as a plain View,
        // cast for the field and kept for listener removal.
        View viewholder = Utils.findRequiredView(view, R.id.llSubject, "field 'llSubject' and method 'click'");
        activity.llSubject = Utils.castView(viewholder, R.id.llSubject, "field 'llSubject'", LinearLayout.class);
        this.llSubjectView = viewholder;
        viewholder.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.click(v);
            }
        });

        activity.rvSubjects = Utils.findRequiredViewAsType(view, R.id.rvSubjects, "field 'rvSubjects'", RecyclerView.class);

        viewholder = Utils.findRequiredView(view, R.id.tvSubject, "field 'tvSubject' and method 'click'");
        activity.tvSubject = Utils.castView(viewholder, R.id.tvSubject, "field 'tvSubject'", TextView.class);
        this.tvSubjectView = viewholder;
        viewholder.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.click(v);
            }
        });

        // ivRightIcon is looked up only to attach the click handler; no field is assigned from it
        // here.
        viewholder = Utils.findRequiredView(view, R.id.ivRightIcon, "method 'click'");
        this.ivRightIconView = viewholder;
        viewholder.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.click(v);
            }
        });
    }
}
