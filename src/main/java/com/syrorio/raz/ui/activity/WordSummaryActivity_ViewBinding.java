/*
 * Binds WordSummaryActivity's views with ButterKnife. The constructor finds the tabs, pager and
 * cover layout, with the cover's word, picture and paraphrase views, under the source view. For
 * the finish, cover-close and cover-audio views it also installs a debouncing click listener that
 * calls the activity's click method, and keeps each of those views in its own field so unbind can
 * detach the listener. unbind may run only once; it nulls the target's fields, drops the listeners
 * and then lets the base binding clean up.
 */
package com.syrorio.raz.ui.activity;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.syrorio.raz.R;
import com.syrorio.raz.customview.roundedimageview.RoundedImageView;

/**
 * Summary: butterknife bindings
 */
public class WordSummaryActivity_ViewBinding extends BaseActivity_ViewBinding {
  private WordSummaryActivity target;

  private View finishView;

  private View coverCloseView;

  private View coverAudioView;

  @UiThread
  public WordSummaryActivity_ViewBinding(WordSummaryActivity target) {
    // Without an explicit source, views are looked up in the window's decor view, so the layout
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WordSummaryActivity_ViewBinding(final WordSummaryActivity target, View source) {
    // The base binding is set up first, before this class binds its own fields.
    super(target, source);

    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    View view;
    // findRequiredView throws when the id is absent, castView then checks the view's type, and the
    // description string names the field in that error.
    view = Utils.findRequiredView(source, R.id.tvFinish, "field 'tvFinish' and method 'click'");
    target.tvFinish = Utils.castView(view, R.id.tvFinish, "field 'tvFinish'", TextView.class);
    finishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.clCover = Utils.findRequiredViewAsType(source, R.id.clCover, "field 'clCover'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.ivCoverClose, "field 'ivCoverClose' and method 'click'");
    target.ivCoverClose = Utils.castView(view, R.id.ivCoverClose, "field 'ivCoverClose'", ImageView.class);
    coverCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.rivCoverIllustration = Utils.findRequiredViewAsType(source, R.id.rivCoverIllustration, "field 'rivCoverIllustration'", RoundedImageView.class);
    target.tvCoverWord = Utils.findRequiredViewAsType(source, R.id.tvCoverWord, "field 'tvCoverWord'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivCoverAudio, "field 'ivCoverAudio' and method 'click'");
    target.ivCoverAudio = Utils.castView(view, R.id.ivCoverAudio, "field 'ivCoverAudio'", ImageView.class);
    coverAudioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.tvCoverParaphrase = Utils.findRequiredViewAsType(source, R.id.tvCoverParaphrase, "field 'tvCoverParaphrase'", TextView.class);
  }

  @Override
  public void unbind() {
    WordSummaryActivity target = this.target;
    // Guards against a second unbind: the first call nulls target, so a repeat fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.tvFinish = null;
    target.viewPager = null;
    target.clCover = null;
    target.ivCoverClose = null;
    target.rivCoverIllustration = null;
    target.tvCoverWord = null;
    target.ivCoverAudio = null;
    target.tvCoverParaphrase = null;

    // Each click listener is removed before its cached view is dropped, so these views no longer
    // call back into the activity.
    finishView.setOnClickListener(null);
    finishView = null;
    coverCloseView.setOnClickListener(null);
    coverCloseView = null;
    coverAudioView.setOnClickListener(null);
    coverAudioView = null;

    // The base unbind runs last, after this class's own fields are cleared.
    super.unbind();
  }
}
