/*
 * Dagger factory that builds an ActivityListPresenter with its no-arg constructor and then sets
 * its repository field from the provider. Each get() yields a new presenter and asks the provider
 * for a repository again. The static create and newInstance helpers build the factory or a bare
 * presenter without injection.
 */
package com.syrorio.raz.presenter;

import com.syrorio.raz.data.EventRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActivityListPresenterFactory implements Factory<ActivityListPresenter> {
  private final Provider<EventRepository> repositoryProvider;

  public ActivityListPresenterFactory(Provider<EventRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ActivityListPresenter get() {
    ActivityListPresenter instance = newInstance();
    ActivityListMembersInjector.injectRepository(instance, repositoryProvider.get());
    return instance;
  }

  public static ActivityListPresenterFactory create(Provider<EventRepository> repositoryProvider) {
    return new ActivityListPresenterFactory(repositoryProvider);
  }

  public static ActivityListPresenter newInstance() {
    return new ActivityListPresenter();
  }
}
