/*
 * Adds the level text view to the bindings the title-and-list base class already makes for
 * SubjectSearchActivity. unbind clears it before the base class clears its own.
 */
package com.syrorio.raz.ui.activity;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.syrorio.raz.R;

public class SubjectSearchActivity_ViewBinding extends BaseTitleRecycleActivity_ViewBinding {
  private SubjectSearchActivity target;

  @UiThread
  public SubjectSearchActivity_ViewBinding(SubjectSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubjectSearchActivity_ViewBinding(SubjectSearchActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tvLevel, "field 'tvLevel'", TextView.class);
  }

  @Override
  public void unbind() {
    SubjectSearchActivity target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tvLevel = null;

    super.unbind();
  }
}
