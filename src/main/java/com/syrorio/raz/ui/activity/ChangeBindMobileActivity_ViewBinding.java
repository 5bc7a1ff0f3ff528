/*
 * Connects ChangeBindMobileActivity's phone label and its bind action to views in the activity's
 * window, and undoes both links on unbind.
 */
package com.syrorio.raz.ui.activity;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrorio.raz.R;

public class ChangeBindMobileActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ChangeBindMobileActivity target;

  private View bindMobileView;

  @UiThread
  public ChangeBindMobileActivity_ViewBinding(ChangeBindMobileActivity target) {
    // Uses the window's decor view as the root for the view lookups.
    this(target, target.getWindow().getDecorView());
  }

  @Override
  public void unbind() {
    ChangeBindMobileActivity target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPhone = null;

    // The click listener is removed and the stored view released, so that the view no longer
    // references the activity.
    bindMobileView.setOnClickListener(null);
    bindMobileView = null;

    super.unbind();
  }

  @UiThread
  public ChangeBindMobileActivity_ViewBinding(final ChangeBindMobileActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    // tvBindMobile is only a click source; it is kept in a field so that unbind can detach its
    // listener.
    view = Utils.findRequiredView(source, R.id.tvBindMobile, "method 'click'");
    bindMobileView = view;
    // The debouncing listener ignores rapid repeated taps and forwards a single one to click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }
}
