/*
 * Assigns a BookRepository to a CatListPresenter's catRepository field. injectMembers takes a new
 * value from the provider on each call, and the static injectField does the same assignment for
 * callers such as CatListPresenterFactory that already hold the value.
 */
package com.syrorio.raz.presenter;

import com.syrorio.raz.data.BookRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CatListPresenterMembersInjector implements MembersInjector<CatListPresenter> {
  private final Provider<BookRepository> provider;

  public CatListPresenterMembersInjector(Provider<BookRepository> provider) {
    this.provider = provider;
  }

  public static MembersInjector<CatListPresenter> create(
      Provider<BookRepository> provider) {
    return new CatListPresenterMembersInjector(provider);
  }

  @Override
  public void injectMembers(CatListPresenter instance) {
    injectField(instance, provider.get());
  }

  public static void injectField(CatListPresenter instance, BookRepository catRepository) {
    instance.catRepository = catRepository;
  }
}
