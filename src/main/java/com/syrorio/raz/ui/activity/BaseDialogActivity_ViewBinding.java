/*
 * Binds the two status bar holder views of a BaseDialogActivity from a root view, by default the
 * window's decor view, and clears them on unbind. A second unbind throws, because target is
 * already null by then.
 */
package com.syrorio.raz.ui.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;

import com.syrorio.raz.R;

public class BaseDialogActivity_ViewBinding implements Unbinder {
  private BaseDialogActivity target;

  @UiThread
  public BaseDialogActivity_ViewBinding(BaseDialogActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseDialogActivity_ViewBinding(BaseDialogActivity target, View source) {
    this.target = target;

    // findViewById leaves either field null when the layout lacks that id.
    target.statusBarHolderL = source.findViewById(R.id.statusBarHolderL);
    target.statusBarHolder = source.findViewById(R.id.statusBarHolder);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseDialogActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBarHolderL = null;
    target.statusBarHolder = null;
  }
}
