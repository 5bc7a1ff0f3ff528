/*
 * Binds ActiveActivity's views on top of the base title-bar binding, wires tvActive's debounced
 * click to target.click, and undoes both in unbind.
 */
package com.syrorio.raz.ui.activity;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrorio.raz.R;

public class ActiveActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ActiveActivity target;

  /**
   * Kept so unbind can detach the click listener; the target's tvActive field is cleared
   * separately.
   */
  private View viewActive;

  @UiThread
  public ActiveActivity_ViewBinding(ActiveActivity target) {
    // With no explicit root, views are looked up in the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActiveActivity_ViewBinding(final ActiveActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tvStudentName = Utils.findRequiredViewAsType(source, R.id.tvStudentName, "field 'tvStudentName'", TextView.class);
    target.tvReadNum = Utils.findRequiredViewAsType(source, R.id.tvReadNum, "field 'tvReadNum'", TextView.class);
    target.etActiveCode = Utils.findRequiredViewAsType(source, R.id.etActiveCode, "field 'etActiveCode'", EditText.class);
    // Required lookup: a layout without tvActive makes this throw, and the message names both the
    // field and the click method.
    view = Utils.findRequiredView(source, R.id.tvActive, "field 'tvActive' and method 'click'");
    target.tvActive = Utils.castView(view, R.id.tvActive, "field 'tvActive'", TextView.class);
    viewActive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ActiveActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target first makes a second unbind call fail fast instead of nulling the fields
    // twice.
    this.target = null;

    target.tvStudentName = null;
    target.tvReadNum = null;
    target.etActiveCode = null;
    target.tvActive = null;

    viewActive.setOnClickListener(null);
    viewActive = null;

    // The base fields are released last, the reverse of the constructor, which bound them first.
    super.unbind();
  }
}
