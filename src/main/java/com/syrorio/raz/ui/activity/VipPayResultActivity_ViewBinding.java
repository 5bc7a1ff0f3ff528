/*
 * ButterKnife binding for VipPayResultActivity. The constructor looks up the seven views by id and
 * stores them in the activity. Only exitButton gets a DebouncingOnClickListener, which forwards to
 * click. unbind nulls the activity's fields, detaches that listener, then defers to the base
 * binding.
 */
package com.syrorio.raz.ui.activity;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrorio.raz.R;

public class VipPayResultActivity_ViewBinding extends BaseActivity_ViewBinding {
  private VipPayResultActivity target;

  /**
   * Kept so unbind can remove the exit button's listener after the activity's field is cleared.
   */
  private View exitButtonView;

  @UiThread
  public VipPayResultActivity_ViewBinding(VipPayResultActivity target) {
    // Searches the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VipPayResultActivity_ViewBinding(final VipPayResultActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.resultIcon = Utils.findRequiredViewAsType(source, R.id.resultIcon, "field 'resultIcon'", ImageView.class);
    target.resultMessage = Utils.findRequiredViewAsType(source, R.id.resultMessage, "field 'resultMessage'", TextView.class);
    target.sumTitle = Utils.findRequiredViewAsType(source, R.id.sumTitle, "field 'sumTitle'", TextView.class);
    target.sumContent = Utils.findRequiredViewAsType(source, R.id.sumContent, "field 'sumContent'", TextView.class);
    target.deadlineTitle = Utils.findRequiredViewAsType(source, R.id.deadlineTitle, "field 'deadlineTitle'", TextView.class);
    target.deadline = Utils.findRequiredViewAsType(source, R.id.deadline, "field 'deadline'", TextView.class);
    // Throws IllegalStateException if the layout lacks this id. The same view is then cast for the
    // typed field.
    view = Utils.findRequiredView(source, R.id.exitButton, "field 'exitButton' and method 'click'");
    target.exitButton = Utils.castView(view, R.id.exitButton, "field 'exitButton'", TextView.class);
    exitButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  public void unbind() {
    VipPayResultActivity target = this.target;
    // Unbinding twice throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.resultIcon = null;
    target.resultMessage = null;
    target.sumTitle = null;
    target.sumContent = null;
    target.deadlineTitle = null;
    target.deadline = null;
    target.exitButton = null;

    // Removing the listener drops its reference to the activity.
    exitButtonView.setOnClickListener(null);
    exitButtonView = null;

    super.unbind();
  }
}
