/*
 * Connects EWDictionaryActivity's word, paraphrase, example sentence, recording, audio-score
 * stars, illustration and previous/next views to its fields. Clicks on six of these views go to
 * the activity's single click method. The two-argument constructor does the work against any root
 * view, and the one-argument form uses the window's decor view. A view that is both a field and a
 * click target is looked up once and used for both. unbind clears every field it set, removes the
 * six listeners, and then lets the base binding clear what it bound.
 */
package com.syrorio.raz.ui.activity;

import androidx.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrorio.raz.R;
import com.syrorio.raz.customview.roundedimageview.RoundedImageView;

public class EWDictionaryActivity_ViewBinding extends BaseActivity_ViewBinding {
  private EWDictionaryActivity target;

  /**
   * Each of the six *View fields holds a clicked view only so that unbind can remove its listener;
   * nothing else in this class reads them.
   */
  private View ivAudioView;

  private View ivPronounceView;

  private View ivRecordView;

  private View tvLastView;

  private View tvNextView;

  private View ivSentencePronounceView;

  @UiThread
  public EWDictionaryActivity_ViewBinding(EWDictionaryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EWDictionaryActivity_ViewBinding(final EWDictionaryActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tvWord = Utils.findRequiredViewAsType(source, R.id.tvWord, "field 'tvWord'", TextView.class);
    target.tvParaphrase = Utils.findRequiredViewAsType(source, R.id.tvParaphrase, "field 'tvParaphrase'", TextView.class);
    target.tvExampleSentence = Utils.findRequiredViewAsType(source, R.id.tvExampleSentence, "field 'tvExampleSentence'", TextView.class);
    // findRequiredView fetches the view once, and castView then checks its type for the field, so
    // the field and the listener refer to the same object.
    view = Utils.findRequiredView(source, R.id.ivPronounce, "field 'ivPronounce' and method 'click'");
    target.ivPronounce = Utils.castView(view, R.id.ivPronounce, "field 'ivPronounce'", ImageView.class);
    ivPronounceView = view;
    // DebouncingOnClickListener ignores further clicks until its re-enable has been posted to the
    // main thread, so a quick double tap calls click only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All six listeners call the same target.click, so that method must tell the views apart
        // by id.
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivRecord, "field 'ivRecord' and method 'click'");
    target.ivRecord = Utils.castView(view, R.id.ivRecord, "field 'ivRecord'", ImageView.class);
    ivRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.ivRecordWave = Utils.findRequiredViewAsType(source, R.id.ivRecordWave, "field 'ivRecordWave'", ImageView.class);
    target.ivRecordWaveOpposite = Utils.findRequiredViewAsType(source, R.id.ivRecordWaveOpposite, "field 'ivRecordWaveOpposite'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ivAudio, "field 'ivAudio' and method 'click'");
    target.ivAudio = Utils.castView(view, R.id.ivAudio, "field 'ivAudio'", ImageView.class);
    ivAudioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    // llAudioStar is bound as a plain ViewGroup, so any container type in the layout fits.
    target.llAudioStar = Utils.findRequiredViewAsType(source, R.id.llAudioStar, "field 'llAudioStar'", ViewGroup.class);
    target.ivStar1 = Utils.findRequiredViewAsType(source, R.id.ivStar1, "field 'ivStar1'", ImageView.class);
    target.ivStar2 = Utils.findRequiredViewAsType(source, R.id.ivStar2, "field 'ivStar2'", ImageView.class);
    target.ivStar3 = Utils.findRequiredViewAsType(source, R.id.ivStar3, "field 'ivStar3'", ImageView.class);
    target.ivStar4 = Utils.findRequiredViewAsType(source, R.id.ivStar4, "field 'ivStar4'", ImageView.class);
    target.ivStar5 = Utils.findRequiredViewAsType(source, R.id.ivStar5, "field 'ivStar5'", ImageView.class);
    // The view must be a RoundedImageView, or the type check throws.
    target.rivIllustration = Utils.findRequiredViewAsType(source, R.id.rivIllustration, "field 'rivIllustration'", RoundedImageView.class);
    view = Utils.findRequiredView(source, R.id.tvLast, "field 'tvLast' and method 'click'");
    target.tvLast = Utils.castView(view, R.id.tvLast, "field 'tvLast'", TextView.class);
    tvLastView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvNext, "field 'tvNext' and method 'click'");
    target.tvNext = Utils.castView(view, R.id.tvNext, "field 'tvNext'", TextView.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivSentencePronounce, "field 'ivSentencePronounce' and method 'click'");
    target.ivSentencePronounce = Utils.castView(view, R.id.ivSentencePronounce, "field 'ivSentencePronounce'", ImageView.class);
    ivSentencePronounceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  public void unbind() {
    EWDictionaryActivity target = this.target;
    // Clearing target first makes a repeated unbind throw instead of clearing the fields a second
    // time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWord = null;
    target.tvParaphrase = null;
    target.tvExampleSentence = null;
    target.ivPronounce = null;
    target.ivRecord = null;
    target.ivRecordWave = null;
    target.ivRecordWaveOpposite = null;
    target.ivAudio = null;
    target.llAudioStar = null;
    target.ivStar1 = null;
    target.ivStar2 = null;
    target.ivStar3 = null;
    target.ivStar4 = null;
    target.ivStar5 = null;
    target.rivIllustration = null;
    target.tvLast = null;
    target.tvNext = null;
    target.ivSentencePronounce = null;

    // The listeners are removed after the fields are nulled; the binding's own view references
    // still hold the views for this step.
    ivAudioView.setOnClickListener(null);
    ivAudioView = null;
    ivPronounceView.setOnClickListener(null);
    ivPronounceView = null;
    ivRecordView.setOnClickListener(null);
    ivRecordView = null;
    tvLastView.setOnClickListener(null);
    tvLastView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
    ivSentencePronounceView.setOnClickListener(null);
    ivSentencePronounceView = null;

    // The base binding is unbound last, after this class has released its own references.
    super.unbind();
  }
}
