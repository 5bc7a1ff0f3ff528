/*
 * Sets the userRepository field of an existing SchoolSearchPresenter from a UserService provider.
 * injectMembers fetches a value when it is called and passes it to the static injectRepository,
 * which callers can also use directly.
 */
package com.syrorio.raz.presenter;

import com.syrorio.raz.data.UserService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeActivityMembersInjector implements MembersInjector<SchoolSearchPresenter> {
  private final Provider<UserService> dataProvider;

  public HomeActivityMembersInjector(
      Provider<UserService> dataProvider) {
    this.dataProvider = dataProvider;
  }

  public static MembersInjector<SchoolSearchPresenter> create(
      Provider<UserService> dataProvider) {
    return new HomeActivityMembersInjector(dataProvider);
  }

  @Override
  public void injectMembers(SchoolSearchPresenter instance) {
    injectRepository(instance, dataProvider.get());
  }

  public static void injectRepository(SchoolSearchPresenter instance, UserService userRepository) {
    instance.userRepository = userRepository;
  }
}
