/*
 * Creates ItemListPresenter objects: get builds one with the no-argument constructor, then assigns
 * its repository field from the BookRepository provider through
 * ItemListPresenterMembersInjector.injectRepository.
 */
package com.syrorio.raz.presenter;

import com.syrorio.raz.data.BookRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ItemListPresenterFactory implements Factory<ItemListPresenter> {
  private final Provider<BookRepository> dataManagerProvider;

  public ItemListPresenterFactory(Provider<BookRepository> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public ItemListPresenter get() {
    ItemListPresenter instance = newInstance();
    ItemListPresenterMembersInjector.injectRepository(instance, dataManagerProvider.get());
    return instance;
  }

  public static ItemListPresenterFactory create(Provider<BookRepository> dataManagerProvider) {
    return new ItemListPresenterFactory(dataManagerProvider);
  }

  /**
   * Returns the presenter without its repository; in this class only get fills that in.
   */
  public static ItemListPresenter newInstance() {
    return new ItemListPresenter();
  }
}
