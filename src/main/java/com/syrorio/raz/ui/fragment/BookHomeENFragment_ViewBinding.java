/*
 * Connects BookHomeENFragment to its inflated layout. The constructor finds each required view in
 * source, assigns the fragment's fields, and sets debouncing click listeners that forward to the
 * fragment's onClick. unbind reverses this by clearing the fields and listeners, then hands off to
 * the base binding.
 */
package com.syrorio.raz.ui.fragment;

import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrorio.raz.R;

public class BookHomeENFragment_ViewBinding extends BaseFragment_ViewBinding {
  private BookHomeENFragment target;

  /**
   * These views are kept only so unbind can remove their click listeners.
   */
  private View rlPhonicsClickView;
  private View rlHighClickView;
  private View rlBookHomeEnClickView;

  @UiThread
  public BookHomeENFragment_ViewBinding(final BookHomeENFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.rvBooks = Utils.findRequiredViewAsType(source, R.id.rvBooks, "field 'rvBooks'", RecyclerView.class);
    // rlPhonics is both a field and a click target, so it is found as a plain View first and then
    // cast for the field.
    view = Utils.findRequiredView(source, R.id.rlPhonics, "field 'rlPhonics' and method 'onClick'");
    target.rlPhonics = Utils.castView(view, R.id.rlPhonics, "field 'rlPhonics'", RelativeLayout.class);
    rlPhonicsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlHigh, "field 'rlHigh' and method 'onClick'");
    target.rlHigh = Utils.castView(view, R.id.rlHigh, "field 'rlHigh'", RelativeLayout.class);
    rlHighClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    // rlBookHomeEn is bound only for clicks, so no fragment field is set.
    view = Utils.findRequiredView(source, R.id.rlBookHomeEn, "method 'onClick'");
    rlBookHomeEnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BookHomeENFragment target = this.target;
    // A second unbind throws, because target was already cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvBooks = null;
    target.rlPhonics = null;
    target.rlHigh = null;
    target.refreshLayout = null;

    // Removing the listeners drops their references to the fragment, whose fields were cleared
    // above.
    rlPhonicsClickView.setOnClickListener(null);
    rlPhonicsClickView = null;
    rlHighClickView.setOnClickListener(null);
    rlHighClickView = null;
    rlBookHomeEnClickView.setOnClickListener(null);
    rlBookHomeEnClickView = null;

    super.unbind();
  }
}
