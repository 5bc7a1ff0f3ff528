/*
 * Connects ChReadActivity's annotated view fields and its onClick handler to views in the
 * activity's window, and undoes those links on unbind. The constructor looks up each required view
 * by id and stores the clickable ones, so that unbind can later remove their listeners.
 */
package com.syrorio.raz.ui.activity;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrorio.raz.R;

public class ChReadActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ChReadActivity target;

  private View ivContentView;

  private View backView;

  private View commitQuestionView;

  @UiThread
  public ChReadActivity_ViewBinding(ChReadActivity target) {
    // Binds against the window's decor view, so the lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @Override
  public void unbind() {
    ChReadActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tvPageNumber = null;
    target.rlTitle = null;
    target.ivContent = null;
    target.flBlueFilter = null;

    // The listeners are removed and the stored views released, so that the views no longer hold a
    // reference to the activity.
    ivContentView.setOnClickListener(null);
    ivContentView = null;
    backView.setOnClickListener(null);
    backView = null;
    commitQuestionView.setOnClickListener(null);
    commitQuestionView = null;

    // The base binding is released last, after this class's own fields.
    super.unbind();
  }

  @UiThread
  public ChReadActivity_ViewBinding(final ChReadActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each lookup fails with an exception that names the field when the layout lacks the id or
    // holds the wrong view type.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tvPageNumber = Utils.findRequiredViewAsType(source, R.id.textPageNumber, "field 'tvPageNumber'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rlTitle, "field 'rlTitle'", RelativeLayout.class);
    // ivContent is both a bound field and a click source, so it is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.ivContent, "field 'ivContent' and method 'onClick'");
    target.ivContent = Utils.castView(view, R.id.ivContent, "field 'ivContent'", ImageView.class);
    ivContentView = view;
    // DebouncingOnClickListener drops repeated taps that arrive in quick succession before
    // forwarding to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.flBlueFilter = Utils.findRequiredViewAsType(source, R.id.flBlueFilter, "field 'flBlueFilter'", FrameLayout.class);
    // The back and commit views are only click sources, so no activity field receives them.
    view = Utils.findRequiredView(source, R.id.imgBack, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgCommitQuestion, "method 'onClick'");
    commitQuestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }
}
