/*
 * Dagger members injector that writes a BookRepository into the repository field of a
 * DurationPresenter that already exists. injectMembers takes a fresh value from the provider on
 * each call. The static injectRepository only assigns the field, so factory code can call it
 * directly with a value it already holds.
 */
package com.syrorio.raz.presenter;

import com.syrorio.raz.data.BookRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DurationPresenterMembersInjector implements MembersInjector<DurationPresenter> {
  private final Provider<BookRepository> repositoryProvider;

  public DurationPresenterMembersInjector(Provider<BookRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<DurationPresenter> create(Provider<BookRepository> repositoryProvider) {
    return new DurationPresenterMembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(DurationPresenter instance) {
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectRepository(DurationPresenter instance, BookRepository repository) {
    instance.repository = repository;
  }
}
