/*
 * Binds WordSummaryFragment's llContent on top of the bindings done by
 * BaseLRecycleViewFragment_ViewBinding, and clears it on unbind before the superclass clears its
 * own fields. A second unbind throws IllegalStateException because target is already null.
 */
package com.syrorio.raz.ui.fragment;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.syrorio.raz.R;

public class WordSummaryFragment_ViewBinding extends BaseLRecycleViewFragment_ViewBinding {
    private WordSummaryFragment target;

    @UiThread
    public WordSummaryFragment_ViewBinding(WordSummaryFragment target, View source) {
        super(target, source);

        this.target = target;

        target.llContent = Utils.findRequiredViewAsType(source, R.id.llContent, "field 'llContent'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        WordSummaryFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llContent = null;

        super.unbind();
    }
}
