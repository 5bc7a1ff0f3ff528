/*
 * Binds the login screen's views to LoginActivity and sends clicks on five of them to the
 * activity's single click(View) method. The constructor finds each view under the given root. It
 * writes four of them into the activity's fields and keeps the five clickable views here so that
 * unbind can detach their listeners. Each listener is a ButterKnife DebouncingOnClickListener, so
 * rapid repeat taps are dropped before they reach click(View). unbind clears the target first,
 * then the fields and listeners, and finally the base binding.
 */
package com.syrorio.raz.ui.activity;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrorio.raz.R;
import com.syrorio.raz.customview.ObservableScrollView;
import com.syrorio.raz.customview.PasswordEditText;
import com.syrorio.raz.customview.PhoneEditText;

public class LoginActivity_ViewBinding extends BaseActivity_ViewBinding {
  private LoginActivity target;

  private View tvLoginView;

  private View tvForgetView;

  private View tvLoginFAQView;

  private View tvVisitorView;

  private View tvUserRuleView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has another type, and the
    // quoted text names the field in that error.
    target.ivLoginBg = Utils.findRequiredViewAsType(source, R.id.ivLoginBg, "field 'ivLoginBg'", ImageView.class);
    target.scLogin = Utils.findRequiredViewAsType(source, R.id.scLogin, "field 'scLogin'", ObservableScrollView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", PhoneEditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.etPassword, "field 'etPassword'", PasswordEditText.class);
    // The clickable views are stored only in this binding, because the activity never receives
    // references to them; unbind needs them to remove the listeners.
    view = Utils.findRequiredView(source, R.id.tvLogin, "method 'click'");
    tvLoginView = view;
    // All five listeners call the same click(View), so the activity tells the buttons apart by the
    // view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvForget, "method 'click'");
    tvForgetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvLoginFAQ, "method 'click'");
    tvLoginFAQView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvVisitor, "method 'click'");
    tvVisitorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvUserRule, "method 'click'");
    tvUserRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // Clearing target before anything else makes unbind one-shot, and a second call throws instead
    // of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLoginBg = null;
    target.scLogin = null;
    target.etPhone = null;
    target.etPassword = null;

    // Removing each listener drops the anonymous listener's captured reference to the activity,
    // not just this binding's reference to the view.
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    tvForgetView.setOnClickListener(null);
    tvForgetView = null;
    tvLoginFAQView.setOnClickListener(null);
    tvLoginFAQView = null;
    tvVisitorView.setOnClickListener(null);
    tvVisitorView = null;
    tvUserRuleView.setOnClickListener(null);
    tvUserRuleView = null;

    super.unbind();
  }
}
