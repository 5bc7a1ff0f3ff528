/*
 * Connects RegisterActivity's fields and click handler to its layout. The constructor looks up
 * each required view by id, casts it to the field's type and stores it, and wires tvValidate,
 * tvTitleRight and tvUserRule to target.click through debouncing listeners. The three clickable
 * views are kept so unbind can remove their listeners. unbind clears every field it set and may
 * run only once.
 */
package com.syrorio.raz.ui.activity;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrorio.raz.R;
import com.syrorio.raz.customview.PasswordEditText;
import com.syrorio.raz.customview.PhoneEditText;

public class RegisterActivity_ViewBinding extends BaseActivity_ViewBinding {
  private RegisterActivity target;

  private View userRuleView;

  private View validateView;

  private View titleRightView;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Uses the window's decor view as the search root, so lookups cover the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", PhoneEditText.class);
    target.etValidate = Utils.findRequiredViewAsType(source, R.id.etValidate, "field 'etValidate'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.etPassword, "field 'etPassword'", PasswordEditText.class);
    target.etVisitor = Utils.findRequiredViewAsType(source, R.id.etVisitor, "field 'etVisitor'", PhoneEditText.class);
    // tvValidate is both a field and a click source, so it is found once as a View, cast for the
    // field, and reused for the listener.
    view = Utils.findRequiredView(source, R.id.tvValidate, "field 'tvValidate' and method 'click'");
    target.tvValidate = Utils.castView(view, R.id.tvValidate, "field 'tvValidate'", TextView.class);
    validateView = view;
    // Debouncing drops rapid repeat taps before they reach click, which matters for the code
    // request and the submit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.cb = Utils.findRequiredViewAsType(source, R.id.cb, "field 'cb'", CheckBox.class);
    // Only a click source here; no field is assigned for tvTitleRight in this class.
    view = Utils.findRequiredView(source, R.id.tvTitleRight, "method 'click'");
    titleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvUserRule, "method 'click'");
    userRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // A second call throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etValidate = null;
    target.etPassword = null;
    target.etVisitor = null;
    target.tvValidate = null;
    target.cb = null;

    // Removing the listeners drops the anonymous classes' reference to the activity.
    validateView.setOnClickListener(null);
    validateView = null;
    titleRightView.setOnClickListener(null);
    titleRightView = null;
    userRuleView.setOnClickListener(null);
    userRuleView = null;

    super.unbind();
  }
}
