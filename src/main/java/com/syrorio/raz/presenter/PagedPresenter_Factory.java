/*
 * Dagger factory for PagedPresenter. get constructs the presenter, then sets its BookRepository
 * through PagedPresenter_MembersInjector.injectRepository, drawing a value from the provider on
 * every call. create only stores the provider.
 */
package com.syrorio.raz.presenter;

import com.syrorio.raz.data.BookRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PagedPresenter_Factory implements Factory<PagedPresenter> {
  private final Provider<BookRepository> dataProvider;

  public PagedPresenter_Factory(Provider<BookRepository> dataProvider) {
    this.dataProvider = dataProvider;
  }

  @Override
  public PagedPresenter get() {
    PagedPresenter instance = newInstance();
    PagedPresenter_MembersInjector.injectRepository(instance, dataProvider.get());
    return instance;
  }

  public static PagedPresenter_Factory create(Provider<BookRepository> dataProvider) {
    return new PagedPresenter_Factory(dataProvider);
  }

  public static PagedPresenter newInstance() {
    return new PagedPresenter();
  }
}
