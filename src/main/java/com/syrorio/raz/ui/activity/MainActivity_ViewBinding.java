/*
 * Looks up MainActivity's six views under a root view and stores them in the activity's fields,
 * then clears them again in unbind. No listeners are attached here, because MainActivity sets its
 * own radio-group listener. unbind clears its target before the fields, so it runs only once.
 */
package com.syrorio.raz.ui.activity;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.internal.Utils;

import com.syrorio.raz.R;
import com.syrorio.raz.customview.UnreadRadioButton;
import com.syrorio.raz.customview.viewpager.ViewPagerNoScroll;

public class MainActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // The decor view as root lets every id be searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    super(target, source);

    this.target = target;

    // A missing id or a view of the wrong type makes findRequiredViewAsType throw, naming the
    // field in the message.
    target.rbBooks = Utils.findRequiredViewAsType(source, R.id.rbBooks, "field 'rbBooks'", UnreadRadioButton.class);
    target.rbMyMission = Utils.findRequiredViewAsType(source, R.id.rbMyMission, "field 'rbMyMission'", UnreadRadioButton.class);
    target.rbMy = Utils.findRequiredViewAsType(source, R.id.rbMy, "field 'rbMy'", UnreadRadioButton.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPagerNoScroll.class);
    target.rbMainNav = Utils.findRequiredViewAsType(source, R.id.rbMainNav, "field 'rbMainNav'", RadioGroup.class);
    target.rbTask = Utils.findRequiredViewAsType(source, R.id.rbTask, "field 'rbTask'", UnreadRadioButton.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws here, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbBooks = null;
    target.rbMyMission = null;
    target.rbMy = null;
    target.viewPager = null;
    target.rbMainNav = null;
    target.rbTask = null;

    super.unbind();
  }
}
