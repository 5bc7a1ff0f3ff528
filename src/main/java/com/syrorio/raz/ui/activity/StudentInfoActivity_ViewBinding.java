/*
 * Connects StudentInfoActivity to its layout. Eight fields are looked up by id, and the avatar,
 * sex, birthday and phone rows are wired so a click calls the activity's click method with the
 * tapped view. The row views are kept so unbind can remove their listeners before clearing all
 * fields. A second unbind throws.
 */
package com.syrorio.raz.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrorio.raz.R;

public class StudentInfoActivity_ViewBinding extends BaseActivity_ViewBinding {
  private StudentInfoActivity target;

  /**
   * Kept only for unbind, like the three row fields after it.
   */
  private View rlAvatarView;

  private View rlSexView;

  private View rlBirthdayView;

  private View rlPhoneView;

  @UiThread
  public StudentInfoActivity_ViewBinding(StudentInfoActivity target) {
    // Searches the window's decor view when no root is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StudentInfoActivity_ViewBinding(final StudentInfoActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each lookup throws with the quoted field name if the id is missing or the view has another
    // type.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvStudentNumber = Utils.findRequiredViewAsType(source, R.id.tvStudentNumber, "field 'tvStudentNumber'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tvSex, "field 'tvSex'", TextView.class);
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tvBirthday, "field 'tvBirthday'", TextView.class);
    target.tvSchool = Utils.findRequiredViewAsType(source, R.id.tvSchool, "field 'tvSchool'", TextView.class);
    target.tvClass = Utils.findRequiredViewAsType(source, R.id.tvClass, "field 'tvClass'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    // The method description is used in the error raised when this row is absent from the layout.
    view = Utils.findRequiredView(source, R.id.rlAvatar, "method 'click'");
    rlAvatarView = view;
    // The debouncing listener drops a repeat click that arrives before it has re-enabled itself,
    // so a fast double tap opens one dialog or picker, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlSex, "method 'click'");
    rlSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlBirthday, "method 'click'");
    rlBirthdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlPhone, "method 'click'");
    rlPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StudentInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first turns any repeat unbind into the exception above.
    this.target = null;

    target.ivAvatar = null;
    target.tvName = null;
    target.tvStudentNumber = null;
    target.tvSex = null;
    target.tvBirthday = null;
    target.tvSchool = null;
    target.tvClass = null;
    target.tvPhone = null;

    // Listeners are detached before the row references are dropped, so taps stop reaching an
    // activity that is going away.
    rlAvatarView.setOnClickListener(null);
    rlAvatarView = null;
    rlSexView.setOnClickListener(null);
    rlSexView = null;
    rlBirthdayView.setOnClickListener(null);
    rlBirthdayView = null;
    rlPhoneView.setOnClickListener(null);
    rlPhoneView = null;

    // Base bindings are released last.
    super.unbind();
  }
}
