/*
 * Connects a CropImageActivity to its views: the constructor finds the crop image view and four
 * buttons under a source view and stores the image view on the activity. Clicks on the ok, cancel,
 * rotate-left and rotate-right buttons all go to the activity's single onClick. unbind undoes this
 * and may run only once.
 */
package com.syrorio.raz.ui.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrorio.raz.R;
import com.syrorio.raz.customview.cropimage.CropImageView;

public class CropImageActivity_ViewBinding implements Unbinder {
  private CropImageActivity target;

  private View viewOk;

  private View viewCancel;

  private View viewRotateLeft;

  private View viewRotateRight;

  @UiThread
  public CropImageActivity_ViewBinding(CropImageActivity target) {
    // The source defaults to the window's decor view, so each id is searched for across the whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CropImageActivity_ViewBinding(final CropImageActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view is not a CropImageView; the quoted text names the
    // binding in that error.
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.crop_image, "field 'mImageView'", CropImageView.class);
    view = Utils.findRequiredView(source, R.id.cropImage_ok, "method 'onClick'");
    // The button is kept so unbind can detach its listener later.
    viewOk = view;
    // The debouncing listener keeps a fast double tap from calling onClick twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cropImage_cancel, "method 'onClick'");
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cropImage_rotate_left, "method 'onClick'");
    viewRotateLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cropImage_rotate_right, "method 'onClick'");
    viewRotateRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CropImageActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageView = null;

    // Clearing each listener drops the anonymous listener's reference to the activity.
    viewOk.setOnClickListener(null);
    viewOk = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewRotateLeft.setOnClickListener(null);
    viewRotateLeft = null;
    viewRotateRight.setOnClickListener(null);
    viewRotateRight = null;
  }
}
