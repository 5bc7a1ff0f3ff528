/*
 * Binds WebActivity's four layout views to its fields and routes taps on the back icon and the
 * right-hand wrapper to target.click through debouncing listeners. The superclass binding runs
 * first, so the shared title views are bound as well. unbind() reverses this, clearing the fields
 * and listeners so the activity's views aren't held.
 */
package com.syrorio.raz.ui.activity;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrorio.raz.R;
import com.syrorio.raz.customview.X5WebView;

public class WebActivity_ViewBinding extends BaseActivity_ViewBinding {
  private WebActivity target;

  private View ivTitleBackView;

  private View llRightWrapperView;

  @UiThread
  public WebActivity_ViewBinding(WebActivity target) {
    // With no source view given, views are looked up from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebActivity_ViewBinding(final WebActivity target, View source) {
    super(target, source);

    this.target = target;

    target.clRoot = Utils.findRequiredViewAsType(source, R.id.clRoot, "field 'clRoot'", ConstraintLayout.class);
    target.rlWebContainer = Utils.findRequiredViewAsType(source, R.id.rlWebContainer, "field 'rlWebContainer'", RelativeLayout.class);
    target.pbWebView = Utils.findRequiredViewAsType(source, R.id.pbWebView, "field 'pbWebView'", ProgressBar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", X5WebView.class);
    // The clicked views are kept in fields so unbind can remove their listeners.
    View view;
    view = Utils.findRequiredView(source, R.id.ivTitleBack, "method 'click'");
    ivTitleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llRightWrapper, "method 'click'");
    llRightWrapperView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WebActivity target = this.target;
    // A second unbind fails here, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clRoot = null;
    target.rlWebContainer = null;
    target.pbWebView = null;
    target.webView = null;

    ivTitleBackView.setOnClickListener(null);
    ivTitleBackView = null;
    llRightWrapperView.setOnClickListener(null);
    llRightWrapperView = null;

    super.unbind();
  }
}
