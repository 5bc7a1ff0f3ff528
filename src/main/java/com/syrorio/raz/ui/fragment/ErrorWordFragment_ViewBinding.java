/*
 * Connects ErrorWordFragment's four view fields to the inflated layout after the base binding
 * runs, and routes taps on the review button to the fragment's click method. unbind clears the
 * fields and the listener, then the base bindings; calling it twice throws.
 */
package com.syrorio.raz.ui.fragment;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrorio.raz.R;

public class ErrorWordFragment_ViewBinding extends BaseLRecycleViewFragment_ViewBinding {
  private ErrorWordFragment target;

  /**
   * Kept so that unbind can still remove the click listener after the fragment's own field has
   * been cleared.
   */
  private View wordReviewView;

  @UiThread
  public ErrorWordFragment_ViewBinding(final ErrorWordFragment target, View source) {
    super(target, source);

    this.target = target;

    target.llContent = Utils.findRequiredViewAsType(source, R.id.llContent, "field 'llContent'", LinearLayout.class);
    target.tvWordCount = Utils.findRequiredViewAsType(source, R.id.tvWordCount, "field 'tvWordCount'", TextView.class);
    target.llReview = Utils.findRequiredViewAsType(source, R.id.llReview, "field 'llReview'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tvWordReview, "field 'tvWordReview' and method 'click'");
    target.tvWordReview = Utils.castView(view, R.id.tvWordReview, "field 'tvWordReview'", TextView.class);
    wordReviewView = view;
    // Taps pass through DebouncingOnClickListener, which drops clicks arriving too soon after the
    // previous one, before reaching click(v).
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  public void unbind() {
    ErrorWordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llContent = null;
    target.tvWordCount = null;
    target.llReview = null;
    target.tvWordReview = null;

    // Removing the listener also drops the anonymous listener's captured reference to the
    // fragment.
    wordReviewView.setOnClickListener(null);
    wordReviewView = null;

    super.unbind();
  }
}
