/*
 * Binds the two note TextViews by id and wires the title back icon to the activity's click method.
 * unbind clears those fields and the listener before the parent binding clears its own; a second
 * unbind throws.
 */
package com.syrorio.raz.ui.activity;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrorio.raz.R;

public class NoteDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private NoteDetailActivity target;

  /**
   * Kept so that unbind can detach the click listener from the back icon.
   */
  private View backButton;

  @UiThread
  public NoteDetailActivity_ViewBinding(NoteDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @Override
  public void unbind() {
    NoteDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNote = null;
    target.tvText = null;

    // Removing the listener drops the reference to the activity that the anonymous listener holds.
    backButton.setOnClickListener(null);
    backButton = null;

    super.unbind();
  }

  @UiThread
  public NoteDetailActivity_ViewBinding(final NoteDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tvNote = Utils.findRequiredViewAsType(source, R.id.tvNote, "field 'tvNote'", TextView.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tvText, "field 'tvText'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ivTitleBack, "method 'click'");
    backButton = view;
    // ButterKnife's debouncing listener ignores a repeat click that arrives right after the first,
    // so a double tap calls click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }
}
