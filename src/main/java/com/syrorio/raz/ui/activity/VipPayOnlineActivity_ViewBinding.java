/*
 * ButterKnife binding for VipPayOnlineActivity. The constructor finds each view by id under
 * source, stores it in the activity's fields, and gives the five clickable views a
 * DebouncingOnClickListener that forwards to click. It keeps its own references to those five
 * views so unbind can detach their listeners. unbind clears the activity's fields and the
 * listeners, then defers to the base binding, and it may run only once.
 */
package com.syrorio.raz.ui.activity;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrorio.raz.R;

public class VipPayOnlineActivity_ViewBinding extends BaseActivity_ViewBinding {
  private VipPayOnlineActivity target;

  /**
   * Untyped copies of the clickable views, held only so unbind can remove their listeners after
   * the activity's fields are cleared.
   */
  private View aliPayView;
  private View wxPayView;
  private View agreementView;
  private View goAgreementView;
  private View payButtonView;

  @UiThread
  public VipPayOnlineActivity_ViewBinding(VipPayOnlineActivity target) {
    // Searches the window's decor view, so the activity's layout must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VipPayOnlineActivity_ViewBinding(final VipPayOnlineActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The required-view lookup throws IllegalStateException if the id is missing from the layout.
    // The quoted description goes into that message.
    target.payInfo = Utils.findRequiredViewAsType(source, R.id.infoContent, "field 'payInfo'", TextView.class);
    target.payMoney = Utils.findRequiredViewAsType(source, R.id.sumContent, "field 'payMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.aliPayLayout, "field 'aliPayLayout' and method 'click'");
    target.aliPayLayout = view;
    aliPayView = view;
    // ButterKnife's debouncing listener ignores further clicks on debounced views until its posted
    // re-enable runs, so a rapid double tap reaches click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.aliPaySelect = Utils.findRequiredViewAsType(source, R.id.aliPaySelect, "field 'aliPaySelect'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.wxPayLayout, "field 'wxPayLayout' and method 'click'");
    target.wxPayLayout = view;
    wxPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.wxPaySelect = Utils.findRequiredViewAsType(source, R.id.wxPaySelect, "field 'wxPaySelect'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.agreementCheck, "field 'agreementCheck' and method 'click'");
    // The view is looked up untyped and then cast, so the same object can be stored typed in the
    // activity and untyped for listener removal.
    target.agreementCheck = Utils.castView(view, R.id.agreementCheck, "field 'agreementCheck'", TextView.class);
    agreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.goAgreement, "field 'goAgreement' and method 'click'");
    target.goAgreement = Utils.castView(view, R.id.goAgreement, "field 'goAgreement'", TextView.class);
    goAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.payButton, "field 'payButton' and method 'click'");
    target.payButton = Utils.castView(view, R.id.payButton, "field 'payButton'", TextView.class);
    payButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  public void unbind() {
    VipPayOnlineActivity target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.payInfo = null;
    target.payMoney = null;
    target.aliPayLayout = null;
    target.aliPaySelect = null;
    target.wxPayLayout = null;
    target.wxPaySelect = null;
    target.agreementCheck = null;
    target.goAgreement = null;
    target.payButton = null;

    // Detaching the listeners drops the anonymous classes that reference the activity.
    aliPayView.setOnClickListener(null);
    aliPayView = null;
    wxPayView.setOnClickListener(null);
    wxPayView = null;
    agreementView.setOnClickListener(null);
    agreementView = null;
    goAgreementView.setOnClickListener(null);
    goAgreementView = null;
    payButtonView.setOnClickListener(null);
    payButtonView = null;

    // The base binding is unbound last, after this class's own fields are cleared.
    super.unbind();
  }
}
