/*
 * Connects CompleteActivity's views by id to its fields, and routes clicks on five views to
 * CompleteActivity.click(View). Each clickable view is also kept here so that unbind can remove
 * its listener and clear every field it set. unbind may run only once.
 */
package com.syrorio.raz.ui.activity;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrorio.raz.R;

public class CompleteActivity_ViewBinding extends BaseActivity_ViewBinding {
    private CompleteActivity target;

    private View viewPhase;
    private View viewPhaseLayout;
    private View viewSchool;
    private View viewCommit;
    private View viewSelectSchool;

    @UiThread
    public CompleteActivity_ViewBinding(CompleteActivity target) {
        // Uses the window's decor view as the root in which all ids are looked up.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CompleteActivity_ViewBinding(final CompleteActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // findRequiredView fails when the id is absent from the layout. The description string
        // names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.tvSchool, "field 'tvSchool' and method 'click'");
        target.tvSchool = Utils.castView(view, R.id.tvSchool, "field 'tvSchool'", TextView.class);
        viewSchool = view;
        // DebouncingOnClickListener ignores clicks that arrive right after one it has just
        // handled, so a quick double tap does not submit twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvPhase, "field 'tvPhase' and method 'click'");
        target.tvPhase = Utils.castView(view, R.id.tvPhase, "field 'tvPhase'", TextView.class);
        viewPhase = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        // tvName and tvHint get fields but no click listener.
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rlPhase, "field 'rlPhase' and method 'click'");
        target.rlPhase = Utils.castView(view, R.id.rlPhase, "field 'rlPhase'", RelativeLayout.class);
        viewPhaseLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvCommit, "field 'tvCommit' and method 'click'");
        target.tvCommit = Utils.castView(view, R.id.tvCommit, "field 'tvCommit'", TextView.class);
        viewCommit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        target.tvHint = Utils.findRequiredViewAsType(source, R.id.tvHint, "field 'tvHint'", TextView.class);
        // rlSelectSchool has no field in the activity; only its click is wired, and the reference
        // kept here exists so unbind can clear it.
        view = Utils.findRequiredView(source, R.id.rlSelectSchool, "method 'click'");
        viewSelectSchool = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CompleteActivity target = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvSchool = null;
        target.tvPhase = null;
        target.tvName = null;
        target.rlPhase = null;
        target.tvCommit = null;
        target.tvHint = null;

        // Each stored view loses its listener so it no longer holds a reference to the activity.
        viewSchool.setOnClickListener(null);
        viewSchool = null;
        viewPhase.setOnClickListener(null);
        viewPhase = null;
        viewPhaseLayout.setOnClickListener(null);
        viewPhaseLayout = null;
        viewCommit.setOnClickListener(null);
        viewCommit = null;
        viewSelectSchool.setOnClickListener(null);
        viewSelectSchool = null;

        super.unbind();
    }
}
