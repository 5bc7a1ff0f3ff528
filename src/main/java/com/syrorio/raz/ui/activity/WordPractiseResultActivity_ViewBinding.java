/*
 * Binds WordPractiseResultActivity's views with ButterKnife. The constructor looks up the
 * word-count text, the list and the root view under the given source view, and routes tvFinish
 * clicks to the activity's click method through a debouncing listener. unbind reverses this,
 * clearing the fields and the listener, and may be called only once.
 */
package com.syrorio.raz.ui.activity;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrorio.raz.R;

/**
 * Summary: butterknife bindings
 */
public class WordPractiseResultActivity_ViewBinding extends BaseActivity_ViewBinding {
  private WordPractiseResultActivity target;

  private View finishView;

  @UiThread
  public WordPractiseResultActivity_ViewBinding(WordPractiseResultActivity target) {
    // With no source view, lookups run against the window's decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WordPractiseResultActivity_ViewBinding(final WordPractiseResultActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tvWordCount = Utils.findRequiredViewAsType(source, R.id.tvWordCount, "field 'tvWordCount'", TextView.class);
    target.rvPractiseContainer = Utils.findRequiredViewAsType(source, R.id.rvPractiseContainer, "field 'rvPractiseContainer'", RecyclerView.class);
    target.rootView = Utils.findRequiredView(source, R.id.rootView, "field 'rootView'");
    View view;
    view = Utils.findRequiredView(source, R.id.tvFinish, "method 'click'");
    finishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  public void unbind() {
    WordPractiseResultActivity target = this.target;
    // A second unbind fails here, since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWordCount = null;
    target.rvPractiseContainer = null;
    target.rootView = null;

    // The listener is removed before the cached view is dropped, so the finish button no longer
    // calls back into the activity.
    finishView.setOnClickListener(null);
    finishView = null;

    super.unbind();
  }
}
