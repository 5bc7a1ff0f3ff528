/*
 * Connects the layout to `QuizCNFragment`'s `@BindView` fields. The constructor finds each id in
 * the inflated source view and assigns it, and the `Utils` lookups fail if an id is absent or has
 * the wrong type. `unbind` reverses this once, then hands off to the base binding.
 */
package com.syrorio.raz.ui.fragment;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.syrorio.raz.R;

public class QuizCNFragment_ViewBinding extends BaseFragment_ViewBinding {
  private QuizCNFragment target;

  @UiThread
  public QuizCNFragment_ViewBinding(QuizCNFragment target, View source) {
    // The base class binds its own fields first.
    super(target, source);

    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvFAQ = Utils.findRequiredViewAsType(source, R.id.tvFAQ, "field 'tvFAQ'", TextView.class);
    // `llFAQ` is declared as a plain `View`, so no type check is needed.
    target.llFAQ = Utils.findRequiredView(source, R.id.llFAQ, "field 'llFAQ'");
  }

  @Override
  public void unbind() {
    QuizCNFragment target = this.target;
    // A second `unbind` call throws an exception instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.recyclerView = null;
    target.tvFAQ = null;
    target.llFAQ = null;

    // The base fields are cleared after this class's fields.
    super.unbind();
  }
}
