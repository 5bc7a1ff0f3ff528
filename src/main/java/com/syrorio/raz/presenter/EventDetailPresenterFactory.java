/*
 * Dagger factory for EventDetailPresenter. Each get call builds a fresh presenter and hands it,
 * with one EventRepository from the provider, to
 * EventDetailPresenterMembersInjector.injectRepository. newInstance returns a presenter whose
 * eventRepository is still null.
 */
package com.syrorio.raz.presenter;

import com.syrorio.raz.data.EventRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EventDetailPresenterFactory implements Factory<EventDetailPresenter> {
  private final Provider<EventRepository> provider;

  /**
   * The provider stays unresolved until get, so every presenter asks it for its own repository
   * value.
   */
  public EventDetailPresenterFactory(Provider<EventRepository> provider) {
    this.provider = provider;
  }

  public static EventDetailPresenterFactory create(Provider<EventRepository> provider) {
    //noinspection NewApi
    return new EventDetailPresenterFactory(provider);
  }

  /**
   * Proxies {@link EventDetailPresenter#EventDetailPresenter()}.
   */
  public static EventDetailPresenter newInstance() {
    //noinspection NewApi
    return new EventDetailPresenter();
  }

  @Override
  public EventDetailPresenter get() {
    EventDetailPresenter instance = new EventDetailPresenter();
    EventDetailPresenterMembersInjector.injectRepository(instance, provider.get());
    return instance;
  }
}
