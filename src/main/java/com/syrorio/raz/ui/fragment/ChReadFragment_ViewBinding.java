/*
 * Connects ChReadFragment to its layout: it assigns the image view field and forwards debounced
 * taps on it to click. unbind clears the field and the listener and throws if it is called twice.
 */
package com.syrorio.raz.ui.fragment;

import androidx.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.syrorio.raz.R;

public class ChReadFragment_ViewBinding extends BaseFragment_ViewBinding {
  private ChReadFragment target;

  /**
   * Kept only so unbind can remove the image's click listener.
   */
  private View imgPicClickView;

  @UiThread
  public ChReadFragment_ViewBinding(final ChReadFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The image view is both a field and a click target, so it is found as a plain View and then
    // cast for the field.
    view = Utils.findRequiredView(source, R.id.scaleImageView, "field 'imgPic' and method 'click'");
    target.imgPic = Utils.castView(view, R.id.scaleImageView, "field 'imgPic'", SubsamplingScaleImageView.class);
    imgPicClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChReadFragment target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgPic = null;

    imgPicClickView.setOnClickListener(null);
    imgPicClickView = null;

    super.unbind();
  }
}
