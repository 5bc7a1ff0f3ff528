/*
 * Sets the three dependency fields of a MainPresenter after construction: UserService into
 * userRepository, LocalStore into sessionRepository and UserPrefs into settingsRepository.
 * injectMembers asks each provider for a value in that order and passes it to the matching static
 * setter. Each setter can also be called on its own with a value already in hand.
 */
package com.syrorio.raz.presenter;

import com.syrorio.raz.data.LocalStore;
import com.syrorio.raz.data.UserService;
import com.syrorio.raz.util.UserPrefs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainPresenter_MembersInjector implements MembersInjector<MainPresenter> {
  private final Provider<UserService> repositoryProvider;

  private final Provider<LocalStore> dataProvider;

  private final Provider<UserPrefs> utilProvider;

  public MainPresenter_MembersInjector(Provider<UserService> repositoryProvider,
      Provider<LocalStore> dataProvider, Provider<UserPrefs> utilProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dataProvider = dataProvider;
    this.utilProvider = utilProvider;
  }

  public static MembersInjector<MainPresenter> create(
      Provider<UserService> repositoryProvider, Provider<LocalStore> dataProvider,
      Provider<UserPrefs> utilProvider) {
    return new MainPresenter_MembersInjector(repositoryProvider, dataProvider, utilProvider);
  }

  @Override
  public void injectMembers(MainPresenter instance) {
    // Each setter writes one field and reads none, so the results do not depend on the call order.
    injectRepository(instance, repositoryProvider.get());
    injectData(instance, dataProvider.get());
    injectUtil(instance, utilProvider.get());
  }

  public static void injectRepository(MainPresenter instance, UserService repository) {
    instance.userRepository = repository;
  }

  /**
   * Despite the name injectData, this setter takes the LocalStore and stores it as
   * sessionRepository.
   */
  public static void injectData(MainPresenter instance, LocalStore data) {
    instance.sessionRepository = data;
  }

  public static void injectUtil(MainPresenter instance, UserPrefs util) {
    instance.settingsRepository = util;
  }
}
