/*
 * Binds SearchActivity's view fields from a view hierarchy and routes taps on the delete icon and
 * the cancel view to the activity's click method. The constructor lets the superclass bind first,
 * then looks up each view by id, casts it to the field's type and keeps the clickable views so
 * unbind can detach their listeners. unbind clears the target reference, the fields and the
 * listeners, then calls the superclass.
 */
package com.syrorio.raz.ui.activity;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrorio.raz.R;

public class SearchActivity_ViewBinding extends BaseTitleRecycleActivity_ViewBinding {
  private SearchActivity target;

  private View deleteImgView;

  private View cancelView;

  /**
   * With only the activity given, the window's decor view is the source.
   */
  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView fails with the given description when the id is absent, and castView fails
    // when the view is not the expected type.
    target.searchEdit = Utils.castView(Utils.findRequiredView(source, R.id.searchEdit, "field 'searchEdit'"), R.id.searchEdit, "field 'searchEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.deleteImg, "field 'deleteImg' and method 'click'");
    target.deleteImg = Utils.castView(view, R.id.deleteImg, "field 'deleteImg'", ImageView.class);
    deleteImgView = view;
    // The debouncing listener drops rapid repeat taps before calling click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.searchHistoryContainer = Utils.castView(Utils.findRequiredView(source, R.id.searchHistoryContainer, "field 'searchHistoryContainer'"), R.id.searchHistoryContainer, "field 'searchHistoryContainer'", RecyclerView.class);
    target.edtingRv = Utils.castView(Utils.findRequiredView(source, R.id.edtingRv, "field 'edtingRv'"), R.id.edtingRv, "field 'edtingRv'", RecyclerView.class);
    target.tvSearchTitle = Utils.castView(Utils.findRequiredView(source, R.id.tvSearchTitle, "field 'tvSearchTitle'"), R.id.tvSearchTitle, "field 'tvSearchTitle'", TextView.class);
    target.rvResultLevels = Utils.castView(Utils.findRequiredView(source, R.id.rvResultLevels, "field 'rvResultLevels'"), R.id.rvResultLevels, "field 'rvResultLevels'", RecyclerView.class);
    target.rlSearch = Utils.castView(Utils.findRequiredView(source, R.id.rlSearch, "field 'rlSearch'"), R.id.rlSearch, "field 'rlSearch'", RelativeLayout.class);
    target.rlRecycleViewContent = Utils.castView(Utils.findRequiredView(source, R.id.rlRecycleViewContent, "field 'rlRecycleViewContent'"), R.id.rlRecycleViewContent, "field 'rlRecycleViewContent'", LinearLayout.class);
    // tvCancel has no field; only its click is bound.
    view = Utils.findRequiredView(source, R.id.tvCancel, "method 'click'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchEdit = null;
    target.deleteImg = null;
    target.searchHistoryContainer = null;
    target.edtingRv = null;
    target.tvSearchTitle = null;
    target.rvResultLevels = null;
    target.rlSearch = null;
    target.rlRecycleViewContent = null;

    // The listeners are removed so the views stop referencing the activity.
    deleteImgView.setOnClickListener(null);
    deleteImgView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;

    super.unbind();
  }
}
