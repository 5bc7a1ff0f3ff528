/*
 * Binds the views of MyBookRoomActivity by id into its fields and wires the back image's click to
 * its click method; unbind reverses both.
 */
package com.syrorio.raz.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrorio.raz.R;
import com.syrorio.raz.customview.viewpager.ViewPagerNoScroll;

public class MyBookRoomActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MyBookRoomActivity target;
  private View imgBackView;

  public MyBookRoomActivity_ViewBinding(final MyBookRoomActivity target, View source) {
    super(target, source);
    this.target = target;

    // Each required lookup throws if the id is missing from the layout or the view has another
    // type, so layout ids and field types must stay in step.
    target.rgCourseFm = Utils.findRequiredViewAsType(source, R.id.rgCourse, "field 'rgCourseFm'", RadioGroup.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPagerNoScroll.class);
    target.rbUnfinished = Utils.findRequiredViewAsType(source, R.id.rbUnfinished, "field 'rbUnfinished'", RadioButton.class);
    target.rbFinished = Utils.findRequiredViewAsType(source, R.id.rbFinished, "field 'rbFinished'", RadioButton.class);
    View view;
    view = Utils.findRequiredView(source, R.id.imgBack, "field 'imgBack' and method 'click'");
    target.imgBack = Utils.castView(view, R.id.imgBack, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a burst of taps
    // calls finish only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click();
      }
    });
  }

  @Override
  public void unbind() {
    MyBookRoomActivity target = this.target;

    // Fields are cleared after the parent unbinds, and the click listener is removed so the view
    // no longer refers back to the activity.
    super.unbind();
    target.rgCourseFm = null;
    target.viewPager = null;
    target.rbUnfinished = null;
    target.rbFinished = null;
    target.imgBack = null;

    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
