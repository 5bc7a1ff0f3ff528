/*
 * Dagger factory for QuestionPresenter. get constructs the presenter and then injects a
 * BookRepository through QuestionPresenterMembersInjector, asking the provider once per call.
 */
package com.syrorio.raz.presenter;

import com.syrorio.raz.data.BookRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QuestionPresenterFactory implements Factory<QuestionPresenter> {
  private final Provider<BookRepository> provider;

  public QuestionPresenterFactory(Provider<BookRepository> provider) {
    this.provider = provider;
  }

  @Override
  public QuestionPresenter get() {
    QuestionPresenter instance = new QuestionPresenter();
    QuestionPresenterMembersInjector.injectRepository(instance, provider.get());
    return instance;
  }

  public static QuestionPresenterFactory create(Provider<BookRepository> provider) {
    return new QuestionPresenterFactory(provider);
  }

  /** Proxies {@link QuestionPresenter#QuestionPresenter()}. */
  public static QuestionPresenter newInstance() {
    // Unlike get, newInstance leaves the repository field unset.
    return new QuestionPresenter();
  }
}
