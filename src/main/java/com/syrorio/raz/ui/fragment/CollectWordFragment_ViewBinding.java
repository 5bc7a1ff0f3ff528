/*
 * Connects CollectWordFragment's llContent and tvWordCount fields to views looked up in the
 * inflated layout, after the base binding has handled the inherited fields. unbind nulls both
 * fields and then the base bindings, and throws if it is called a second time.
 */
package com.syrorio.raz.ui.fragment;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.syrorio.raz.R;

public class CollectWordFragment_ViewBinding extends BaseLRecycleViewFragment_ViewBinding {
  private CollectWordFragment target;

  @UiThread
  public CollectWordFragment_ViewBinding(CollectWordFragment target, View source) {
    super(target, source);

    this.target = target;

    target.llContent = Utils.findRequiredViewAsType(source, R.id.llContent, "field 'llContent'", LinearLayout.class);
    target.tvWordCount = Utils.findRequiredViewAsType(source, R.id.tvWordCount, "field 'tvWordCount'", TextView.class);
  }

  @Override
  public void unbind() {
    CollectWordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llContent = null;
    target.tvWordCount = null;

    super.unbind();
  }
}
