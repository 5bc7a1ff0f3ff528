/*
 * Connects QuizCNResultActivity's fields and click handler to its layout. The constructor finds
 * the three views and both clickable views under a root view, failing if any is missing or has the
 * wrong type. It routes both clicks to the activity's single click method, which switches on the
 * view id. unbind clears all of this, and it may run only once per binding.
 */
package com.syrorio.raz.ui.activity;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrorio.raz.R;

public class QuizCNResultActivity_ViewBinding extends BaseActivity_ViewBinding {
    private QuizCNResultActivity target;

    private View resolutionView;
    private View backView;

    @UiThread
    public QuizCNResultActivity_ViewBinding(QuizCNResultActivity target) {
        // With no root view given, the activity window's decor view is searched, so every id must
        // exist anywhere in the activity's layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public QuizCNResultActivity_ViewBinding(final QuizCNResultActivity target, View source) {
        // The base class binds its own fields before this class binds the activity's.
        super(target, source);

        this.target = target;

        target.ivTitleImage = Utils.findRequiredViewAsType(source, R.id.ivTitleImage, "field 'ivTitleImage'", ImageView.class);
        target.tvBookName = Utils.findRequiredViewAsType(source, R.id.tvBookName, "field 'tvBookName'", TextView.class);
        target.rvResultGrid = Utils.findRequiredViewAsType(source, R.id.rvResultGrid, "field 'rvResultGrid'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tvResolution, "method 'click'");
        // The view is kept so that unbind can remove its listener later.
        resolutionView = view;
        // ButterKnife's debouncing listener ignores repeat clicks that arrive in quick succession,
        // so one tap cannot open the quiz screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.click(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvBack, "method 'click'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.click(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        QuizCNResultActivity target = this.target;
        // A null target marks an already unbound instance, so a second unbind fails fast instead
        // of clearing fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivTitleImage = null;
        target.tvBookName = null;
        target.rvResultGrid = null;

        resolutionView.setOnClickListener(null);
        resolutionView = null;
        backView.setOnClickListener(null);
        backView = null;

        // The base bindings are cleared last, mirroring the constructor's order.
        super.unbind();
    }
}
