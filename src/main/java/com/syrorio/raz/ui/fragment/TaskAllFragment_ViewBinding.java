/*
 * Connects six views from the inflated layout to the task fragment's fields by id, after the base
 * class binds its own views. Each lookup is required and cast to the field's type. unbind nulls
 * those fields before the base unbinding runs.
 */
package com.syrorio.raz.ui.fragment;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.syrorio.raz.R;
import com.syrorio.raz.customview.LRecyclerView.view.LRecyclerView;

public class TaskAllFragment_ViewBinding extends BaseLRecycleViewFragment_ViewBinding {
    private TaskAllFragment target;

    @UiThread
    public TaskAllFragment_ViewBinding(TaskAllFragment target, View source) {
        super(target, source);
        this.target = target;

        target.llTaskAll = Utils.findRequiredViewAsType(source, R.id.llTaskAll, "field 'llTaskAll'", LinearLayout.class);
        target.lrvTaskAll = Utils.findRequiredViewAsType(source, R.id.lrvTaskAll, "field 'lrvTaskAll'", LRecyclerView.class);
        target.llTaskFinished = Utils.findRequiredViewAsType(source, R.id.llTaskFinished, "field 'llTaskFinished'", LinearLayout.class);
        target.lrvTaskFinished = Utils.findRequiredViewAsType(source, R.id.lrvTaskFinished, "field 'lrvTaskFinished'", LRecyclerView.class);
        target.llTaskUnFinished = Utils.findRequiredViewAsType(source, R.id.llTaskUnFinished, "field 'llTaskUnFinished'", LinearLayout.class);
        target.lrvTaskUnFinished = Utils.findRequiredViewAsType(source, R.id.lrvTaskUnFinished, "field 'lrvTaskUnFinished'", LRecyclerView.class);
    }

    @Override
    public void unbind() {
        TaskAllFragment target = this.target;
        // A second call finds the target already cleared and throws, so unbind can succeed only
        // once per binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llTaskAll = null;
        target.lrvTaskAll = null;
        target.llTaskFinished = null;
        target.lrvTaskFinished = null;
        target.llTaskUnFinished = null;
        target.lrvTaskUnFinished = null;

        super.unbind();
    }
}
