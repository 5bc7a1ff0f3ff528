/*
 * Provides an EventBooksActivity with its ListPresenter2, stored under eventBooksPresenter. The
 * provider is captured once and queried on each injectMembers call, while
 * injectEventBooksPresenter assigns a value directly.
 */
package com.syrorio.raz.ui.activity;

import com.syrorio.raz.presenter.ListPresenter2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EventBooksInjector implements MembersInjector<EventBooksActivity> {
  private final Provider<ListPresenter2> eventBooksPresenterProvider;

  public EventBooksInjector(Provider<ListPresenter2> eventBooksPresenterProvider) {
    this.eventBooksPresenterProvider = eventBooksPresenterProvider;
  }

  public static MembersInjector<EventBooksActivity> create(Provider<ListPresenter2> eventBooksPresenterProvider) {
    return new EventBooksInjector(eventBooksPresenterProvider);
  }

  @Override 
  public void injectMembers(EventBooksActivity instance) {
    // Each injection asks the provider again, so repeated injection may replace the presenter with
    // a different object.
    instance.eventBooksPresenter = eventBooksPresenterProvider.get();
  }

  public static void injectEventBooksPresenter(EventBooksActivity instance, ListPresenter2 eventBooksPresenter) {
    instance.eventBooksPresenter = eventBooksPresenter;
  }
}
