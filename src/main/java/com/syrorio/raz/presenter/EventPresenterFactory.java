/*
 * Stateless factory kept as one shared instance; each get returns a new EventPresenter with
 * nothing injected.
 */
package com.syrorio.raz.presenter;

import dagger.internal.Factory;

public final class EventPresenterFactory implements Factory<EventPresenter> {
  private static final EventPresenterFactory INSTANCE = new EventPresenterFactory();

  @Override
  public EventPresenter get() {
    return new EventPresenter();
  }

  public static EventPresenterFactory getInstance() {
    return INSTANCE;
  }
}
