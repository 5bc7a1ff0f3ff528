/*
 * Binds views from a layout root into the fields of a WakeEarsMainActivity and routes clicks from
 * a set of those views to the activity's single onClick method. The constructor looks up every
 * view by id and fails if any is absent or of the wrong type. It keeps its own reference to each
 * clickable view so that unbind can later detach the listeners. Unbind then clears the activity's
 * fields and the base binding's state, and may only run once per instance.
 */
package com.syrorio.raz.ui.activity;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrorio.raz.R;
import com.syrorio.raz.customview.X5WebView;
import com.syrorio.raz.customview.observablescrollview.MyNestedScrollView;

public class WakeEarsMainActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Held so unbind can reach the activity's fields; set to null by unbind, which is how a second
   * unbind call is detected.
   */
  private WakeEarsMainActivity target;

  /**
   * This and the following View fields keep each clicked view, including ones the activity has no
   * field for, so unbind can remove its listener.
   */
  private View punchTabView;

  private View rankTabView;

  private View stickyPunchTabView;

  private View stickyRankTabView;

  private View cardEntryView;

  private View closeView;

  private View rightIconView;

  private View ruleView;

  private View medalEntryView;

  private View beanEntryView;

  private View shareAchievementView;

  @UiThread
  public WakeEarsMainActivity_ViewBinding(WakeEarsMainActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WakeEarsMainActivity_ViewBinding(final WakeEarsMainActivity target, View source) {
    // The base binding is run first, so its views are bound before this class binds its own.
    super(target, source);

    this.target = target;

    View view;
    // Looks the view up under source by id and casts it to the given class; the description string
    // only serves the error message when the view is missing or of another type.
    target.clPageRoot = Utils.findRequiredViewAsType(source, R.id.clPageRoot, "field 'clPageRoot'", ConstraintLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", MyNestedScrollView.class);
    target.tvEndInfoHour = Utils.findRequiredViewAsType(source, R.id.tvEndInfoHour, "field 'tvEndInfoHour'", TextView.class);
    target.tvEndInfoDay = Utils.findRequiredViewAsType(source, R.id.tvEndInfoDay, "field 'tvEndInfoDay'", TextView.class);
    target.tvMedalCount = Utils.findRequiredViewAsType(source, R.id.tvMedalCount, "field 'tvMedalCount'", TextView.class);
    target.tvBeanCount = Utils.findRequiredViewAsType(source, R.id.tvBeanCount, "field 'tvBeanCount'", TextView.class);
    target.rivPortrait1 = Utils.findRequiredViewAsType(source, R.id.rivPortrait1, "field 'rivPortrait1'", ImageView.class);
    target.rivPortrait2 = Utils.findRequiredViewAsType(source, R.id.rivPortrait2, "field 'rivPortrait2'", ImageView.class);
    target.rivPortrait3 = Utils.findRequiredViewAsType(source, R.id.rivPortrait3, "field 'rivPortrait3'", ImageView.class);
    target.tvJoinCount = Utils.findRequiredViewAsType(source, R.id.tvJoinCount, "field 'tvJoinCount'", TextView.class);
    // Finding and casting are split here because the same raw view is also needed for the click
    // listener; the description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.tvPunchTab, "field 'tvPunchTab' and method 'onClick'");
    target.tvPunchTab = Utils.castView(view, R.id.tvPunchTab, "field 'tvPunchTab'", TextView.class);
    punchTabView = view;
    // DebouncingOnClickListener drops clicks that arrive before it re-enables itself on the main
    // thread, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every bound view forwards to this same method, so the activity must tell them apart by
        // the clicked view, for example by its id.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRankTab, "field 'tvRankTab' and method 'onClick'");
    target.tvRankTab = Utils.castView(view, R.id.tvRankTab, "field 'tvRankTab'", TextView.class);
    rankTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tabPageContainer = Utils.findRequiredViewAsType(source, R.id.tabPageContainer, "field 'tabPageContainer'", FrameLayout.class);
    target.clStickyBar = Utils.findRequiredViewAsType(source, R.id.clStickyBar, "field 'clStickyBar'", ConstraintLayout.class);
    // The sticky pair repeats the punch and rank tabs with their own ids; a tap on either copy
    // reaches the same onClick.
    view = Utils.findRequiredView(source, R.id.tvStickyPunchTab, "field 'tvStickyPunchTab' and method 'onClick'");
    target.tvStickyPunchTab = Utils.castView(view, R.id.tvStickyPunchTab, "field 'tvStickyPunchTab'", TextView.class);
    stickyPunchTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvStickyRankTab, "field 'tvStickyRankTab' and method 'onClick'");
    target.tvStickyRankTab = Utils.castView(view, R.id.tvStickyRankTab, "field 'tvStickyRankTab'", TextView.class);
    stickyRankTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivCardEntry, "field 'ivCardEntry' and method 'onClick'");
    target.ivCardEntry = Utils.castView(view, R.id.ivCardEntry, "field 'ivCardEntry'", ImageView.class);
    cardEntryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvCardNum = Utils.findRequiredViewAsType(source, R.id.tvCardNum, "field 'tvCardNum'", TextView.class);
    target.clCoverTips = Utils.findRequiredViewAsType(source, R.id.clCoverTips, "field 'clCoverTips'", ConstraintLayout.class);
    target.ivHalo = Utils.findRequiredViewAsType(source, R.id.ivHalo, "field 'ivHalo'", ImageView.class);
    target.ivTipImage = Utils.findRequiredViewAsType(source, R.id.ivTipImage, "field 'ivTipImage'", ImageView.class);
    target.tvTipInfo = Utils.findRequiredViewAsType(source, R.id.tvTipInfo, "field 'tvTipInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvClose, "field 'tvClose' and method 'onClick'");
    target.tvClose = Utils.castView(view, R.id.tvClose, "field 'tvClose'", TextView.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", X5WebView.class);
    // ivRightIcon is bound only for its click, so nothing is assigned on the activity and only
    // rightIconView keeps it.
    view = Utils.findRequiredView(source, R.id.ivRightIcon, "method 'onClick'");
    rightIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivRule, "method 'onClick'");
    ruleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.clMedalEntry, "method 'onClick'");
    medalEntryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.clBeanEntry, "method 'onClick'");
    beanEntryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvShareAchievement, "method 'onClick'");
    shareAchievementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Reverses the constructor: clears the activity's fields, detaches the listeners, then lets the
   * base class clear its own state.
   */
  @Override
  public void unbind() {
    WakeEarsMainActivity target = this.target;
    // A second call finds target already null and throws instead of touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields are cleared, so even if a later step throws, this binding counts as
    // cleared.
    this.target = null;

    // Dropping these references leaves the activity holding none of the bound views after unbind.
    target.clPageRoot = null;
    target.scrollView = null;
    target.tvEndInfoHour = null;
    target.tvEndInfoDay = null;
    target.tvMedalCount = null;
    target.tvBeanCount = null;
    target.rivPortrait1 = null;
    target.rivPortrait2 = null;
    target.rivPortrait3 = null;
    target.tvJoinCount = null;
    target.tvPunchTab = null;
    target.tvRankTab = null;
    target.tabPageContainer = null;
    target.clStickyBar = null;
    target.tvStickyPunchTab = null;
    target.tvStickyRankTab = null;
    target.ivCardEntry = null;
    target.tvCardNum = null;
    target.clCoverTips = null;
    target.ivHalo = null;
    target.ivTipImage = null;
    target.tvTipInfo = null;
    target.tvClose = null;
    target.webView = null;

    // Each listener captures the activity, so it is removed from the view; these fields are never
    // null here because the constructor required every view.
    punchTabView.setOnClickListener(null);
    punchTabView = null;
    rankTabView.setOnClickListener(null);
    rankTabView = null;
    stickyPunchTabView.setOnClickListener(null);
    stickyPunchTabView = null;
    stickyRankTabView.setOnClickListener(null);
    stickyRankTabView = null;
    cardEntryView.setOnClickListener(null);
    cardEntryView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    rightIconView.setOnClickListener(null);
    rightIconView = null;
    ruleView.setOnClickListener(null);
    ruleView = null;
    medalEntryView.setOnClickListener(null);
    medalEntryView = null;
    beanEntryView.setOnClickListener(null);
    beanEntryView = null;
    shareAchievementView.setOnClickListener(null);
    shareAchievementView = null;

    // The base unbind runs last, after this class has released everything it added.
    super.unbind();
  }
}
