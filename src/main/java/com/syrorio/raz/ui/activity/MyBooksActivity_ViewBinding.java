/*
 * Binds the MyBooksActivity's viewPager and pageTab fields to views found by id in a source view,
 * and clears them again on unbind, after which the parent binding clears its own fields.
 */
package com.syrorio.raz.ui.activity;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;
import android.view.View;

import butterknife.internal.Utils;

import com.syrorio.raz.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MyBooksActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MyBooksActivity target;

  @UiThread
  public MyBooksActivity_ViewBinding(MyBooksActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @Override
  public void unbind() {
    MyBooksActivity target = this.target;
    // A second unbind on the same binding throws, because target is nulled by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.pageTab = null;

    super.unbind();
  }

  @UiThread
  public MyBooksActivity_ViewBinding(MyBooksActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the named type, naming the
    // field in the error text.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.pageTab = Utils.findRequiredViewAsType(source, R.id.pageTab, "field 'pageTab'", MagicIndicator.class);
  }
}
