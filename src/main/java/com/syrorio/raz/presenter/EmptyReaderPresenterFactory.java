/*
 * Dagger factory for the dependency-free EmptyReaderPresenter; create always returns one shared
 * factory, while get builds a new presenter on each call.
 */
package com.syrorio.raz.presenter;

import dagger.internal.Factory;

public final class EmptyReaderPresenterFactory implements Factory<EmptyReaderPresenter> {
  private static final EmptyReaderPresenterFactory INSTANCE = new EmptyReaderPresenterFactory();

  @Override
  public EmptyReaderPresenter get() {
    return new EmptyReaderPresenter();
  }

  public static EmptyReaderPresenterFactory create() {
    return INSTANCE;
  }
}
