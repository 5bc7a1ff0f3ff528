/*
 * Binds BaseTitleRecycleActivity's content layout and LRecyclerView after the base binding has
 * bound its own fields. On unbind it clears its own fields first and then calls super.unbind.
 */
package com.syrorio.raz.ui.activity;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.syrorio.raz.R;
import com.syrorio.raz.customview.LRecyclerView.view.LRecyclerView;

public class BaseTitleRecycleActivity_ViewBinding extends BaseActivity_ViewBinding {
  private BaseTitleRecycleActivity target;

  @UiThread
  public BaseTitleRecycleActivity_ViewBinding(BaseTitleRecycleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseTitleRecycleActivity_ViewBinding(BaseTitleRecycleActivity target, View source) {
    super(target, source);
    this.target = target;

    // The optional lookup leaves a field null when the layout lacks that id, which is why the
    // activity null-checks both fields.
    target.llRecycleViewContent = Utils.findOptionalViewAsType(source, R.id.rlRecycleViewContent, "field 'llRecycleViewContent'", LinearLayout.class);
    target.lRecyclerView = Utils.findOptionalViewAsType(source, R.id.lRecyclerView, "field 'lRecyclerView'", LRecyclerView.class);
  }

  @Override
  public void unbind() {
    BaseTitleRecycleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llRecycleViewContent = null;
    target.lRecyclerView = null;

    super.unbind();
  }
}
