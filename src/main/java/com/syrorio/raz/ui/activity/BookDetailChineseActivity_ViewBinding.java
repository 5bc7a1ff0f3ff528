/*
 * Connects BookDetailChineseActivity's view fields to views found under a root view, and routes
 * taps on collectHandle, tvDownload and tvQuiz to the activity's click method through debouncing
 * listeners. The constructor fills every field after the base binding runs. unbind nulls the
 * fields, removes the three listeners and then calls the base unbind. Each lookup is required, so
 * a view id missing from the layout makes binding fail with the field description in the error.
 */
package com.syrorio.raz.ui.activity;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sackcentury.shinebuttonlib.ShineButton;
import com.syrorio.raz.R;
import com.syrorio.raz.customview.observablescrollview.MyNestedScrollView;
import com.syrorio.raz.customview.roundedimageview.RoundedImageView;

public class BookDetailChineseActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set to null by unbind; a null here makes a second unbind throw.
   */
  private BookDetailChineseActivity target;

  /**
   * The views that carry click listeners are kept so unbind can detach them.
   */
  private View viewCollectHandle;

  private View viewTvDownload;

  private View viewTvQuiz;

  @UiThread
  public BookDetailChineseActivity_ViewBinding(BookDetailChineseActivity target) {
    // The activity form binds against the window's decor view, so ids are searched across the
    // whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BookDetailChineseActivity_ViewBinding(final BookDetailChineseActivity target, View source) {
    // The base binding sets up the inherited fields before this class binds its own.
    super(target, source);

    this.target = target;

    View view;
    target.clRoot = Utils.findRequiredViewAsType(source, R.id.clRoot, "field 'clRoot'", ConstraintLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", MyNestedScrollView.class);
    target.clPortrait = Utils.findRequiredViewAsType(source, R.id.clPortrait, "field 'clPortrait'", ConstraintLayout.class);
    target.rivPortraitPic = Utils.findRequiredViewAsType(source, R.id.rivPortraitPic, "field 'rivPortraitPic'", RoundedImageView.class);
    target.ivPortraitTask = Utils.findRequiredViewAsType(source, R.id.ivPortraitTask, "field 'ivPortraitTask'", ImageView.class);
    target.clLandscape = Utils.findRequiredViewAsType(source, R.id.clLandscape, "field 'clLandscape'", ConstraintLayout.class);
    target.sbCollect = Utils.findRequiredViewAsType(source, R.id.sbCollect, "field 'sbCollect'", ShineButton.class);
    // collectHandle is declared as a plain View, so it is stored without a cast.
    view = Utils.findRequiredView(source, R.id.collectHandle, "field 'collectHandle' and method 'click'");
    target.collectHandle = view;
    viewCollectHandle = view;
    // ButterKnife's debouncing listener ignores further clicks until the pending one has been
    // handled, so a double tap does not call click twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.tvBookName = Utils.findRequiredViewAsType(source, R.id.tvBookName, "field 'tvBookName'", TextView.class);
    target.tvTheme = Utils.findRequiredViewAsType(source, R.id.tvTheme, "field 'tvTheme'", TextView.class);
    target.tvWordCount = Utils.findRequiredViewAsType(source, R.id.tvWordCount, "field 'tvWordCount'", TextView.class);
    target.tvAuthor = Utils.findRequiredViewAsType(source, R.id.tvAuthor, "field 'tvAuthor'", TextView.class);
    target.tvPublisher = Utils.findRequiredViewAsType(source, R.id.tvPublisher, "field 'tvPublisher'", TextView.class);
    target.tvIntroduction = Utils.findRequiredViewAsType(source, R.id.tvIntroduction, "field 'tvIntroduction'", TextView.class);
    target.tvRecommendReason = Utils.findRequiredViewAsType(source, R.id.tvRecommendReason, "field 'tvRecommendReason'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvDownload, "field 'tvDownload' and method 'click'");
    // castView checks that the view is a TextView and fails with the given field description if it
    // is not.
    target.tvDownload = Utils.castView(view, R.id.tvDownload, "field 'tvDownload'", TextView.class);
    viewTvDownload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.pbDownloadRate = Utils.findRequiredViewAsType(source, R.id.pbDownloadRate, "field 'pbDownloadRate'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.tvQuiz, "field 'tvQuiz' and method 'click'");
    target.tvQuiz = Utils.castView(view, R.id.tvQuiz, "field 'tvQuiz'", TextView.class);
    viewTvQuiz = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.buttonOffset = Utils.findRequiredViewAsType(source, R.id.buttonOffset, "field 'buttonOffset'", Space.class);
    target.tvQuizScore = Utils.findRequiredViewAsType(source, R.id.tvQuizScore, "field 'tvQuizScore'", TextView.class);
    target.tvPublishTitle = Utils.findRequiredViewAsType(source, R.id.tvPublishTitle, "field 'tvPublishTitle'", TextView.class);
    target.tvCommendTitle = Utils.findRequiredViewAsType(source, R.id.tvCommendTitle, "field 'tvCommendTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    BookDetailChineseActivity target = this.target;
    // The target is cleared first, so any later call to unbind fails right here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clRoot = null;
    target.scrollView = null;
    target.clPortrait = null;
    target.rivPortraitPic = null;
    target.ivPortraitTask = null;
    target.clLandscape = null;
    target.sbCollect = null;
    target.collectHandle = null;
    target.tvBookName = null;
    target.tvTheme = null;
    target.tvWordCount = null;
    target.tvAuthor = null;
    target.tvPublisher = null;
    target.tvIntroduction = null;
    target.tvRecommendReason = null;
    target.tvDownload = null;
    target.pbDownloadRate = null;
    target.tvQuiz = null;
    target.buttonOffset = null;
    target.tvQuizScore = null;
    target.tvPublishTitle = null;
    target.tvCommendTitle = null;

    // Removing the listeners stops the views from holding anonymous classes that reference the
    // activity.
    viewCollectHandle.setOnClickListener(null);
    viewCollectHandle = null;
    viewTvDownload.setOnClickListener(null);
    viewTvDownload = null;
    viewTvQuiz.setOnClickListener(null);
    viewTvQuiz = null;

    // The base unbind runs last, after this class has cleared its own fields and listeners.
    super.unbind();
  }
}
