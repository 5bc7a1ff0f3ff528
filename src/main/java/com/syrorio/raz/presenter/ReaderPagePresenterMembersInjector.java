/*
 * Fills ReaderPagePresenter's repository field with a BookRepository. The value comes from the
 * held Provider when Dagger calls injectMembers, or from a caller's value in the static
 * injectRepository used by ReaderPagePresenterFactory.
 */
package com.syrorio.raz.presenter;

import com.syrorio.raz.data.BookRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReaderPagePresenterMembersInjector implements MembersInjector<ReaderPagePresenter> {
  private final Provider<BookRepository> provider;

  public ReaderPagePresenterMembersInjector(Provider<BookRepository> provider) {
    this.provider = provider;
  }

  public static MembersInjector<ReaderPagePresenter> create(Provider<BookRepository> provider) {
    return new ReaderPagePresenterMembersInjector(provider);
  }

  @Override
  public void injectMembers(ReaderPagePresenter instance) {
    instance.repository = provider.get();
  }

  public static void injectRepository(ReaderPagePresenter instance, BookRepository repository) {
    instance.repository = repository;
  }
}
