/*
 * Assigns a BookRepository to a PageListPresenter's repository field. injectMembers resolves the
 * value from the provider each time it runs, and the static injectField performs the same write
 * for callers that already have the repository in hand.
 */
package com.syrorio.raz.presenter;

import com.syrorio.raz.data.BookRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RepositoryMembersInjector implements MembersInjector<PageListPresenter> {
  private final Provider<BookRepository> provider;

  public RepositoryMembersInjector(Provider<BookRepository> provider) {
    this.provider = provider;
  }

  public static MembersInjector<PageListPresenter> create(
      Provider<BookRepository> provider) {
    return new RepositoryMembersInjector(provider);
  }

  @Override
  public void injectMembers(PageListPresenter instance) {
    injectField(instance, provider.get());
  }

  public static void injectField(PageListPresenter instance, BookRepository repository) {
    instance.repository = repository;
  }
}
