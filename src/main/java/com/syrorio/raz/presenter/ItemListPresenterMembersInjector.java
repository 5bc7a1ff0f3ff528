/*
 * Assigns a BookRepository to the repository field of an existing ItemListPresenter. injectMembers
 * requests a value from the provider each time it runs, and the static injectRepository performs
 * the bare assignment so ItemListPresenterFactory can reuse it.
 */
package com.syrorio.raz.presenter;

import com.syrorio.raz.data.BookRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ItemListPresenterMembersInjector implements MembersInjector<ItemListPresenter> {
  private final Provider<BookRepository> dataManagerProvider;

  public ItemListPresenterMembersInjector(Provider<BookRepository> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<ItemListPresenter> create(
      Provider<BookRepository> dataManagerProvider) {
    return new ItemListPresenterMembersInjector(dataManagerProvider);
  }

  @Override
  public void injectMembers(ItemListPresenter instance) {
    injectRepository(instance, dataManagerProvider.get());
  }

  public static void injectRepository(ItemListPresenter instance, BookRepository repository) {
    instance.repository = repository;
  }
}
