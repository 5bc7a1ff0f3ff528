/*
 * ButterKnife binding for LearnRecordFragment: the constructor looks up the six views in the
 * inflated source and stores them in the fragment's fields, and unbind nulls them again, which is
 * why the fragment null-checks its views in late callbacks.
 */
package com.syrorio.raz.ui.fragment;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.syrorio.raz.R;

public class LearnRecordFragment_ViewBinding extends BaseFragment_ViewBinding {
    private LearnRecordFragment target;

    @UiThread
    public LearnRecordFragment_ViewBinding(LearnRecordFragment target, View source) {
        super(target, source);
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view is not of the given
        // class; the quoted text names the field in that error.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.tvEnBookNum = Utils.findRequiredViewAsType(source, R.id.tvEnBookNum, "field 'tvEnBookNum'", TextView.class);
        target.tvEnWordNum = Utils.findRequiredViewAsType(source, R.id.tvEnWordNum, "field 'tvEnWordNum'", TextView.class);
        target.tvReadScore = Utils.findRequiredViewAsType(source, R.id.tvReadScore, "field 'tvReadScore'", TextView.class);
        target.tvQuizRate = Utils.findRequiredViewAsType(source, R.id.tvQuizRate, "field 'tvQuizRate'", TextView.class);
        target.tvRate = Utils.findRequiredViewAsType(source, R.id.tvRate, "field 'tvRate'", TextView.class);
    }


    @Override
    public void unbind() {
        // A second unbind throws, since target is cleared on the first call.
        LearnRecordFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.recyclerView = null;
        target.tvEnBookNum = null;
        target.tvEnWordNum = null;
        target.tvReadScore = null;
        target.tvQuizRate = null;
        target.tvRate = null;
        super.unbind();
    }
}
