/*
 * Binds the test history screen's title bar, prompt stub, reminder panel and content list to their
 * layout views, and sends reminder clicks to the activity's click method. The parent binding
 * handles the views it declares, and unbind clears everything this binding set.
 */
package com.syrorio.raz.ui.activity;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrorio.raz.R;

public class TestHistoryActivity_ViewBinding extends BaseTitleRecycleActivity_ViewBinding {
  private TestHistoryActivity target;

  private View remindView;

  @UiThread
  public TestHistoryActivity_ViewBinding(TestHistoryActivity target) {
    // Uses the window's decor view as the root, so every id must be found inside the activity's
    // own window.
    this(target, target.getWindow().getDecorView());
  }

  @Override
  public void unbind() {
    TestHistoryActivity target = this.target;
    // A second unbind throws, because the first one already set the target to null.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.llTitleBar = null;
    target.vsPrompt = null;
    target.remind = null;
    target.rlContent = null;

    remindView.setOnClickListener(null);
    remindView = null;

    super.unbind();
  }

  @UiThread
  public TestHistoryActivity_ViewBinding(final TestHistoryActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.llTitleBar = Utils.findRequiredViewAsType(source, R.id.llTitleBar, "field 'llTitleBar'", LinearLayout.class);
    target.vsPrompt = Utils.findRequiredViewAsType(source, R.id.vsPrompt, "field 'vsPrompt'", ViewStub.class);
    // The view is looked up once as a plain View, so the same reference serves as the field and as
    // the click source that unbind later detaches.
    view = Utils.findRequiredView(source, R.id.remind, "field 'remind' and method 'click'");
    target.remind = Utils.castView(view, R.id.remind, "field 'remind'", ConstraintLayout.class);
    remindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rlContent, "field 'rlContent'", LinearLayout.class);
  }
}
