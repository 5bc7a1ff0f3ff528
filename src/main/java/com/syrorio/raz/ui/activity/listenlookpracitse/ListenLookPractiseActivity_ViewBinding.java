/*
 * Connects a ListenLookPractiseActivity to views in its layout in the ButterKnife style. The
 * constructor looks up five required views by id, stores them in the activity's fields and wires a
 * debounced click on the commit image to target.click. unbind reverses all of this.
 */
package com.syrorio.raz.ui.activity.listenlookpracitse;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrorio.raz.R;
import com.syrorio.raz.customview.viewpager.CustomBookViewPager;
import com.syrorio.raz.ui.activity.BaseActivity_ViewBinding;

public class ListenLookPractiseActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ListenLookPractiseActivity target;

  private View commitView;

  @UiThread
  public ListenLookPractiseActivity_ViewBinding(ListenLookPractiseActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @Override
  public void unbind() {
    // A second unbind finds target null and throws, so the bindings cannot be cleared twice.
    ListenLookPractiseActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.rootView = null;
    target.bookViewPager = null;
    target.imgEnd = null;
    target.imgCommitQuestion = null;
    target.blueFilter = null;

    // The listener is removed before the reference is dropped, so the view no longer calls into
    // the activity after unbinding.
    commitView.setOnClickListener(null);
    commitView = null;

    super.unbind();
  }

  @UiThread
  public ListenLookPractiseActivity_ViewBinding(final ListenLookPractiseActivity target, View source) {
    super(target, source);

    this.target = target;

    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", RelativeLayout.class);
    target.bookViewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'bookViewPager'", CustomBookViewPager.class);
    target.imgEnd = Utils.findRequiredViewAsType(source, R.id.imgEnd, "field 'imgEnd'", ImageView.class);
    View view;
    // The raw view is kept in commitView because unbind needs it to remove the listener; the
    // findRequired lookups throw if an id is absent, naming the field in the message.
    view = Utils.findRequiredView(source, R.id.imgCommitQuestion, "field 'imgCommitQuestion' and method 'click'");
    target.imgCommitQuestion = Utils.castView(view, R.id.imgCommitQuestion, "field 'imgCommitQuestion'", ImageView.class);
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.blueFilter = Utils.findRequiredViewAsType(source, R.id.flBlueFilter, "field 'blueFilter'", FrameLayout.class);
  }
}
