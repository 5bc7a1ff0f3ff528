/*
 * Routes taps on the title bar's right view to FavoriteWordsActivity.click through a debounced
 * listener, on top of the views bound by the parent title and recycler binding. unbind detaches
 * that listener and then calls the parent, and it throws if it is called twice.
 */
package com.syrorio.raz.ui.activity;

import androidx.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrorio.raz.R;

public class FavoriteWordsActivity_ViewBinding extends BaseTitleRecycleActivity_ViewBinding {
    private FavoriteWordsActivity target;

    /**
     * Kept only so unbind can detach the listener; the activity reaches this view through its
     * inherited tvTitleRight field.
     */
    private View tvTitleRightView;

    @UiThread
    public FavoriteWordsActivity_ViewBinding(FavoriteWordsActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public FavoriteWordsActivity_ViewBinding(FavoriteWordsActivity target, View source) {
        super(target, source);

        this.target = target;

        // Looked up for the click handler only, so a layout without this id fails here.
        View tvTitleRightView = Utils.findRequiredView(source, R.id.tvTitleRight, "method 'click'");
        this.tvTitleRightView = tvTitleRightView;
        tvTitleRightView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.click(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        // A null target means unbind already ran, so a second call throws.
        if (this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;


        this.tvTitleRightView.setOnClickListener(null);
        this.tvTitleRightView = null;

        super.unbind();
    }
}
