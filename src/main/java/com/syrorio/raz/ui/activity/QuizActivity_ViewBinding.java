/*
 * Binds QuizActivity's views with Butter Knife helpers: the constructor finds each required view
 * in the source view, assigns it to the activity's field, and routes clicks on five views to
 * target.onClick through one shared debouncing listener. unbind nulls those fields, detaches the
 * listeners and then lets the base binding unbind; a second call throws.
 */
package com.syrorio.raz.ui.activity;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrorio.raz.R;
import com.syrorio.raz.customview.LRecyclerView.view.LRecyclerView;

public class QuizActivity_ViewBinding extends BaseActivity_ViewBinding {
  private QuizActivity target;

  /**
   * The clicked views are kept so unbind can detach their listeners; imgCommitQuestion and
   * ivOriginText have no target field, so these references are their only handle.
   */
  private View ivTranslateView;

  private View btnBackView;

  private View btnConfirmView;

  private View imgCommitQuestionView;

  private View ivOriginTextView;

  @UiThread
  public QuizActivity_ViewBinding(QuizActivity target) {
    // Uses the window's decor view as the root to search for views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuizActivity_ViewBinding(final QuizActivity target, View source) {
    // The base binding runs first and binds the views the base activity needs.
    super(target, source);

    this.target = target;

    View view;
    // One listener serves all five views, so Butter Knife's debouncing drops rapid repeat clicks
    // across all of them, not per view.
    DebouncingOnClickListener click = new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    };
    // findRequiredView throws with this description if the layout lacks the id.
    view = Utils.findRequiredView(source, R.id.ivTranslate, "field 'ivTranslate' and method 'onClick'");
    // castView checks the found view is an ImageView before assigning it.
    target.ivTranslate = Utils.castView(view, R.id.ivTranslate, "field 'ivTranslate'", ImageView.class);
    ivTranslateView = view;
    view.setOnClickListener(click);
    view = Utils.findRequiredView(source, R.id.weekly_mission_reading_practice_back, "field 'btnBack' and method 'onClick'");
    target.btnBack = Utils.castView(view, R.id.weekly_mission_reading_practice_back, "field 'btnBack'", ImageView.class);
    btnBackView = view;
    view.setOnClickListener(click);
    target.rvOriginText = Utils.findRequiredViewAsType(source, R.id.rvOriginText, "field 'rvOriginText'", LRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.weekly_mission_reading_practice_confirm, "field 'btnConfirm' and method 'onClick'");
    target.btnConfirm = Utils.castView(view, R.id.weekly_mission_reading_practice_confirm, "field 'btnConfirm'", ImageView.class);
    btnConfirmView = view;
    view.setOnClickListener(click);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.weekly_mission_reading_practice_b, "field 'rlTop'", RelativeLayout.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    target.blueFilter = Utils.findRequiredViewAsType(source, R.id.flBlueFilter, "field 'blueFilter'", FrameLayout.class);
    target.bookName = Utils.findRequiredViewAsType(source, R.id.bookName, "field 'bookName'", TextView.class);
    target.scoreTagLayout = Utils.findRequiredViewAsType(source, R.id.scoreTagLayout, "field 'scoreTagLayout'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.imgCommitQuestion, "method 'onClick'");
    imgCommitQuestionView = view;
    view.setOnClickListener(click);
    view = Utils.findRequiredView(source, R.id.ivOriginText, "method 'onClick'");
    ivOriginTextView = view;
    view.setOnClickListener(click);
  }

  @Override
  public void unbind() {
    QuizActivity target = this.target;
    // A null target means unbind already ran, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTranslate = null;
    target.btnBack = null;
    target.rvOriginText = null;
    target.btnConfirm = null;
    target.mRecyclerView = null;
    target.rlTop = null;
    target.pager = null;
    target.blueFilter = null;
    target.bookName = null;
    target.scoreTagLayout = null;

    ivTranslateView.setOnClickListener(null);
    ivTranslateView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
    imgCommitQuestionView.setOnClickListener(null);
    imgCommitQuestionView = null;
    ivOriginTextView.setOnClickListener(null);
    ivOriginTextView = null;

    // The base bindings are cleared after this class's own.
    super.unbind();
  }
}
