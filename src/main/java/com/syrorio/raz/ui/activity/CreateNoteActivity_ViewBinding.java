/*
 * Connects CreateNoteActivity's passage and note views to its fields, and sends clicks on the
 * title's right and back views to click(View). The two click views are kept so that unbind can
 * remove their listeners and clear the fields. unbind may run only once.
 */
package com.syrorio.raz.ui.activity;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrorio.raz.R;

public class CreateNoteActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CreateNoteActivity target;

  private View viewTitleRight;
  private View viewTitleBack;

  @UiThread
  public CreateNoteActivity_ViewBinding(CreateNoteActivity target) {
    // Ids are looked up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateNoteActivity_ViewBinding(final CreateNoteActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.etNote = Utils.findRequiredViewAsType(source, R.id.etNote, "field 'etNote'", EditText.class);
    // The right title view has no field; only its click is wired, so this reference is what unbind
    // uses to clear the listener.
    view = Utils.findRequiredView(source, R.id.tvTitleRight, "method 'click'");
    viewTitleRight = view;
    // The debouncing listener drops a click that comes right after one it has just handled, which
    // avoids a double submit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTitleBack, "method 'click'");
    viewTitleBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CreateNoteActivity target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tvContent = null;
    target.etNote = null;

    viewTitleRight.setOnClickListener(null);
    viewTitleRight = null;
    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;

    super.unbind();
  }
}
