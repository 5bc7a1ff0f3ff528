/*
 * ButterKnife binding for VideoCatDetailActivity: it fills the content container and the video
 * grid from the root view and clears both on unbind; it wires no click handlers.
 */
package com.syrorio.raz.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.syrorio.raz.R;

public class VideoCatDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private VideoCatDetailActivity target;

  @UiThread
  public VideoCatDetailActivity_ViewBinding(VideoCatDetailActivity target) {
    // The one-argument form binds against the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoCatDetailActivity_ViewBinding(final VideoCatDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    target.llContent = Utils.findRequiredViewAsType(source, R.id.llContent, "field 'llContent'", LinearLayout.class);
    target.rvVideos = Utils.findRequiredViewAsType(source, R.id.rvVideos, "field 'rvVideos'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    VideoCatDetailActivity target = this.target;
    // A second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llContent = null;
    target.rvVideos = null;

    super.unbind();
  }
}
