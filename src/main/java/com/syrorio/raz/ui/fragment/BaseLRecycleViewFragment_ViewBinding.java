/*
 * Adds the optional list and content-container lookups on top of the base binding, leaving each
 * null when the layout lacks its id.
 */
package com.syrorio.raz.ui.fragment;

import androidx.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;

import butterknife.internal.Utils;

import com.syrorio.raz.R;
import com.syrorio.raz.customview.LRecyclerView.view.LRecyclerView;

public class BaseLRecycleViewFragment_ViewBinding extends BaseFragment_ViewBinding {
  private BaseLRecycleViewFragment target;

  @UiThread
  public BaseLRecycleViewFragment_ViewBinding(BaseLRecycleViewFragment target, View source) {
    // The super call binds statusBarHolder first.
    super(target, source);

    this.target = target;

    target.lRecyclerView = Utils.findOptionalViewAsType(source, R.id.lRecyclerView, "field 'lRecyclerView'", LRecyclerView.class);
    target.rlRecycleViewContent = Utils.findOptionalViewAsType(source, R.id.rlRecycleViewContent, "field 'rlRecycleViewContent'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    BaseLRecycleViewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lRecyclerView = null;
    target.rlRecycleViewContent = null;

    // Own fields are cleared and the own target checked before the base unbind runs, so a second
    // call throws here.
    super.unbind();
  }
}
