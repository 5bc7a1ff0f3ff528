/*
 * Dagger factory for PageListPresenter. Each get builds a new presenter with the no-argument
 * constructor and passes it, with a BookRepository from the provider, to
 * RepositoryMembersInjector.injectField before returning it. The presenter's constructor therefore
 * runs before the repository is supplied.
 */
package com.syrorio.raz.presenter;

import com.syrorio.raz.data.BookRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PageListPresenter_Factory implements Factory<PageListPresenter> {
  private final Provider<BookRepository> repositoryProvider;

  public PageListPresenter_Factory(Provider<BookRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PageListPresenter get() {
    PageListPresenter instance = newInstance();
    RepositoryMembersInjector.injectField(instance, repositoryProvider.get());
    return instance;
  }

  public static PageListPresenter_Factory create(Provider<BookRepository> repositoryProvider) {
    return new PageListPresenter_Factory(repositoryProvider);
  }

  public static PageListPresenter newInstance() {
    return new PageListPresenter();
  }
}
