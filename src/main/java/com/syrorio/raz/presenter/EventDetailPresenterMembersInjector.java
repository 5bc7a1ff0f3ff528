/*
 * Dagger members injector that sets the eventRepository field of an existing EventDetailPresenter
 * from an EventRepository provider. injectMembers asks the provider on each call. The static
 * injectRepository performs only the field assignment and can be called directly by generated
 * factory code.
 */
package com.syrorio.raz.presenter;

import com.syrorio.raz.data.EventRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EventDetailPresenterMembersInjector implements MembersInjector<EventDetailPresenter> {
  private final Provider<EventRepository> repositoryProvider;

  public EventDetailPresenterMembersInjector(Provider<EventRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<EventDetailPresenter> create(Provider<EventRepository> repositoryProvider) {
    return new EventDetailPresenterMembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(EventDetailPresenter instance) {
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectRepository(EventDetailPresenter instance, EventRepository eventRepository) {
    instance.eventRepository = eventRepository;
  }
}
