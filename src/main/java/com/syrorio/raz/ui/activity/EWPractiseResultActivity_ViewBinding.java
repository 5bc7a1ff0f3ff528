/*
 * Binds EWPractiseResultActivity's root, word-count and hint views to its fields and routes the
 * finish button to its click method. unbind reverses this and then hands off to the base binding.
 * The one-argument constructor binds against the window's decor view.
 */
package com.syrorio.raz.ui.activity;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrorio.raz.R;

public class EWPractiseResultActivity_ViewBinding extends BaseActivity_ViewBinding {
  private EWPractiseResultActivity target;

  private View finishView;

  @UiThread
  public EWPractiseResultActivity_ViewBinding(EWPractiseResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EWPractiseResultActivity_ViewBinding(final EWPractiseResultActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.rootView = Utils.findRequiredView(source, R.id.rootView, "field 'rootView'");
    target.tvWordCount = Utils.findRequiredViewAsType(source, R.id.tvWordCount, "field 'tvWordCount'", TextView.class);
    target.tvResultHint = Utils.findRequiredViewAsType(source, R.id.tvResultHint, "field 'tvResultHint'", TextView.class);
    // The finish button has no field of its own, so finishView is its only reference and is kept
    // for unbind.
    view = Utils.findRequiredView(source, R.id.tvFinish, "method 'click'");
    finishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EWPractiseResultActivity target = this.target;
    // target is cleared on the first unbind, so a second call throws here.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.rootView = null;
    target.tvWordCount = null;
    target.tvResultHint = null;

    finishView.setOnClickListener(null);
    finishView = null;

    super.unbind();
  }
}
