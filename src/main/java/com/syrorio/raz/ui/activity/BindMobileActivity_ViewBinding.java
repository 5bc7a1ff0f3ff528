/*
 * Binds BindMobileActivity's two buttons, its phone field and its code field, and routes clicks on
 * both buttons to click(View), which switches on the view id. Every lookup is required, so a
 * missing id or a wrong view type fails at binding time with an exception naming the field. unbind
 * clears the fields and listeners once, then lets the base binding clear its own.
 */
package com.syrorio.raz.ui.activity;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrorio.raz.R;
import com.syrorio.raz.customview.PhoneEditText;

public class BindMobileActivity_ViewBinding extends BaseActivity_ViewBinding {
  private BindMobileActivity target;

  /**
   * The clickable views are kept so unbind can remove their listeners.
   */
  private View validateView;
  private View bindView;

  @UiThread
  public BindMobileActivity_ViewBinding(BindMobileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindMobileActivity_ViewBinding(final BindMobileActivity target, View source) {
    super(target, source);
    this.target = target;

    View view = Utils.findRequiredView(source, R.id.tvValidate, "field 'tvValidate' and method 'click'");
    target.tvValidate = Utils.castView(view, R.id.tvValidate, "field 'tvValidate'", TextView.class);
    validateView = view;
    // The debouncing listener drops a click that arrives right after another, so a fast double tap
    // does not run click twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvBindMobile, "field 'tvBindMobile' and method 'click'");
    target.tvBindMobile = Utils.castView(view, R.id.tvBindMobile, "field 'tvBindMobile'", TextView.class);
    bindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", PhoneEditText.class);
    target.etValidate = Utils.findRequiredViewAsType(source, R.id.etValidate, "field 'etValidate'", EditText.class);
  }

  @Override
  public void unbind() {
    BindMobileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvValidate = null;
    target.tvBindMobile = null;
    target.etPhone = null;
    target.etValidate = null;

    validateView.setOnClickListener(null);
    validateView = null;
    bindView.setOnClickListener(null);
    bindView = null;

    super.unbind();
  }
}
