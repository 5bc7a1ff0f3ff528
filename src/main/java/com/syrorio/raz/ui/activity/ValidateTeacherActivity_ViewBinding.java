/*
 * ButterKnife binding for ValidateTeacherActivity: the constructor finds the phone field and the
 * Next button under the given root view and sends Next taps through a debouncing listener to
 * click(). unbind clears those fields and the listener, then hands over to the base binding.
 */
package com.syrorio.raz.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrorio.raz.R;

public class ValidateTeacherActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ValidateTeacherActivity target;

  private View tvNextView;

  @UiThread
  public ValidateTeacherActivity_ViewBinding(ValidateTeacherActivity target) {
    // The one-argument form binds against the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ValidateTeacherActivity_ViewBinding(final ValidateTeacherActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.etTeacherPhone = Utils.findRequiredViewAsType(source, R.id.etTeacherPhone, "field 'etTeacherPhone'", EditText.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tvNext, "field 'tvNext'", TextView.class);
    // The same Next view is looked up again as a plain View and kept in tvNextView so that unbind
    // can remove its listener.
    view = Utils.findRequiredView(source, R.id.tvNext, "method 'click'");
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ValidateTeacherActivity target = this.target;
    // A second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etTeacherPhone = null;
    target.tvNext = null;

    // Removing the listener drops the listener's reference to the activity.
    tvNextView.setOnClickListener(null);
    tvNextView = null;

    super.unbind();
  }
}
