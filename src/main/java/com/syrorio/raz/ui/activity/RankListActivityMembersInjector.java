/*
 * Gives a RankListActivity its UserListPresenter: each injectMembers call fetches one value from
 * the provider stored at construction and hands it to the static setter.
 */
package com.syrorio.raz.ui.activity;

import com.syrorio.raz.presenter.UserListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RankListActivityMembersInjector implements MembersInjector<RankListActivity> {
  private final Provider<UserListPresenter> provider;

  public RankListActivityMembersInjector(Provider<UserListPresenter> provider) {
    this.provider = provider;
  }

  public static MembersInjector<RankListActivity> create(Provider<UserListPresenter> provider) {
    return new RankListActivityMembersInjector(provider);
  }

  @Override
  public void injectMembers(RankListActivity instance) {
    injectUserListPresenter(instance, provider.get());
  }



  /**
   * Writes to the activity's presenter field, not to a field named after the setter, so a rename
   * on either side must be mirrored here.
   */
  public static void injectUserListPresenter(RankListActivity instance, UserListPresenter userListPresenter) {
    instance.presenter = userListPresenter;
  }
}
