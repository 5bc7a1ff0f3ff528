/*
 * Assigns QuestionPresenter's BookRepository field. The value comes from the Provider in
 * injectMembers, or from a caller's value in the static injectRepository, which
 * QuestionPresenterFactory calls right after construction.
 */
package com.syrorio.raz.presenter;

import com.syrorio.raz.data.BookRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QuestionPresenterMembersInjector implements MembersInjector<QuestionPresenter> {
  private final Provider<BookRepository> provider;

  public QuestionPresenterMembersInjector(Provider<BookRepository> provider) {
    this.provider = provider;
  }

  public static MembersInjector<QuestionPresenter> create(Provider<BookRepository> provider) {
    return new QuestionPresenterMembersInjector(provider);
  }

  @Override
  public void injectMembers(QuestionPresenter instance) {
    instance.repository = provider.get();
  }

  public static void injectRepository(QuestionPresenter instance, BookRepository repository) {
    instance.repository = repository;
  }
}
