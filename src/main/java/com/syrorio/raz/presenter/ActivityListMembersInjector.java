/*
 * Supplies an ActivityListPresenter with its EventRepository through Dagger members injection.
 * injectMembers takes the value from the held Provider, while the static injectRepository assigns
 * a repository the caller already holds.
 */
package com.syrorio.raz.presenter;

import com.syrorio.raz.data.EventRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivityListMembersInjector implements MembersInjector<ActivityListPresenter> {
  private final Provider<EventRepository> provider;

  public ActivityListMembersInjector(Provider<EventRepository> provider) {
    this.provider = provider;
  }

  public static MembersInjector<ActivityListPresenter> create(Provider<EventRepository> provider) {
    return new ActivityListMembersInjector(provider);
  }

  @Override
  public void injectMembers(ActivityListPresenter instance) {
    // Each call asks the provider again, so whether presenters share one repository depends on the
    // provider.
    instance.repository = provider.get();
  }

  public static void injectRepository(
      ActivityListPresenter instance, EventRepository repository) {
    instance.repository = repository;
  }
}
