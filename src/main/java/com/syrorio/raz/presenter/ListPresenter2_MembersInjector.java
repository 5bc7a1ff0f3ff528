/*
 * Fills three fields of an existing ListPresenter2 from providers. The parameter and field names
 * differ: the EventRepository goes to listRepository, UserPrefs to utilRepository and
 * SessionManager to storageRepository. injectMembers resolves each provider once per call and
 * delegates to the static setters, which ListPresenter2_Factory also uses.
 */
package com.syrorio.raz.presenter;

import com.syrorio.raz.data.EventRepository;
import com.syrorio.raz.util.SessionManager;
import com.syrorio.raz.util.UserPrefs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ListPresenter2_MembersInjector implements MembersInjector<ListPresenter2> {
  private final Provider<EventRepository> repositoryProvider;

  private final Provider<UserPrefs> utilProvider;

  private final Provider<SessionManager> helperProvider;

  public ListPresenter2_MembersInjector(Provider<EventRepository> repositoryProvider,
      Provider<UserPrefs> utilProvider, Provider<SessionManager> helperProvider) {
    this.repositoryProvider = repositoryProvider;
    this.utilProvider = utilProvider;
    this.helperProvider = helperProvider;
  }

  public static MembersInjector<ListPresenter2> create(
      Provider<EventRepository> repositoryProvider, Provider<UserPrefs> utilProvider,
      Provider<SessionManager> helperProvider) {
    return new ListPresenter2_MembersInjector(repositoryProvider, utilProvider, helperProvider);
  }

  @Override
  public void injectMembers(ListPresenter2 instance) {
    // Each call pulls new values from the providers, so injecting the same instance twice replaces
    // its fields with whatever the providers return the second time.
    injectRepository(instance, repositoryProvider.get());
    injectUtil(instance, utilProvider.get());
    injectHelper(instance, helperProvider.get());
  }

  public static void injectRepository(ListPresenter2 instance, EventRepository repository) {
    instance.listRepository = repository;
  }

  public static void injectUtil(ListPresenter2 instance, UserPrefs util) {
    instance.utilRepository = util;
  }

  public static void injectHelper(ListPresenter2 instance, SessionManager helper) {
    // The SessionManager passed as helper lands in the field storageRepository.
    instance.storageRepository = helper;
  }
}
