/*
 * Wires AccountManagerActivity's views after the base binding runs. It finds the required account
 * RecyclerView and the title-bar right wrapper. Clicks on the wrapper pass through a debouncing
 * listener to the activity's click method. The wrapper view is kept so unbind can remove its
 * listener.
 */
package com.syrorio.raz.ui.activity;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrorio.raz.R;

public class AccountManagerActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AccountManagerActivity target3;

  private View rightWrapperView;

  @UiThread
  public AccountManagerActivity_ViewBinding(AccountManagerActivity AccountManagerActivity) {
    this(AccountManagerActivity, AccountManagerActivity.getWindow().getDecorView());
  }

  @Override
  public void unbind() {
    AccountManagerActivity target3 = this.target3;
    // target3 doubles as the bound flag; clearing it first makes any later unbind call fail fast.
    if (target3 == null) throw new IllegalStateException("Bindings already cleared.");
    this.target3 = null;

    target3.rvAccountContainer = null;

    // Removing the listener lets the view stop referencing the activity after unbind.
    rightWrapperView.setOnClickListener(null);
    rightWrapperView = null;

    super.unbind();
  }

  @UiThread
  public AccountManagerActivity_ViewBinding(final AccountManagerActivity target, View source) {
    super(target, source);

    this.target3 = target;

    // Throws if the inflated layout has no view with this id, and the message names the field.
    target.rvAccountContainer = Utils.findRequiredViewAsType(source, R.id.rvAccountContainer, "field 'rvAccountContainer'", RecyclerView.class);
    View    view    = Utils.findRequiredView(source, R.id.llRightWrapper, "method 'click'");
    rightWrapperView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View v) {
        target.click(v);
      }
    });
  }
}
