/*
 * Connects a WordBookActivity to the views under a given root: it fills the activity's pageTab,
 * ivTip and viewPager fields and sends taps on ivTip and llRightWrapper to the activity's click
 * method through debouncing listeners. unbind undoes this by clearing the fields and detaching
 * both listeners, then hands over to the base binding.
 */
package com.syrorio.raz.ui.activity;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrorio.raz.R;
import com.syrorio.raz.customview.viewpager.NoScrollViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class WordBookActivity_ViewBinding extends BaseActivity_ViewBinding {
  private WordBookActivity target;

  private View ivTipView;

  private View llRightWrapperView;

  @UiThread
  public WordBookActivity_ViewBinding(WordBookActivity target) {
    // With only the activity given, the window's decor view is the search root, so every id must
    // exist somewhere in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WordBookActivity_ViewBinding(final WordBookActivity target, View source) {
    super(target, source);

    this.target = target;

    target.pageTab = Utils.findRequiredViewAsType(source, R.id.pageTab, "field 'pageTab'", MagicIndicator.class);
    View view;
    // ivTip is both a field and a click source, so it is looked up once. The view is cast for the
    // field and also kept in ivTipView so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.ivTip, "field 'ivTip' and method 'click'");
    target.ivTip = Utils.castView(view, R.id.ivTip, "field 'ivTip'", ImageView.class);
    ivTipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", NoScrollViewPager.class);
    // llRightWrapper only takes clicks and has no field on the activity, so the reference is kept
    // here just for unbind.
    view = Utils.findRequiredView(source, R.id.llRightWrapper, "method 'click'");
    llRightWrapperView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  public void unbind() {
    WordBookActivity target = this.target;
    // target is nulled on the first unbind, so a second call fails fast instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pageTab = null;
    target.ivTip = null;
    target.viewPager = null;

    ivTipView.setOnClickListener(null);
    ivTipView = null;
    llRightWrapperView.setOnClickListener(null);
    llRightWrapperView = null;

    // Base teardown runs last, after this class's own fields and listeners are cleared.
    super.unbind();
  }
}
