/*
 * Assigns a WordListPresenter2 to a ChEndActivity's presenter field in one of two ways.
 * injectMembers takes it from the Provider captured by the constructor or create factory.
 * setChEndPresenter assigns it directly.
 */
package com.syrorio.raz.ui.activity;

import com.syrorio.raz.presenter.WordListPresenter2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChEndActivityMembersInjector implements MembersInjector<ChEndActivity> {
  private final Provider<WordListPresenter2> chEndPresenterProvider;

  public ChEndActivityMembersInjector(Provider<WordListPresenter2> chEndPresenterProvider) {
    this.chEndPresenterProvider = chEndPresenterProvider;
  }

  public static MembersInjector<ChEndActivity> create(Provider<WordListPresenter2> chEndPresenterProvider) {
    return new ChEndActivityMembersInjector(chEndPresenterProvider);
  }

  @Override
  public void injectMembers(ChEndActivity instance) {
    // The provider is asked on every call, so repeated injection can swap in a different presenter
    // instance.
    instance.presenter = chEndPresenterProvider.get();
  }

  public static void setChEndPresenter(ChEndActivity instance, WordListPresenter2 chEndPresenter) {
    instance.presenter = chEndPresenter;
  }
}
