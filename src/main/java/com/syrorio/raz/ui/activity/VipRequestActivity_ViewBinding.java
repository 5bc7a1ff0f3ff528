/*
 * ButterKnife binding for VipRequestActivity: the constructor fills the container, status text,
 * product list and Buy button from the root view and sends taps on Buy and on the activation-card
 * button through debouncing listeners to click(). unbind clears the fields and both listeners,
 * then hands over to the base binding.
 */
package com.syrorio.raz.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrorio.raz.R;

public class VipRequestActivity_ViewBinding extends BaseActivity_ViewBinding {
  private VipRequestActivity target;

  private View tvBuyView;

  private View tvActiveView;

  @UiThread
  public VipRequestActivity_ViewBinding(VipRequestActivity target) {
    // The one-argument form binds against the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VipRequestActivity_ViewBinding(final VipRequestActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.llContent = Utils.findRequiredViewAsType(source, R.id.llContent, "field 'llContent'", LinearLayout.class);
    target.tvVipStatus = Utils.findRequiredViewAsType(source, R.id.tvVipStatus, "field 'tvVipStatus'", TextView.class);
    target.rvProducts = Utils.findRequiredViewAsType(source, R.id.rvProducts, "field 'rvProducts'", RecyclerView.class);
    target.tvBuy = Utils.findRequiredViewAsType(source, R.id.tvBuy, "field 'tvBuy'", TextView.class);
    // Buy is looked up a second time as a plain View and kept in tvBuyView so that unbind can
    // remove its listener.
    view = Utils.findRequiredView(source, R.id.tvBuy, "method 'click'");
    tvBuyView = view;
    // Both listeners call the same click(), which tells the two buttons apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The activation-card button is bound only for clicks and has no field in the activity.
    view = Utils.findRequiredView(source, R.id.tvActive, "method 'click'");
    tvActiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VipRequestActivity target = this.target;
    // A second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llContent = null;
    target.tvVipStatus = null;
    target.rvProducts = null;
    target.tvBuy = null;

    // Removing both listeners drops their references to the activity.
    tvBuyView.setOnClickListener(null);
    tvBuyView = null;
    tvActiveView.setOnClickListener(null);
    tvActiveView = null;

    super.unbind();
  }
}
