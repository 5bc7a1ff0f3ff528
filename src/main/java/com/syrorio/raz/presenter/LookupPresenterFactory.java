/*
 * Dagger factory for LookupPresenter that holds separate providers for WordService and
 * BookRepository. get() builds a presenter and passes values through BookActivityMembersInjector:
 * injectSettings and injectExtraSettings each receive their own apiProvider.get() result, and
 * injectBook receives the BookRepository.
 */
package com.syrorio.raz.presenter;

import com.syrorio.raz.data.BookRepository;
import com.syrorio.raz.data.WordService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LookupPresenterFactory implements Factory<LookupPresenter> {
  private final Provider<WordService> apiProvider;

  private final Provider<BookRepository> bookProvider;

  public LookupPresenterFactory(Provider<WordService> apiProvider, Provider<BookRepository> bookProvider) {  
    this.apiProvider = apiProvider;
    this.bookProvider = bookProvider;
  }

  public static LookupPresenterFactory create(Provider<WordService> apiProvider, Provider<BookRepository> bookProvider) {
    return new LookupPresenterFactory(apiProvider, bookProvider);
  }

  public static LookupPresenter newInstance() {
    return new LookupPresenter();
  }

  @Override
  public LookupPresenter get() {
    LookupPresenter instance = new LookupPresenter();
    // apiProvider.get() is called twice, once for each of the two WordService members. Whether
    // both calls return the same object depends on the provider's scope.
    BookActivityMembersInjector.injectSettings(instance, apiProvider.get());
    BookActivityMembersInjector.injectBook(instance, bookProvider.get());
    BookActivityMembersInjector.injectExtraSettings(instance, apiProvider.get());
    return instance;
  }
}
