/*
 * Dagger factory that builds ResetPasswordPresenter2. get() constructs the presenter and uses
 * DictionaryPresenterInjector.injectApi to put a WordService from the provider into its
 * userRepository field. newInstance() leaves that field unset.
 */
package com.syrorio.raz.presenter;

import com.syrorio.raz.data.WordService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DictionaryPresenterFactory implements Factory<ResetPasswordPresenter2> {
  private final Provider<WordService> provider;

  public DictionaryPresenterFactory(Provider<WordService> provider) {  
    this.provider = provider;
  }

  public static DictionaryPresenterFactory create(Provider<WordService> provider) {
    return new DictionaryPresenterFactory(provider);
  }

  public static ResetPasswordPresenter2 newInstance() {
    return new ResetPasswordPresenter2();
  }

  @Override
  public ResetPasswordPresenter2 get() {
    ResetPasswordPresenter2 instance = new ResetPasswordPresenter2();
    // The presenter must exist before this call, because field injection writes straight into the
    // constructed object.
    DictionaryPresenterInjector.injectApi(instance, provider.get());
    return instance;
  }
}
