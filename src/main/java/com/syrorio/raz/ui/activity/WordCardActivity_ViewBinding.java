/*
 * Connects a WordCardActivity to its layout. It fills the viewPager, tvLast and tvNext fields and
 * sends taps on tvLast, tvNext and the title back button ivTitleBack to the activity's click
 * method through debouncing listeners. unbind clears those fields, detaches the three listeners
 * and then runs the base teardown.
 */
package com.syrorio.raz.ui.activity;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrorio.raz.R;

public class WordCardActivity_ViewBinding extends BaseActivity_ViewBinding {
  private WordCardActivity target;

  private View tvLastView;

  private View ivTitleBackView;

  private View tvNextView;

  @UiThread
  public WordCardActivity_ViewBinding(WordCardActivity target) {
    // Binds against the window's decor view, so every id below must exist in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WordCardActivity_ViewBinding(final WordCardActivity target, View source) {
    super(target, source);

    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    View view;
    // tvLast and tvNext are both fields and click sources, so each is looked up once, cast for the
    // field and kept for unbind.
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
    // The title back button only takes clicks here. Its reference is kept so unbind can detach the
    // listener.
    view = Utils.findRequiredView(source, R.id.ivTitleBack, "method 'click'");
    ivTitleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  public void unbind() {
    WordCardActivity target = this.target;
    // Unbinding twice throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tvLast = null;
    target.tvNext = null;

    tvLastView.setOnClickListener(null);
    tvLastView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
    ivTitleBackView.setOnClickListener(null);
    ivTitleBackView = null;

    // Base teardown runs after this class's own views and listeners are released.
    super.unbind();
  }
}
