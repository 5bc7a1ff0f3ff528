/*
 * Binds AudioCNActivity's fields to views found in the given root view and routes each clickable
 * view to target.click. Each lookup is required, so a missing id or wrong view type fails while
 * binding. unbind clears the fields and listeners, then the base class's bindings.
 */
package com.syrorio.raz.ui.activity;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrorio.raz.R;
import com.syrorio.raz.customview.roundedimageview.RoundedImageView;

public class AudioCNActivity_ViewBinding extends BaseTitleRecycleActivity_ViewBinding {
  private AudioCNActivity target;

  private View viewImgAudioBottomCancel;

  private View viewRlAudioBottomView;

  private View viewImgAudioBottomPlay;

  private View viewTvPlayerAllExpand;

  private View viewTvAudioOrderExpand;

  @UiThread
  public AudioCNActivity_ViewBinding(AudioCNActivity target) {
    // Binding an activity uses its window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AudioCNActivity_ViewBinding(final AudioCNActivity target, View source) {
    // The base class binds its own fields first, so they are ready before this class binds its
    // views.
    super(target, source);

    this.target = target;

    View view;
    // The description names both the field and the method, and is used in the error when the id is
    // missing or the view has the wrong type.
    view = Utils.findRequiredView(source, R.id.rlAudioBottomView, "field 'rlAudioBottomView' and method 'click'");
    target.rlAudioBottomView = Utils.castView(view, R.id.rlAudioBottomView, "field 'rlAudioBottomView'", RelativeLayout.class);
    // Kept so unbind can detach this listener after the target's field has been cleared.
    viewRlAudioBottomView = view;
    // DebouncingOnClickListener drops clicks that come too close together, so one tap cannot run
    // click twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Views without a click handler are only found and cast, so no reference is kept for them
    // here.
    target.imgAudioBottomIcon = Utils.findRequiredViewAsType(source, R.id.imgAudioBottomIcon, "field 'imgAudioBottomIcon'", RoundedImageView.class);
    target.tvAudioBottomName = Utils.findRequiredViewAsType(source, R.id.tvAudioBottomName, "field 'tvAudioBottomName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imgAudioBottomPlay, "field 'imgAudioBottomPlay' and method 'click'");
    target.imgAudioBottomPlay = Utils.castView(view, R.id.imgAudioBottomPlay, "field 'imgAudioBottomPlay'", RoundedImageView.class);
    viewImgAudioBottomPlay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgAudioBottomCancel, "field 'imgAudioBottomCancel' and method 'click'");
    target.imgAudioBottomCancel = Utils.castView(view, R.id.imgAudioBottomCancel, "field 'imgAudioBottomCancel'", ImageView.class);
    viewImgAudioBottomCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tvAudioBottomTime = Utils.findRequiredViewAsType(source, R.id.tvAudioBottomTime, "field 'tvAudioBottomTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvAudioOrderExpand, "field 'tvAudioOrderExpand' and method 'click'");
    target.tvAudioOrderExpand = Utils.castView(view, R.id.tvAudioOrderExpand, "field 'tvAudioOrderExpand'", TextView.class);
    viewTvAudioOrderExpand = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.rlExpandTop = Utils.findRequiredViewAsType(source, R.id.rlExpandTop, "field 'rlExpandTop'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tvPlayerAllExpand, "field 'tvPlayerAllExpand' and method 'click'");
    target.tvPlayerAllExpand = Utils.castView(view, R.id.tvPlayerAllExpand, "field 'tvPlayerAllExpand'", TextView.class);
    viewTvPlayerAllExpand = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

	@Override
  public void unbind() {
    AudioCNActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlAudioBottomView = null;
    target.imgAudioBottomIcon = null;
    target.tvAudioBottomName = null;
    target.imgAudioBottomPlay = null;
    target.imgAudioBottomCancel = null;
    target.tvAudioBottomTime = null;
    target.tvAudioOrderExpand = null;
    target.rlExpandTop = null;
    target.tvPlayerAllExpand = null;

    // Listeners are removed through the kept view references, since the target's fields are
    // already null at this point.
    viewRlAudioBottomView.setOnClickListener(null);
    viewRlAudioBottomView = null;
    viewImgAudioBottomPlay.setOnClickListener(null);
    viewImgAudioBottomPlay = null;
    viewImgAudioBottomCancel.setOnClickListener(null);
    viewImgAudioBottomCancel = null;
    viewTvAudioOrderExpand.setOnClickListener(null);
    viewTvAudioOrderExpand = null;
    viewTvPlayerAllExpand.setOnClickListener(null);
    viewTvPlayerAllExpand = null;

    // Called last, so the base class clears its own bindings after this class's.
    super.unbind();
  }
}
