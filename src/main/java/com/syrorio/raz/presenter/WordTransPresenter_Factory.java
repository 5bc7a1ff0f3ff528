/*
 * Dagger factory for WordTransPresenter. get creates the presenter through its no-argument
 * constructor, passes it with a WordService from the provider to
 * ConfigMembersInjector.injectField, and returns it. create only stores the provider for later get
 * calls.
 */
package com.syrorio.raz.presenter;

import com.syrorio.raz.data.WordService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WordTransPresenter_Factory implements Factory<WordTransPresenter> {
  private final Provider<WordService> dataProvider;

  public WordTransPresenter_Factory(Provider<WordService> dataProvider) {
    this.dataProvider = dataProvider;
  }

  @Override
  public WordTransPresenter get() {
    WordTransPresenter instance = newInstance();
    ConfigMembersInjector.injectField(instance, dataProvider.get());
    return instance;
  }

  public static WordTransPresenter_Factory create(Provider<WordService> dataProvider) {
    return new WordTransPresenter_Factory(dataProvider);
  }

  public static WordTransPresenter newInstance() {
    return new WordTransPresenter();
  }
}
