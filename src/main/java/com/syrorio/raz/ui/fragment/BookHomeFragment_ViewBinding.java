/*
 * Connects BookHomeFragment to its layout: it assigns the tab bar and pager fields and forwards
 * debounced search-icon clicks to onClick. unbind clears the fields and the listener and throws if
 * it is called twice.
 */
package com.syrorio.raz.ui.fragment;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrorio.raz.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class BookHomeFragment_ViewBinding extends BaseLRecycleViewFragment_ViewBinding {
  private BookHomeFragment target;

  /**
   * Kept only so unbind can remove the search icon's click listener.
   */
  private View searchClickView;

  @UiThread
  public BookHomeFragment_ViewBinding(final BookHomeFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.pageTab = Utils.findRequiredViewAsType(source, R.id.pageTab, "field 'pageTab'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    // ivSearch is bound only for clicks, so no fragment field is set for it.
    view = Utils.findRequiredView(source, R.id.ivSearch, "method 'onClick'");
    searchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BookHomeFragment target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pageTab = null;
    target.viewPager = null;

    searchClickView.setOnClickListener(null);
    searchClickView = null;

    super.unbind();
  }
}
