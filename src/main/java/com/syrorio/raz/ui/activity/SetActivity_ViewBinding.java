/*
 * Connects SetActivity to its layout. Five fields are looked up by id and assigned, and five rows
 * are wired so a click calls the activity's click method with the tapped view. Each row view is
 * also kept in a field so unbind can remove its listener. unbind then clears all fields and
 * rejects a second call.
 */
package com.syrorio.raz.ui.activity;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kyleduo.switchbutton.SwitchButton;
import com.syrorio.raz.R;

public class SetActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SetActivity target;

  /**
   * Held only so unbind can detach the listener. The same applies to the four row fields below.
   */
  private View rlTiredCareView;

  private View rlClearCacheView;

  private View rlCheckUpdateView;

  private View rlPraiseView;

  private View rlAboutView;

  @UiThread
  public SetActivity_ViewBinding(SetActivity target) {
    // Uses the window's decor view as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetActivity_ViewBinding(final SetActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // A missing id or a view of the wrong type throws an exception naming the field, so the layout
    // and the fields must stay in step.
    target.sb4GDown = Utils.findRequiredViewAsType(source, R.id.sb4GDown, "field 'sb4GDown'", SwitchButton.class);
    target.sbBlueFilter = Utils.findRequiredViewAsType(source, R.id.sbBlueFilter, "field 'sbBlueFilter'", SwitchButton.class);
    target.tvTiredCare = Utils.findRequiredViewAsType(source, R.id.tvTiredCare, "field 'tvTiredCare'", TextView.class);
    target.tvCacheSize = Utils.findRequiredViewAsType(source, R.id.tvCacheSize, "field 'tvCacheSize'", TextView.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tvVersion, "field 'tvVersion'", TextView.class);
    // The description names the click method in the error raised if this row is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.rlTiredCare, "method 'click'");
    rlTiredCareView = view;
    // The debouncing listener drops a click that arrives before it has re-enabled itself, so a
    // quick double tap runs click once. Each row passes its own view, and click switches on that
    // view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlClearCache, "method 'click'");
    rlClearCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlCheckUpdate, "method 'click'");
    rlCheckUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlPraise, "method 'click'");
    rlPraiseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlAbout, "method 'click'");
    rlAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a second unbind throws instead of running on fields that are
    // already null.
    this.target = null;

    target.sb4GDown = null;
    target.sbBlueFilter = null;
    target.tvTiredCare = null;
    target.tvCacheSize = null;
    target.tvVersion = null;

    // Removing the listeners stops the rows from calling into an activity that is going away.
    rlTiredCareView.setOnClickListener(null);
    rlTiredCareView = null;
    rlClearCacheView.setOnClickListener(null);
    rlClearCacheView = null;
    rlCheckUpdateView.setOnClickListener(null);
    rlCheckUpdateView = null;
    rlPraiseView.setOnClickListener(null);
    rlPraiseView = null;
    rlAboutView.setOnClickListener(null);
    rlAboutView = null;

    // Base bindings are released last.
    super.unbind();
  }
}
