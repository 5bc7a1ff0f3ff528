/*
 * Finds the OpinionActivity's opinion box, phone field and image list by id in a source view. It
 * sends clicks on the phone and commit views to the activity's single click method, which tells
 * them apart by view id. unbind clears those fields, detaches both listeners and then lets the
 * parent binding clear its own; calling it twice throws.
 */
package com.syrorio.raz.ui.activity;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrorio.raz.R;
import com.syrorio.raz.customview.PhoneEditText;

public class OpinionActivity_ViewBinding extends BaseActivity_ViewBinding {
  private OpinionActivity target;

  /**
   * Both click views are kept so that unbind can remove their listeners.
   */
  private View phoneButton;

  private View commitButton;

  @UiThread
  public OpinionActivity_ViewBinding(OpinionActivity target) {
    // The decor view is the lookup root, so every required id must be in the activity's content by
    // the time this runs.
    this(target, target.getWindow().getDecorView());
  }

  @Override
  public void unbind() {
    OpinionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etOpinion = null;
    target.etPhone = null;
    target.rlImgs = null;

    phoneButton.setOnClickListener(null);
    phoneButton = null;
    commitButton.setOnClickListener(null);
    commitButton = null;

    super.unbind();
  }

  @UiThread
  public OpinionActivity_ViewBinding(final OpinionActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the named type, naming the
    // field in the error text.
    target.etOpinion = Utils.findRequiredViewAsType(source, R.id.etOpinion, "field 'etOpinion'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", PhoneEditText.class);
    target.rlImgs = Utils.findRequiredViewAsType(source, R.id.rlImgs, "field 'rlImgs'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tvPhone, "method 'click'");
    phoneButton = view;
    // Debounced, so a quick double tap opens the dialer only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCommit, "method 'click'");
    commitButton = view;
    // Debounced, so a double tap on commit cannot start two upload chains.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }
}
