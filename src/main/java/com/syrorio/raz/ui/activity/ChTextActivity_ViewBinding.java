/*
 * Connects ChTextActivity's four annotated view fields and its click handler to views in the
 * activity's window, and undoes those links on unbind. Both click sources are stored so that their
 * listeners can be removed later.
 */
package com.syrorio.raz.ui.activity;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrorio.raz.R;

public class ChTextActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ChTextActivity target;

  private View backView;

  private View commitQuestionView;

  @UiThread
  public ChTextActivity_ViewBinding(ChTextActivity target) {
    // Binds against the decor view, so the whole activity layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  @Override
  public void unbind() {
    ChTextActivity target = this.target;
    // A repeated unbind throws, because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's view fields, then detaches the click listeners, so that no view keeps
    // the activity reachable.
    target.tvContent = null;
    target.tvTitle = null;
    target.tvAuthor = null;
    target.flBlueFilter = null;

    backView.setOnClickListener(null);
    backView = null;
    commitQuestionView.setOnClickListener(null);
    commitQuestionView = null;

    super.unbind();
  }

  @UiThread
  public ChTextActivity_ViewBinding(final ChTextActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // A missing id or a wrong view type raises an exception that names the field.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvAuthor = Utils.findRequiredViewAsType(source, R.id.tvAuthor, "field 'tvAuthor'", TextView.class);
    target.flBlueFilter = Utils.findRequiredViewAsType(source, R.id.flBlueFilter, "field 'flBlueFilter'", FrameLayout.class);
    // The back and commit views both route to click through debouncing listeners, which ignore
    // rapid repeated taps.
    view = Utils.findRequiredView(source, R.id.imgBack, "method 'click'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgCommitQuestion, "method 'click'");
    commitQuestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }
}
