/*
 * Looks up the NotificationActivity's ViewPager, tab layout and detail views by id in a source
 * view, and routes the back icon's clicks to the activity's click method. unbind clears every
 * field it set and detaches the click listener. It then lets the parent binding clear its own
 * fields; calling it twice throws.
 */
package com.syrorio.raz.ui.activity;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.syrorio.raz.R;

public class NotificationActivity_ViewBinding extends BaseActivity_ViewBinding {
  private NotificationActivity target;

  /**
   * Kept so that unbind can remove the listener from the back icon.
   */
  private View backButton;

  @UiThread
  public NotificationActivity_ViewBinding(NotificationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @Override
  public void unbind() {
    NotificationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tabLayout = null;
    target.tvNotificationDetail = null;
    target.llNotificationDetail = null;

    backButton.setOnClickListener(null);
    backButton = null;

    super.unbind();
  }

  @UiThread
  public NotificationActivity_ViewBinding(final NotificationActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each typed lookup throws if the id is missing or the view has another type, naming the field
    // in the error text.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.tvNotificationDetail = Utils.findRequiredViewAsType(source, R.id.tvNotificationDetail, "field 'tvNotificationDetail'", TextView.class);
    // llNotificationDetail is bound as a plain View, so no type is checked for it.
    target.llNotificationDetail = Utils.findRequiredView(source, R.id.llNotificationDetail, "field 'llNotificationDetail'");
    View view;
    view = Utils.findRequiredView(source, R.id.ivTitleBack, "method 'click'");
    backButton = view;
    // Debounced, so fast repeat taps call click once; click either hides the detail overlay or
    // closes the screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }
}
