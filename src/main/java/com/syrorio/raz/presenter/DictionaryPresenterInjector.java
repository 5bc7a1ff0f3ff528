/*
 * Dagger members injector for ResetPasswordPresenter2. injectMembers pulls a WordService from the
 * provider, and injectApi stores it in the presenter's userRepository field.
 * DictionaryPresenterFactory.get() also calls the static injectApi right after constructing a
 * presenter.
 */
package com.syrorio.raz.presenter;

import com.syrorio.raz.data.WordService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DictionaryPresenterInjector implements MembersInjector<ResetPasswordPresenter2> {
  private final Provider<WordService> provider;

  public DictionaryPresenterInjector(Provider<WordService> provider) {  
    this.provider = provider;
  }

  public static MembersInjector<ResetPasswordPresenter2> create(Provider<WordService> provider) {
    return new DictionaryPresenterInjector(provider);
  }

  @Override
  public void injectMembers(ResetPasswordPresenter2 instance) {
    injectApi(instance, provider.get());
  }

  public static void injectApi(ResetPasswordPresenter2 instance, WordService userRepository) {
    instance.userRepository = userRepository;
  }
}
