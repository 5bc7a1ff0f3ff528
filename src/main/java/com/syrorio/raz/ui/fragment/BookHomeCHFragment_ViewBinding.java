/*
 * Binds the six required views of the book home tab after the base bindings, and on unbind clears
 * them before delegating to the base unbind.
 */
package com.syrorio.raz.ui.fragment;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.syrorio.raz.R;

public class BookHomeCHFragment_ViewBinding extends BaseLRecycleViewFragment_ViewBinding {
  private BookHomeCHFragment target;

  @UiThread
  public BookHomeCHFragment_ViewBinding(BookHomeCHFragment target, View source) {
    super(target, source);

    this.target = target;

    // Required lookups throw when the layout lacks the id or the view has another type; the quoted
    // field name goes into that error message.
    target.recyclerViewTop = Utils.findRequiredViewAsType(source, R.id.recyclerViewTop, "field 'recyclerViewTop'", RecyclerView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvHotRank = Utils.findRequiredViewAsType(source, R.id.tvHotRank, "field 'tvHotRank'", TextView.class);
    target.tvCNRankDes = Utils.findRequiredViewAsType(source, R.id.tvCNRankDes, "field 'tvCNRankDes'", TextView.class);
    target.recyclerViewAudio = Utils.findRequiredViewAsType(source, R.id.recyclerViewAudio, "field 'recyclerViewAudio'", RecyclerView.class);
    target.recyclerViewVideo = Utils.findRequiredViewAsType(source, R.id.recyclerViewVideo, "field 'recyclerViewVideo'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BookHomeCHFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind fail this check before any field is touched.
    this.target = null;

    target.recyclerViewTop = null;
    target.recyclerView = null;
    target.tvHotRank = null;
    target.tvCNRankDes = null;
    target.recyclerViewAudio = null;
    target.recyclerViewVideo = null;

    // The base unbind then clears the list, container and status-bar fields.
    super.unbind();
  }
}
