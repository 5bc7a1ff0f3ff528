/*
 * Wires SubjectActivity's two tag containers into its fields and routes clicks on the cancel and
 * commit views to its onClick, after the base binding has run. unbind clears those fields,
 * detaches both click listeners and then lets the base class unbind.
 */
package com.syrorio.raz.ui.activity;

import androidx.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.lujun.androidtagview.TagContainerLayout;

import com.syrorio.raz.R;

public class SubjectActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SubjectActivity target;

  /**
   * Kept so that unbind can remove the click listeners set on these views.
   */
  private View cancelView;
  private View commitView;

  @UiThread
  public SubjectActivity_ViewBinding(SubjectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubjectActivity_ViewBinding(final SubjectActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tcDrawerLevel = Utils.findRequiredViewAsType(source, R.id.tcDrawerLevel, "field 'tcDrawerLevel'", TagContainerLayout.class);
    target.tcDrawer = Utils.findRequiredViewAsType(source, R.id.tcDrawer, "field 'tcDrawer'", TagContainerLayout.class);

    cancelView = Utils.findRequiredView(source, R.id.tvCancel, "method 'onClick'");
    // ButterKnife's DebouncingOnClickListener filters out rapid repeat clicks before calling
    // doClick, and both views share the same onClick, which tells them apart by id.
    cancelView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    commitView = Utils.findRequiredView(source, R.id.tvCommit, "method 'onClick'");
    commitView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SubjectActivity target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tcDrawerLevel = null;
    target.tcDrawer = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
    commitView.setOnClickListener(null);
    commitView = null;

    super.unbind();
  }
}
