/*
 * ButterKnife binding for VideoPlayerActivity: it finds the video view, title text and video strip
 * under the root view and clears all three on unbind; it wires no click handlers.
 */
package com.syrorio.raz.ui.activity;

import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.syrorio.raz.R;

public class VideoPlayerActivity_ViewBinding extends BaseActivity_ViewBinding {
  private VideoPlayerActivity target;

  @UiThread
  public VideoPlayerActivity_ViewBinding(VideoPlayerActivity target) {
    // The one-argument form binds against the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoPlayerActivity_ViewBinding(final VideoPlayerActivity target, View source) {
    super(target, source);

    this.target = target;

    target.vvPlayer = Utils.findRequiredViewAsType(source, R.id.vvPlayer, "field 'vvPlayer'", VideoView.class);
    target.tvVideoTitle = Utils.findRequiredViewAsType(source, R.id.tvVideoTitle, "field 'tvVideoTitle'", TextView.class);
    target.rvVideoList = Utils.findRequiredViewAsType(source, R.id.rvVideoList, "field 'rvVideoList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    VideoPlayerActivity target = this.target;
    // A second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vvPlayer = null;
    target.tvVideoTitle = null;
    // After this the activity's view fields are null, so they must not be used after unbinding.
    target.rvVideoList = null;

    super.unbind();
  }
}
