/*
 * Connects ShareDialogActivity's annotated fields and click method to its layout. The constructor
 * looks up each view by id under a root view, casts it and stores it in the activity. It then
 * attaches debounced listeners to the share, close and record views, and all three call
 * target.click. unbind undoes this by clearing the fields and listeners before the base class
 * clears its own.
 */
package com.syrorio.raz.ui.activity;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrorio.raz.R;

public class ShareDialogActivity_ViewBinding extends BaseDialogActivity_ViewBinding {
  /**
   * Holds the activity until unbind, and a null here marks the bindings as already cleared.
   */
  private ShareDialogActivity target;

  /**
   * The clickable views are kept so that unbind can detach their listeners.
   */
  private View viewIvClose;

  private View viewTvRecord;

  private View viewSharePic;

  @UiThread
  public ShareDialogActivity_ViewBinding(ShareDialogActivity target) {
    // Uses the window's decor view as the root, so lookups cover the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareDialogActivity_ViewBinding(final ShareDialogActivity target, View source) {
    // The base class binds its own views first, from the same root.
    super(target, source);

    this.target = target;

    View view;
    // Each lookup fails with an error naming the field if the id is missing or has the wrong type.
    target.imgPortPic = Utils.findRequiredViewAsType(source, R.id.imgPortPic, "field 'imgPortPic'", ImageView.class);
    target.imgLandPic = Utils.findRequiredViewAsType(source, R.id.imgLandPic, "field 'imgLandPic'", ImageView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tvLevel, "field 'tvLevel'", TextView.class);
    // shareView is kept as a plain View with no cast.
    target.shareView = Utils.findRequiredView(source, R.id.share, "field 'shareView'");
    target.tvPronounce = Utils.findRequiredViewAsType(source, R.id.tvPronounce, "field 'tvPronounce'", TextView.class);
    target.tvFluency = Utils.findRequiredViewAsType(source, R.id.tvFluency, "field 'tvFluency'", TextView.class);
    target.tvIntegrity = Utils.findRequiredViewAsType(source, R.id.tvIntegrity, "field 'tvIntegrity'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tvScore, "field 'tvScore'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.ivEventIcon = Utils.findRequiredViewAsType(source, R.id.ivEventIcon, "field 'ivEventIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.sharePic, "method 'click'");
    viewSharePic = view;
    // The debouncing listener drops a rapid repeat tap, so a double tap does not start two
    // permission checks or two share boards.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivClose, "method 'click'");
    viewIvClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRecord, "method 'click'");
    viewTvRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  public void unbind() {
    ShareDialogActivity target = this.target;
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgPortPic = null;
    target.imgLandPic = null;
    target.ivAvatar = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvLevel = null;
    target.shareView = null;
    target.tvPronounce = null;
    target.tvFluency = null;
    target.tvIntegrity = null;
    target.tvScore = null;
    target.recyclerView = null;
    target.ivEventIcon = null;

    // Listeners are removed before the references are dropped, so the views no longer point back
    // at the activity.
    viewSharePic.setOnClickListener(null);
    viewSharePic = null;
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
    viewTvRecord.setOnClickListener(null);
    viewTvRecord = null;

    // The base class unbinds last, after this class has cleared its own fields.
    super.unbind();
  }
}
