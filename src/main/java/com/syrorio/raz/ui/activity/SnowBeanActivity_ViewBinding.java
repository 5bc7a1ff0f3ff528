/*
 * Connects SnowBeanActivity's @BindView fields to views found by id under a root view, and sends
 * taps on tvReceiveAll, tvTitleRight, clValueWrapper and clMedalWrapper to the activity's click
 * method. The constructor fills the fields and installs the listeners, after which unbind is to be
 * called once. unbind nulls the same fields, detaches the same listeners and then calls the
 * superclass unbind.
 */
package com.syrorio.raz.ui.activity;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd.ShadowLayout;
import com.robinhood.ticker.TickerView;
import com.syrorio.raz.R;

// 我的雪豆
public class SnowBeanActivity_ViewBinding extends BaseTitleRecycleActivity_ViewBinding {
  /**
   * Becomes null in unbind, which is how a second unbind call is detected.
   */
  private SnowBeanActivity target;

  /**
   * These view fields are kept only so unbind can detach the click listener of each view it holds.
   */
  private View view2131297685;

  private View view2131297601;

  private View view2131296399;

  private View view2131296386;

  @UiThread
  public SnowBeanActivity_ViewBinding(SnowBeanActivity target) {
    // Without an explicit root, the whole window is searched through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SnowBeanActivity_ViewBinding(final SnowBeanActivity target, View source) {
    // The superclass binds its own fields before this class binds the activity's.
    super(target, source);

    this.target = target;

    View view;
    // Each lookup throws, naming the field, if the id is missing or the view has another type, so
    // the layout must contain every one of these views.
    target.clRoot = Utils.findRequiredViewAsType(source, R.id.clRoot, "field 'clRoot'", ConstraintLayout.class);
    target.tickerCount = Utils.findRequiredViewAsType(source, R.id.tickerCount, "field 'tickerCount'", TickerView.class);
    target.slTotalValue = Utils.findRequiredViewAsType(source, R.id.slTotalValue, "field 'slTotalValue'", ShadowLayout.class);
    target.beanTaskContainer = Utils.findRequiredViewAsType(source, R.id.beanTaskContainer, "field 'beanTaskContainer'", RecyclerView.class);
    target.tvReceiveStatus = Utils.findRequiredViewAsType(source, R.id.tvReceiveStatus, "field 'tvReceiveStatus'", TextView.class);
    target.tvReceiveCount = Utils.findRequiredViewAsType(source, R.id.tvReceiveCount, "field 'tvReceiveCount'", TextView.class);
    // tvReceiveAll is both a field and a click source, so it is found once, cast for the field,
    // and kept for listener removal.
    view = Utils.findRequiredView(source, R.id.tvReceiveAll, "field 'tvReceiveAll' and method 'click'");
    target.tvReceiveAll = Utils.castView(view, R.id.tvReceiveAll, "field 'tvReceiveAll'", TextView.class);
    view2131297685 = view;
    // DebouncingOnClickListener filters rapid repeat taps, so one burst of taps triggers a single
    // claim-all.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.llContent = Utils.findRequiredViewAsType(source, R.id.llContent, "field 'llContent'", LinearLayout.class);
    target.slReceiveAll = Utils.findRequiredViewAsType(source, R.id.slReceiveAll, "field 'slReceiveAll'", ShadowLayout.class);
    target.tvTotalValue = Utils.findRequiredViewAsType(source, R.id.tvTotalValue, "field 'tvTotalValue'", TextView.class);
    target.tvReadMedal = Utils.findRequiredViewAsType(source, R.id.tvReadMedal, "field 'tvReadMedal'", TextView.class);
    target.tvReceiveMedalTitle = Utils.findRequiredViewAsType(source, R.id.tvReceiveMedalTitle, "field 'tvReceiveMedalTitle'", TextView.class);
    target.tvUnReceiveMedal = Utils.findRequiredViewAsType(source, R.id.tvUnReceiveMedal, "field 'tvUnReceiveMedal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvTitleRight, "method 'click'");
    view2131297601 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clValueWrapper, "method 'click'");
    view2131296399 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clMedalWrapper, "method 'click'");
    view2131296386 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SnowBeanActivity target = this.target;
    // A second unbind throws rather than clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clRoot = null;
    target.tickerCount = null;
    target.slTotalValue = null;
    target.beanTaskContainer = null;
    target.tvReceiveStatus = null;
    target.tvReceiveCount = null;
    target.tvReceiveAll = null;
    target.llContent = null;
    target.slReceiveAll = null;
    target.tvTotalValue = null;
    target.tvReadMedal = null;
    target.tvReceiveMedalTitle = null;
    target.tvUnReceiveMedal = null;

    // Removing the listeners stops the views from calling into the activity after unbinding.
    view2131297685.setOnClickListener(null);
    view2131297685 = null;
    view2131297601.setOnClickListener(null);
    view2131297601 = null;
    view2131296399.setOnClickListener(null);
    view2131296399 = null;
    view2131296386.setOnClickListener(null);
    view2131296386 = null;

    super.unbind();
  }
}
