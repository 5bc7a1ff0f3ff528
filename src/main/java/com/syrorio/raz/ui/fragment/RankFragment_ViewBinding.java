/*
 * Connects the layout to `RankFragment`'s `@BindView` fields, on top of the list fields bound by
 * `BaseLRecycleViewFragment_ViewBinding`. The constructor finds each id in the inflated source
 * view and casts it to the field's type. A missing id or a wrong type makes the `Utils` lookup
 * fail. `unbind` can run only once: it nulls this class's fields and then lets the base binding
 * clear its own.
 */
package com.syrorio.raz.ui.fragment;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.syrorio.raz.R;

public class RankFragment_ViewBinding extends BaseLRecycleViewFragment_ViewBinding {
  private RankFragment target;

  @UiThread
  public RankFragment_ViewBinding(RankFragment target, View source) {
    // Base fields are bound before this class's fields.
    super(target, source);

    this.target = target;

    target.llRootView = Utils.findRequiredViewAsType(source, R.id.llRootView, "field 'llRootView'", LinearLayout.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivCup = Utils.findRequiredViewAsType(source, R.id.ivCup, "field 'ivCup'", ImageView.class);
    target.tvRank = Utils.findRequiredViewAsType(source, R.id.tvRank, "field 'tvRank'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tvScore, "field 'tvScore'", TextView.class);
    target.rlRank = Utils.findRequiredViewAsType(source, R.id.rlRank, "field 'rlRank'", RelativeLayout.class);
    // `rankItemDivider` is a plain `View`, so it is looked up without a type check.
    target.rankItemDivider = Utils.findRequiredView(source, R.id.rankItemDivider, "field 'rankItemDivider'");
  }

  @Override
  public void unbind() {
    RankFragment target = this.target;
    // A repeated `unbind` call throws an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before the fields, so the binding no longer holds the
    // fragment.
    this.target = null;

    target.llRootView = null;
    target.ivAvatar = null;
    target.tvTitle = null;
    target.ivCup = null;
    target.tvRank = null;
    target.tvScore = null;
    target.rlRank = null;
    target.rankItemDivider = null;

    // Base fields are released last, mirroring the order used in the constructor.
    super.unbind();
  }
}
