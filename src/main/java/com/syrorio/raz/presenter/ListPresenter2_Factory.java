/*
 * Dagger factory that assembles a ListPresenter2 from three providers: an EventRepository,
 * UserPrefs and a SessionManager. get builds the presenter with its no-argument constructor and
 * then sets each dependency through the static setters of ListPresenter2_MembersInjector, taking a
 * value from each provider on every call.
 */
package com.syrorio.raz.presenter;

import com.syrorio.raz.data.EventRepository;
import com.syrorio.raz.util.SessionManager;
import com.syrorio.raz.util.UserPrefs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ListPresenter2_Factory implements Factory<ListPresenter2> {
  private final Provider<EventRepository> repositoryProvider;

  private final Provider<UserPrefs> utilProvider;

  private final Provider<SessionManager> helperProvider;

  public ListPresenter2_Factory(Provider<EventRepository> repositoryProvider,
      Provider<UserPrefs> utilProvider, Provider<SessionManager> helperProvider) {
    this.repositoryProvider = repositoryProvider;
    this.utilProvider = utilProvider;
    this.helperProvider = helperProvider;
  }

  @Override
  public ListPresenter2 get() {
    // Fields are set after construction, so ListPresenter2's constructor cannot rely on any of
    // them. Each setter writes its own field, so the three calls do not depend on one another.
    ListPresenter2 instance = newInstance();
    ListPresenter2_MembersInjector.injectRepository(instance, repositoryProvider.get());
    ListPresenter2_MembersInjector.injectUtil(instance, utilProvider.get());
    ListPresenter2_MembersInjector.injectHelper(instance, helperProvider.get());
    return instance;
  }

  /**
   * Holds the providers only; nothing is resolved until get.
   */
  public static ListPresenter2_Factory create(Provider<EventRepository> repositoryProvider,
      Provider<UserPrefs> utilProvider, Provider<SessionManager> helperProvider) {
    return new ListPresenter2_Factory(repositoryProvider, utilProvider, helperProvider);
  }

  public static ListPresenter2 newInstance() {
    return new ListPresenter2();
  }
}
