/*
 * Connects WordPractiseActivity's annotated fields and its click method to the layout: each view
 * is looked up by id in the source view, checked for type and stored on the target. Six views get
 * debounced listeners that forward to target.click, and those views are kept in fields so unbind
 * can remove the listeners. unbind nulls every field it set, clears the listeners, and defers to
 * the base binding for the rest. Calling unbind twice throws.
 */
package com.syrorio.raz.ui.activity;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrorio.raz.R;
import com.syrorio.raz.customview.roundedimageview.RoundedImageView;

public class WordPractiseActivity_ViewBinding extends BaseActivity_ViewBinding {
  private WordPractiseActivity target;

  private View viewWordPronounce;

  private View viewSentencePronounce;

  private View viewCoverPronounce;

  private View viewCoverSentencePronounce;

  private View viewNextQuestion;

  private View viewTitleBack;

  @UiThread
  public WordPractiseActivity_ViewBinding(WordPractiseActivity target) {
    // Uses the activity's decor view as the root for all id lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WordPractiseActivity_ViewBinding(final WordPractiseActivity target, View source) {
    // The base binding wires the fields declared on the parent activity before this class binds
    // its own.
    super(target, source);

    this.target = target;

    View view;
    // Throws if the id is absent from the layout or the view is not of the given class; the text
    // names the field in that message.
    target.pbStep = Utils.findRequiredViewAsType(source, R.id.pbStep, "field 'pbStep'", ProgressBar.class);
    target.tvPractiseNum = Utils.findRequiredViewAsType(source, R.id.tvPractiseNum, "field 'tvPractiseNum'", TextView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.llContent, "field 'llContent'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.rivIllustration = Utils.findRequiredViewAsType(source, R.id.rivIllustration, "field 'rivIllustration'", RoundedImageView.class);
    // This view backs both a field and the click method, so it is looked up once, then cast for
    // the field and kept for listener removal.
    view = Utils.findRequiredView(source, R.id.ivWordPronounce, "field 'ivWordPronounce' and method 'click'");
    target.ivWordPronounce = Utils.castView(view, R.id.ivWordPronounce, "field 'ivWordPronounce'", ImageView.class);
    viewWordPronounce = view;
    // Butter Knife's debouncing listener ignores further clicks on any bound view until the main
    // thread has run once more, which suppresses double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    // Plain field lookups are interleaved with listener views in the order the fields were
    // declared.
    target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tvQuestion, "field 'tvQuestion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivSentencePronounce, "field 'ivSentencePronounce' and method 'click'");
    target.ivSentencePronounce = Utils.castView(view, R.id.ivSentencePronounce, "field 'ivSentencePronounce'", ImageView.class);
    viewSentencePronounce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    // The option list gets only a field; option taps go through the adapter's listener set in
    // initData.
    target.rvOptionContainer = Utils.findRequiredViewAsType(source, R.id.rvOptionContainer, "field 'rvOptionContainer'", RecyclerView.class);
    target.llCover = Utils.findRequiredViewAsType(source, R.id.llCover, "field 'llCover'", LinearLayout.class);
    target.tvCoverWord = Utils.findRequiredViewAsType(source, R.id.tvCoverWord, "field 'tvCoverWord'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivCoverPronounce, "field 'ivCoverPronounce' and method 'click'");
    target.ivCoverPronounce = Utils.castView(view, R.id.ivCoverPronounce, "field 'ivCoverPronounce'", ImageView.class);
    viewCoverPronounce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    target.tvCoverParaphrase = Utils.findRequiredViewAsType(source, R.id.tvCoverParaphrase, "field 'tvCoverParaphrase'", TextView.class);
    target.rivCoverIllustration = Utils.findRequiredViewAsType(source, R.id.rivCoverIllustration, "field 'rivCoverIllustration'", RoundedImageView.class);
    target.tvSentenceTitle = Utils.findRequiredViewAsType(source, R.id.tvSentenceTitle, "field 'tvSentenceTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivCoverSentencePronounce, "field 'ivCoverSentencePronounce' and method 'click'");
    target.ivCoverSentencePronounce = Utils.castView(view, R.id.ivCoverSentencePronounce, "field 'ivCoverSentencePronounce'", ImageView.class);
    viewCoverSentencePronounce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    target.tvExampleSentence = Utils.findRequiredViewAsType(source, R.id.tvExampleSentence, "field 'tvExampleSentence'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvNextQuestion, "field 'tvNextQuestion' and method 'click'");
    target.tvNextQuestion = Utils.castView(view, R.id.tvNextQuestion, "field 'tvNextQuestion'", TextView.class);
    viewNextQuestion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    // The back button is bound for its click only; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.ivTitleBack, "method 'click'");
    viewTitleBack = view;
    // Routes to click, which opens the exit dialog for this id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
  }

  /**
   * Releases everything bound in the constructor so the views no longer point at the activity.
   */
  @Override
  public void unbind() {
    WordPractiseActivity target = this.target;
    // A second unbind finds target already null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that any later call hits the check above.
    this.target = null;

    // Only fields set by this class are cleared; the parent's are left to super.unbind.
    target.pbStep = null;
    target.tvPractiseNum = null;
    target.llContent = null;
    target.scrollView = null;
    target.rivIllustration = null;
    target.ivWordPronounce = null;
    target.tvQuestion = null;
    target.ivSentencePronounce = null;
    target.rvOptionContainer = null;
    target.llCover = null;
    target.tvCoverWord = null;
    target.ivCoverPronounce = null;
    target.tvCoverParaphrase = null;
    target.rivCoverIllustration = null;
    target.tvSentenceTitle = null;
    target.ivCoverSentencePronounce = null;
    target.tvExampleSentence = null;
    target.tvNextQuestion = null;

    // Removing the listeners stops the retained views from holding lambdas that reference the
    // activity.
    viewWordPronounce.setOnClickListener(null);
    viewWordPronounce = null;
    viewSentencePronounce.setOnClickListener(null);
    viewSentencePronounce = null;
    viewCoverPronounce.setOnClickListener(null);
    viewCoverPronounce = null;
    viewCoverSentencePronounce.setOnClickListener(null);
    viewCoverSentencePronounce = null;
    viewNextQuestion.setOnClickListener(null);
    viewNextQuestion = null;
    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;

    // Lets the base binding clear the parent activity's fields last.
    super.unbind();
  }
}
