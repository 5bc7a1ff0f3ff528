/*
 * Provides EmptyListPresenter with nothing to inject: create() always returns the same shared
 * factory, while get() builds a new presenter on each call.
 */
package com.syrorio.raz.presenter;

import dagger.internal.Factory;

public final class EmptyListPresenterFactory implements Factory<EmptyListPresenter> {
  private static final EmptyListPresenterFactory INSTANCE = new EmptyListPresenterFactory();

  @Override
  public EmptyListPresenter get() {
    return new EmptyListPresenter();
  }

  public static EmptyListPresenterFactory create() {
    return INSTANCE;
  }
}
