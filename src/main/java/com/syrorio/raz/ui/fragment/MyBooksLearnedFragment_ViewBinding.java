/*
 * Looks up the view with id rlRecycleViewContent in the inflated layout and stores it in
 * MyBooksLearnedFragment.llRecycleViewContent after the base binding has run. unbind clears that
 * field first and then the base bindings.
 */
package com.syrorio.raz.ui.fragment;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.syrorio.raz.R;

public class MyBooksLearnedFragment_ViewBinding extends BaseLRecycleViewFragment_ViewBinding {
  private MyBooksLearnedFragment target;

  @UiThread
  public MyBooksLearnedFragment_ViewBinding(MyBooksLearnedFragment target, View view) {
    super(target, view);
    this.target = target;

    target.llRecycleViewContent = Utils.findRequiredViewAsType(view, R.id.rlRecycleViewContent, "field 'llRecycleViewContent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyBooksLearnedFragment target = this.target;
    // target is set to null on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llRecycleViewContent = null;

    super.unbind();
  }
}
