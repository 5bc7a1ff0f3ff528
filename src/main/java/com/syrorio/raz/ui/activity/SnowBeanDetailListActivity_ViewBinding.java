/*
 * Binds llContent and tvGrowthValue of SnowBeanDetailListActivity by id after the superclass binds
 * its own views, and clears both in unbind, which throws if called a second time.
 */
package com.syrorio.raz.ui.activity;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.syrorio.raz.R;

public class SnowBeanDetailListActivity_ViewBinding extends BaseTitleRecycleActivity_ViewBinding {
  private SnowBeanDetailListActivity target;

  @UiThread
  public SnowBeanDetailListActivity_ViewBinding(SnowBeanDetailListActivity target) {
    // Without an explicit root, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SnowBeanDetailListActivity_ViewBinding(SnowBeanDetailListActivity target, View source) {
    super(target, source);

    this.target = target;

    target.llContent = Utils.findRequiredViewAsType(source, R.id.llContent, "field 'llContent'", LinearLayout.class);
    target.tvGrowthValue = Utils.findRequiredViewAsType(source, R.id.tvGrowthValue, "field 'tvGrowthValue'", TextView.class);
  }

  @Override
  public void unbind() {
    SnowBeanDetailListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llContent = null;
    target.tvGrowthValue = null;

    super.unbind();
  }
}
