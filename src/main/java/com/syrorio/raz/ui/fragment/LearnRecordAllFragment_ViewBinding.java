/*
 * Connects the eight text views of LearnRecordAllFragment to the inflated layout, after the base
 * binding handles the inherited fields. Every lookup is required, so a missing id or a wrong view
 * type fails here rather than later in showLearnBase.
 */
package com.syrorio.raz.ui.fragment;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.syrorio.raz.R;

public class LearnRecordAllFragment_ViewBinding extends BaseFragment_ViewBinding {
  private LearnRecordAllFragment target;

  @UiThread
  public LearnRecordAllFragment_ViewBinding(LearnRecordAllFragment target, View source) {
    super(target, source);

    this.target = target;

    target.tvEnBookNum = Utils.findRequiredViewAsType(source, R.id.tvEnBookNum, "field 'tvEnBookNum'", TextView.class);
    target.tvEnWordNum = Utils.findRequiredViewAsType(source, R.id.tvEnWordNum, "field 'tvEnWordNum'", TextView.class);
    target.tvReadScore = Utils.findRequiredViewAsType(source, R.id.tvReadScore, "field 'tvReadScore'", TextView.class);
    target.tvQuizRate = Utils.findRequiredViewAsType(source, R.id.tvQuizRate, "field 'tvQuizRate'", TextView.class);
    target.tvRate = Utils.findRequiredViewAsType(source, R.id.tvRate, "field 'tvRate'", TextView.class);
    target.tvMin = Utils.findRequiredViewAsType(source, R.id.tvMin, "field 'tvMin'", TextView.class);
    target.tvHourUnit = Utils.findRequiredViewAsType(source, R.id.tvHourUnit, "field 'tvHourUnit'", TextView.class);
    target.tvHour = Utils.findRequiredViewAsType(source, R.id.tvHour, "field 'tvHour'", TextView.class);
  }

  @Override
  public void unbind() {
    LearnRecordAllFragment target = this.target;
    // A second unbind throws, because target was set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields is what the fragment's tvHour null check relies on to skip results that
    // arrive after unbinding.
    target.tvEnBookNum = null;
    target.tvEnWordNum = null;
    target.tvReadScore = null;
    target.tvQuizRate = null;
    target.tvRate = null;
    target.tvMin = null;
    target.tvHourUnit = null;
    target.tvHour = null;

    super.unbind();
  }
}
