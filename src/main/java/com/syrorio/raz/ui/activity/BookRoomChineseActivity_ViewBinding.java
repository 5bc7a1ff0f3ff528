/*
 * Adds the required category tab strip and pager to the base title-bar binding, and clears them
 * before the base unbind runs.
 */
package com.syrorio.raz.ui.activity;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;
import android.view.View;

import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.syrorio.raz.R;

public class BookRoomChineseActivity_ViewBinding extends BaseActivity_ViewBinding {
  private BookRoomChineseActivity target;

  @UiThread
  public BookRoomChineseActivity_ViewBinding(BookRoomChineseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BookRoomChineseActivity_ViewBinding(BookRoomChineseActivity target, View source) {
    super(target, source);

    this.target = target;

    // Required lookups: a layout without tabs or viewPager throws here, while onCreate is binding
    // and before initData runs.
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    BookRoomChineseActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulling target first makes a repeated unbind throw.
    this.target = null;

    target.tabs = null;
    target.viewPager = null;

    // The title-bar fields go last, after the page's own fields.
    super.unbind();
  }
}
