/*
 * Looks up the activity's views by id, assigns them to its fields and routes clicks on the share,
 * enter and title-back views to its click method. The one-argument constructor searches from the
 * window's decor view. unbind undoes this: it nulls the fields, removes the listeners and then
 * lets the base binding clear its own.
 */
package com.syrorio.raz.ui.activity;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrorio.raz.R;
import com.syrorio.raz.customview.X5WebView;

public class EventWebActivity_ViewBinding extends BaseActivity_ViewBinding {
  private EventWebActivity target;

  private View viewShare;

  private View viewEnter;

  private View viewTitleBack;

  @UiThread
  public EventWebActivity_ViewBinding(EventWebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EventWebActivity_ViewBinding(final EventWebActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each lookup throws if the view is missing or of the wrong type, naming the field from the
    // description string.
    target.pbWebView = Utils.findRequiredViewAsType(source, R.id.pbWebView, "field 'pbWebView'", ProgressBar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", X5WebView.class);
    target.llButton = Utils.findRequiredViewAsType(source, R.id.llButton, "field 'llButton'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvShare, "field 'tvShare' and method 'click'");
    target.tvShare = Utils.castView(view, R.id.tvShare, "field 'tvShare'", TextView.class);
    viewShare = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap on share or
    // enter calls click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvEnter, "field 'tvEnter' and method 'click'");
    target.tvEnter = Utils.castView(view, R.id.tvEnter, "field 'tvEnter'", TextView.class);
    viewEnter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    // ivTitleBack is not stored on the activity; its view is kept only so unbind can detach the
    // listener.
    view = Utils.findRequiredView(source, R.id.ivTitleBack, "method 'click'");
    viewTitleBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  public void unbind() {
    EventWebActivity target = this.target;
    // The null target doubles as the unbound flag, so a second unbind throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pbWebView = null;
    target.webView = null;
    target.llButton = null;
    target.tvShare = null;
    target.tvEnter = null;

    viewShare.setOnClickListener(null);
    viewShare = null;
    viewEnter.setOnClickListener(null);
    viewEnter = null;
    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;

    super.unbind();
  }
}
