/*
 * Adds the required level and subject tab strips to the binding inherited from
 * BaseTitleRecycleActivity_ViewBinding, whose constructor runs first, and clears them before that
 * parent's unbind.
 */
package com.syrorio.raz.ui.activity;

import androidx.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.syrorio.raz.R;

public class BookRoomEnglishActivity_ViewBinding extends BaseTitleRecycleActivity_ViewBinding {
  private BookRoomEnglishActivity target;

  @UiThread
  public BookRoomEnglishActivity_ViewBinding(BookRoomEnglishActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BookRoomEnglishActivity_ViewBinding(BookRoomEnglishActivity target, View source) {
    super(target, source);

    this.target = target;

    // Required: a layout missing either strip throws at bind time rather than later in initData.
    target.tlLevel = Utils.findRequiredViewAsType(source, R.id.tlLevel, "field 'tlLevel'", TabLayout.class);
    target.tlSubject = Utils.findRequiredViewAsType(source, R.id.tlSubject, "field 'tlSubject'", TabLayout.class);
  }

  @Override
  public void unbind() {
    BookRoomEnglishActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target first makes a second unbind throw.
    this.target = null;

    target.tlLevel = null;
    target.tlSubject = null;

    // The parent's fields are released after this page's own fields.
    super.unbind();
  }
}
