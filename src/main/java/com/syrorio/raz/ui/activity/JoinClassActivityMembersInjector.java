/*
 * Assigns a NotePresenter to a JoinClassActivity's presenter field. injectMembers takes it from
 * the Provider stored at construction, and setJoinClassPresenter assigns it directly.
 */
package com.syrorio.raz.ui.activity;

import com.syrorio.raz.presenter.NotePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class JoinClassActivityMembersInjector implements MembersInjector<JoinClassActivity> {
  private final Provider<NotePresenter> joinClassPresenterProvider;

  public JoinClassActivityMembersInjector(Provider<NotePresenter> joinClassPresenterProvider) {
    this.joinClassPresenterProvider = joinClassPresenterProvider;
  }

  public static MembersInjector<JoinClassActivity> create(Provider<NotePresenter> joinClassPresenterProvider) {
    return new JoinClassActivityMembersInjector(joinClassPresenterProvider);
  }

  @Override
  public void injectMembers(JoinClassActivity instance) {
    instance.presenter = joinClassPresenterProvider.get();
  }

  /**
   * Touches only the field and does not call the provider. A later injectMembers replaces this
   * presenter with the provider's result.
   */
  public static void setJoinClassPresenter(JoinClassActivity instance, NotePresenter joinClassPresenter) {
    instance.presenter = joinClassPresenter;
  }
}
