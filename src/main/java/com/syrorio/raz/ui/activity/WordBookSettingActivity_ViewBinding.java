/*
 * Connects a WordBookSettingActivity to its layout. It fills the four display fields (sort type
 * text, paraphrase switch, review order text, review count text) and sends taps on the clSortType,
 * clWordOrder and clWordCount rows to the activity's click method through debouncing listeners.
 * unbind clears the fields, detaches all three listeners and then runs the base teardown.
 */
package com.syrorio.raz.ui.activity;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kyleduo.switchbutton.SwitchButton;
import com.syrorio.raz.R;

public class WordBookSettingActivity_ViewBinding extends BaseActivity_ViewBinding {
  private WordBookSettingActivity target;

  private View clWordCountView;

  private View clSortTypeView;

  private View clWordOrderView;

  @UiThread
  public WordBookSettingActivity_ViewBinding(WordBookSettingActivity target) {
    // Uses the window's decor view as the root, so all the ids below must be present in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WordBookSettingActivity_ViewBinding(final WordBookSettingActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup checks both that the id exists and that the view is of the expected type, and
    // throws with the quoted field name if either check fails.
    target.tvSortType = Utils.findRequiredViewAsType(source, R.id.tvSortType, "field 'tvSortType'", TextView.class);
    target.sbShowParaphrase = Utils.findRequiredViewAsType(source, R.id.sbShowParaphrase, "field 'sbShowParaphrase'", SwitchButton.class);
    target.tvReviewOrder = Utils.findRequiredViewAsType(source, R.id.tvReviewOrder, "field 'tvReviewOrder'", TextView.class);
    target.tvReviewCount = Utils.findRequiredViewAsType(source, R.id.tvReviewCount, "field 'tvReviewCount'", TextView.class);
    View view;
    // The three rows only take clicks and have no fields on the activity. Their references are
    // kept so unbind can remove the listeners.
    view = Utils.findRequiredView(source, R.id.clSortType, "method 'click'");
    clSortTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.clWordOrder, "method 'click'");
    clWordOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.clWordCount, "method 'click'");
    clWordCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  public void unbind() {
    WordBookSettingActivity target = this.target;
    // A second unbind throws, because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSortType = null;
    target.sbShowParaphrase = null;
    target.tvReviewOrder = null;
    target.tvReviewCount = null;

    clSortTypeView.setOnClickListener(null);
    clSortTypeView = null;
    clWordOrderView.setOnClickListener(null);
    clWordOrderView = null;
    clWordCountView.setOnClickListener(null);
    clWordCountView = null;

    // Base bindings are torn down only after this class has released its own views.
    super.unbind();
  }
}
