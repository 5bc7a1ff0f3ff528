/*
 * Sets statusBarHolder from the view by id, null when absent, and clears it on unbind, throwing if
 * the bindings were already cleared.
 */
package com.syrorio.raz.ui.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;

import com.syrorio.raz.R;

public class BaseFragment_ViewBinding implements Unbinder {
  private BaseFragment target;

  @UiThread
  public BaseFragment_ViewBinding(BaseFragment target, View source) {
    this.target = target;

    target.statusBarHolder = source.findViewById(R.id.statusBarHolder);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail the check above.
    this.target = null;

    target.statusBarHolder = null;
  }
}
