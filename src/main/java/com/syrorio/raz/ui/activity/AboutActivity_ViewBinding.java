/*
 * Wires AboutActivity's views when the binding is constructed. The base binding runs first, then
 * this class finds the version TextView and the two clickable views in the source tree. Each
 * clickable view gets a debouncing listener that forwards to the activity's click method. Those
 * views are kept in fields so unbind can detach their listeners. unbind clears this class's
 * references before delegating to the base, and a second unbind call throws.
 */
package com.syrorio.raz.ui.activity;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrorio.raz.R;

public class AboutActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AboutActivity target2;

  private View phoneView;

  private View userRuleView;

  @UiThread
  public AboutActivity_ViewBinding(AboutActivity AboutActivity) {
    // The activity form of the constructor uses the window's decor view as the root for every
    // lookup.
    this(AboutActivity, AboutActivity.getWindow().getDecorView());
  }

  @Override
  public void unbind() {
    AboutActivity target2 = this.target2;
    // A null target means the bindings were already released, so unbind can succeed only once.
    if (target2 == null) throw new IllegalStateException("Bindings already cleared.");
    this.target2 = null;

    target2.tvVersion = null;

    phoneView.setOnClickListener(null);
    phoneView = null;
    userRuleView.setOnClickListener(null);
    userRuleView = null;

    super.unbind();
  }

  @UiThread
  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    super(target, source);

    this.target2 = target;

    // Each findRequired lookup throws if the layout lacks the id, and the description string names
    // the field or method in that error.
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tvVersion, "field 'tvVersion'", TextView.class);
    View    view    = Utils.findRequiredView(source, R.id.tvPhone, "method 'click'");
    phoneView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has run again, so a
    // rapid double tap reaches click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvUserRule, "method 'click'");
    userRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View v) {
        target.click(v);
      }
    });
  }
}
