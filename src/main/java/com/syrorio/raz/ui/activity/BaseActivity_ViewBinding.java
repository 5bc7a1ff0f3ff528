/*
 * Binds the shared title bar and the status-bar placeholder for every BaseActivity. It uses
 * optional lookups, so layouts without these views leave the fields null. The back icon, when
 * present, calls goBack. Page bindings extend this class, calling this constructor first and this
 * unbind last.
 */
package com.syrorio.raz.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrorio.raz.R;

public class BaseActivity_ViewBinding implements Unbinder {
  private BaseActivity target;

  /**
   * Remembered apart from the target field so unbind can still detach the listener after the
   * fields are nulled.
   */
  private View ivTitleBackView;

  @UiThread
  public BaseActivity_ViewBinding(BaseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseActivity_ViewBinding(final BaseActivity target, View source) {
    this.target = target;

    // Plain findViewById returns null for an absent id instead of throwing the way required
    // lookups do.
    target.rlCommonTitle = source.findViewById(R.id.rlCommonTitle);
    target.ivTitleBack = Utils.findOptionalViewAsType(source, R.id.ivTitleBack, "field 'ivTitleBack'", ImageView.class);
    target.tvTitleLeft = Utils.findOptionalViewAsType(source, R.id.tvTitleLeft, "field 'tvTitleLeft'", TextView.class);
    target.tvTitleTitle = Utils.findOptionalViewAsType(source, R.id.tvTitleTitle, "field 'tvTitleTitle'", TextView.class);
    target.tvTitleRight = Utils.findOptionalViewAsType(source, R.id.tvTitleRight, "field 'tvTitleRight'", TextView.class);
    target.ivRightIcon = Utils.findOptionalViewAsType(source, R.id.ivRightIcon, "field 'ivRightIcon'", ImageView.class);
    target.bottomLine = source.findViewById(R.id.bottomLine);
    target.statusBarHolder = source.findViewById(R.id.statusBarHolder);
    ivTitleBackView = target.ivTitleBack;
    if (ivTitleBackView != null) {
      // goBack finishes the activity unless a page overrides it.
      ivTitleBackView.setOnClickListener(v -> target.goBack());
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseActivity target = this.target;
    // A second unbind throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    if (ivTitleBackView != null) {
      ivTitleBackView.setOnClickListener(null);
      ivTitleBackView = null;
    }
    target.rlCommonTitle = null;
    target.ivTitleBack = null;
    target.tvTitleLeft = null;
    target.tvTitleTitle = null;
    target.tvTitleRight = null;
    target.ivRightIcon = null;
    target.bottomLine = null;
    target.statusBarHolder = null;
  }
}
