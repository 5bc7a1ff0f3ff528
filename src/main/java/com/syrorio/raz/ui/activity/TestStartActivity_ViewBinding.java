/*
 * Binds the countdown screen's close button, avatar, countdown text and notice texts to the
 * activity's fields, and sends close-button clicks to its click method. Unbind reverses this and
 * then lets the parent binding release its own views.
 */
package com.syrorio.raz.ui.activity;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrorio.raz.R;

public class TestStartActivity_ViewBinding extends BaseActivity_ViewBinding {
  private TestStartActivity target;

  private View closeView;

  @UiThread
  public TestStartActivity_ViewBinding(TestStartActivity target) {
    // Binds against the decor view, so the ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @Override
  public void unbind() {
    TestStartActivity target = this.target;
    // Guards against a second unbind, which would find the target already cleared.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.ivCloseButton = null;
    target.ivAvatar = null;
    target.tvCountDown = null;
    target.tvNoticeTitle = null;
    target.tvNoticeContent1 = null;
    target.tvNoticeContent2 = null;

    // The listener is detached from the kept close view so the released activity can no longer be
    // reached through it.
    closeView.setOnClickListener(null);
    closeView = null;

    super.unbind();
  }

  @UiThread
  public TestStartActivity_ViewBinding(final TestStartActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or has the wrong type, so a layout that
    // drops one of these views fails here rather than later.
    view = Utils.findRequiredView(source, R.id.ivCloseButton, "field 'ivCloseButton' and method 'click'");
    target.ivCloseButton = Utils.castView(view, R.id.ivCloseButton, "field 'ivCloseButton'", ImageView.class);
    closeView = view;
    // Rapid repeat taps are dropped, so one burst of taps opens the exit dialog only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", ImageView.class);
    target.tvCountDown = Utils.findRequiredViewAsType(source, R.id.tvCountDown, "field 'tvCountDown'", TextView.class);
    target.tvNoticeTitle = Utils.findRequiredViewAsType(source, R.id.tvNoticeTitle, "field 'tvNoticeTitle'", TextView.class);
    target.tvNoticeContent1 = Utils.findRequiredViewAsType(source, R.id.tvNoticeContent1, "field 'tvNoticeContent1'", TextView.class);
    target.tvNoticeContent2 = Utils.findRequiredViewAsType(source, R.id.tvNoticeContent2, "field 'tvNoticeContent2'", TextView.class);
  }
}
