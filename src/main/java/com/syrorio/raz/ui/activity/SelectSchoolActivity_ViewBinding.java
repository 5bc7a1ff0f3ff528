/*
 * Assigns the three views SelectSchoolActivity needs by looking them up by id in a root view, and
 * clears them again on unbind. Each lookup fails with an exception naming the field if the layout
 * lacks that id or the view has another type. A second call to unbind throws.
 */
package com.syrorio.raz.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.syrorio.raz.R;

public class SelectSchoolActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SelectSchoolActivity target;

  @UiThread
  public SelectSchoolActivity_ViewBinding(SelectSchoolActivity target) {
    // Without an explicit root, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectSchoolActivity_ViewBinding(final SelectSchoolActivity target, View source) {
    super(target, source);

    this.target = target;

    target.llContent = Utils.findRequiredViewAsType(source, R.id.llContent, "field 'llContent'", LinearLayout.class);
    target.etSearchSchool = Utils.findRequiredViewAsType(source, R.id.etSearchSchool, "field 'etSearchSchool'", EditText.class);
    target.rvSchool = Utils.findRequiredViewAsType(source, R.id.rvSchool, "field 'rvSchool'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SelectSchoolActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind hit the exception above.
    this.target = null;

    target.llContent = null;
    target.etSearchSchool = null;
    target.rvSchool = null;

    super.unbind();
  }
}
