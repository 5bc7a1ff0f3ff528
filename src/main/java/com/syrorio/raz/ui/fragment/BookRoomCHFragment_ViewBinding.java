/*
 * Assigns BookRoomCHFragment's view field from the layout after the base binding runs. unbind
 * clears the field and throws if it is called twice.
 */
package com.syrorio.raz.ui.fragment;

import androidx.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.syrorio.raz.R;

public class BookRoomCHFragment_ViewBinding extends BaseLRecycleViewFragment_ViewBinding {
  private BookRoomCHFragment target;

  @UiThread
  public BookRoomCHFragment_ViewBinding(BookRoomCHFragment target, View source) {
    super(target, source);

    this.target = target;

    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
  }

  @Override
  public void unbind() {
    BookRoomCHFragment target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view = null;

    super.unbind();
  }
}
