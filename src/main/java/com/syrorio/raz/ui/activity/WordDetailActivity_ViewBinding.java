/*
 * Links WordDetailActivity's view fields to views found by id under a root view, and routes taps
 * on the five buttons to target.click through debouncing listeners. unbind reverses this: it nulls
 * the target's fields, removes the listeners and throws if called twice.
 */
package com.syrorio.raz.ui.activity;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrorio.raz.R;

public class WordDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Cleared by unbind; null means the bindings are already gone.
   */
  private WordDetailActivity target;

  /**
   * The clickable views are kept here so unbind can remove their listeners after the target's
   * fields are nulled.
   */
  private View ivRecordView;

  private View ivPronounceView;

  private View ivAudioView;

  private View tvLastView;

  private View tvNextView;

  @UiThread
  public WordDetailActivity_ViewBinding(WordDetailActivity target) {
    // Uses the window's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WordDetailActivity_ViewBinding(final WordDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each required lookup throws if the id is missing or the view has the wrong type, naming the
    // field in the message.
    target.rvParaphraseContainer = Utils.findRequiredViewAsType(source, R.id.rvParaphraseContainer, "field 'rvParaphraseContainer'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ivRecord, "field 'ivRecord' and method 'click'");
    target.ivRecord = Utils.castView(view, R.id.ivRecord, "field 'ivRecord'", ImageView.class);
    ivRecordView = view;
    // The debouncing listener ignores rapid repeat clicks before passing the view to click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivPronounce, "field 'ivPronounce' and method 'click'");
    target.ivPronounce = Utils.castView(view, R.id.ivPronounce, "field 'ivPronounce'", ImageView.class);
    ivPronounceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivAudio, "field 'ivAudio' and method 'click'");
    target.ivAudio = Utils.castView(view, R.id.ivAudio, "field 'ivAudio'", ImageView.class);
    ivAudioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.ivRecordWave = Utils.findRequiredViewAsType(source, R.id.ivRecordWave, "field 'ivRecordWave'", ImageView.class);
    target.ivRecordWaveOpposite = Utils.findRequiredViewAsType(source, R.id.ivRecordWaveOpposite, "field 'ivRecordWaveOpposite'", ImageView.class);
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
    target.llAudioStar = Utils.findRequiredViewAsType(source, R.id.llAudioStar, "field 'llAudioStar'", ViewGroup.class);
    target.ivStar1 = Utils.findRequiredViewAsType(source, R.id.ivStar1, "field 'ivStar1'", ImageView.class);
    target.ivStar2 = Utils.findRequiredViewAsType(source, R.id.ivStar2, "field 'ivStar2'", ImageView.class);
    target.ivStar3 = Utils.findRequiredViewAsType(source, R.id.ivStar3, "field 'ivStar3'", ImageView.class);
    target.ivStar4 = Utils.findRequiredViewAsType(source, R.id.ivStar4, "field 'ivStar4'", ImageView.class);
    target.ivStar5 = Utils.findRequiredViewAsType(source, R.id.ivStar5, "field 'ivStar5'", ImageView.class);
  }

  @Override
  public void unbind() {
    WordDetailActivity target = this.target;
    // A second unbind fails here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvParaphraseContainer = null;
    target.ivRecord = null;
    target.ivPronounce = null;
    target.ivAudio = null;
    target.ivRecordWave = null;
    target.ivRecordWaveOpposite = null;
    target.tvLast = null;
    target.tvNext = null;
    target.llAudioStar = null;
    target.ivStar1 = null;
    target.ivStar2 = null;
    target.ivStar3 = null;
    target.ivStar4 = null;
    target.ivStar5 = null;

    // Listeners are removed so the views no longer hold a reference to the activity.
    ivRecordView.setOnClickListener(null);
    ivRecordView = null;
    ivPronounceView.setOnClickListener(null);
    ivPronounceView = null;
    ivAudioView.setOnClickListener(null);
    ivAudioView = null;
    tvLastView.setOnClickListener(null);
    tvLastView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;

    // Lets the base class clear its own bindings last.
    super.unbind();
  }
}
