/*
 * Connects the translation dialog's views to the activity's fields. Clicks on both phonetic
 * labels, both flags, the favourite button and one view with no field all go to the activity's
 * single click method. Every lookup is required except the list container, which may be absent.
 * Each clickable view is kept in its own field so unbind can detach its listener, and unbind then
 * hands over to the parent binding.
 */
package com.syrorio.raz.ui.activity;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sackcentury.shinebuttonlib.ShineButton;
import com.syrorio.raz.R;
import com.syrorio.raz.customview.LRecyclerView.view.LRecyclerView;

public class TranslateDialogActivity_ViewBinding extends BaseDialogActivity_ViewBinding {
  private TranslateDialogActivity target;

  /**
   * Set in the constructor and cleared in unbind, which uses these references to remove the
   * listeners.
   */
  private View phAMView;

  private View phENView;

  private View ivAMView;

  private View ivENView;

  private View favoriteView;

  /**
   * Kept only for its listener. The activity has no field for this view, and a tap on it closes
   * the dialog.
   */
  private View nullView;

  @UiThread
  public TranslateDialogActivity_ViewBinding(TranslateDialogActivity target) {
    // Binds against the decor view, so the ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @Override
  public void unbind() {
    TranslateDialogActivity target = this.target;
    // A second unbind throws, because the target is already null.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tvWord = null;
    // This may already be null, since the lookup for this view is optional.
    target.llRecycleViewContent = null;
    target.tvPhAM = null;
    target.tvPhEN = null;
    target.ivAMFlag = null;
    target.ivENFlag = null;
    target.lRecyclerView = null;
    target.sbFavorite = null;
    target.rootView = null;

    // Removing the listeners means these views no longer hold the activity through the anonymous
    // listeners, which capture target.
    phAMView.setOnClickListener(null);
    phAMView = null;

    phENView.setOnClickListener(null);
    phENView = null;

    ivAMView.setOnClickListener(null);
    ivAMView = null;

    ivENView.setOnClickListener(null);
    ivENView = null;

    favoriteView.setOnClickListener(null);
    favoriteView = null;

    nullView.setOnClickListener(null);
    nullView = null;

    super.unbind();
  }

  @UiThread
  public TranslateDialogActivity_ViewBinding(final TranslateDialogActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tvWord = Utils.findRequiredViewAsType(source, R.id.tvWord, "field 'tvWord'", TextView.class);
    // findOptionalViewAsType returns null instead of throwing when the id is absent, unlike the
    // required lookups around it.
    target.llRecycleViewContent = Utils.findOptionalViewAsType(source, R.id.rlRecycleViewContent, "field 'llRecycleViewContent'", LinearLayout.class);
    // The same view object serves as the field and as the click source; it is found once and then
    // cast to its type.
    view = Utils.findRequiredView(source, R.id.tvPhonogramAM, "field 'tvPhAM' and method 'click'");
    target.tvPhAM = Utils.castView(view, R.id.tvPhonogramAM, "field 'tvPhAM'", TextView.class);
    phAMView = view;
    // Debouncing drops a tap that arrives before the previous one has been handled, across all of
    // these views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvPhonogramEN, "field 'tvPhEN' and method 'click'");
    target.tvPhEN = Utils.castView(view, R.id.tvPhonogramEN, "field 'tvPhEN'", TextView.class);
    phENView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivAMFlag, "field 'ivAMFlag' and method 'click'");
    target.ivAMFlag = Utils.castView(view, R.id.ivAMFlag, "field 'ivAMFlag'", ImageView.class);
    ivAMView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivENFlag, "field 'ivENFlag' and method 'click'");
    target.ivENFlag = Utils.castView(view, R.id.ivENFlag, "field 'ivENFlag'", ImageView.class);
    ivENView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.lRecyclerView = Utils.findRequiredViewAsType(source, R.id.lRecyclerView, "field 'lRecyclerView'", LRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.sbFavorite, "field 'sbFavorite' and method 'click'");
    target.sbFavorite = Utils.castView(view, R.id.sbFavorite, "field 'sbFavorite'", ShineButton.class);
    favoriteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", LinearLayout.class);
    // Only a click is bound here, so the lookup message names just the method.
    view = Utils.findRequiredView(source, R.id.nullView, "method 'click'");
    nullView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }
}
