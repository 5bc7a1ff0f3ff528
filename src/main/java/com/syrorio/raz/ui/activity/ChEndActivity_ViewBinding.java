/*
 * Binds ChEndActivity's cover, name, recommend section and list views to its fields, and routes
 * the read-again and back buttons to its click method; unbind undoes all of it. The one-argument
 * constructor binds against the window's decor view. Both buttons share one handler, which tells
 * them apart by view id. Each button view is kept in a field only so that unbind can remove its
 * listener.
 */
package com.syrorio.raz.ui.activity;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrorio.raz.R;

public class ChEndActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ChEndActivity target;

  private View viewReadAgain;
  private View viewBack;

  @UiThread
  public ChEndActivity_ViewBinding(ChEndActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChEndActivity_ViewBinding(final ChEndActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.ivBookCover = Utils.findRequiredViewAsType(source, R.id.ivBookCover, "field 'ivBookCover'", ImageView.class);
    target.tvBookName = Utils.findRequiredViewAsType(source, R.id.tvBookName, "field 'tvBookName'", TextView.class);
    target.llRecommend = Utils.findRequiredView(source, R.id.llRecommend, "field 'llRecommend'");
    target.rvRecommend = Utils.findRequiredViewAsType(source, R.id.rvRecommend, "field 'rvRecommend'", RecyclerView.class);
    // The description string names the missing view in the error raised when a required view is
    // not in the layout.
    view = Utils.findRequiredView(source, R.id.tvReadAgain, "method 'click'");
    viewReadAgain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvBack, "method 'click'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChEndActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws here.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.ivBookCover = null;
    target.tvBookName = null;
    target.llRecommend = null;
    target.rvRecommend = null;

    viewReadAgain.setOnClickListener(null);
    viewReadAgain = null;
    viewBack.setOnClickListener(null);
    viewBack = null;

    super.unbind();
  }
}
