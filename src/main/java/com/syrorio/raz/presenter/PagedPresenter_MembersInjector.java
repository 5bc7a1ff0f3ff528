/*
 * Injects a BookRepository into the pageRepository field of an existing PagedPresenter.
 * injectMembers resolves the provider once per call and uses the static injectRepository, which
 * PagedPresenter_Factory also calls directly after building a presenter.
 */
package com.syrorio.raz.presenter;

import com.syrorio.raz.data.BookRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PagedPresenter_MembersInjector implements MembersInjector<PagedPresenter> {
  private final Provider<BookRepository> repositoryProvider;

  public PagedPresenter_MembersInjector(Provider<BookRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<PagedPresenter> create(
      Provider<BookRepository> repositoryProvider) {
    return new PagedPresenter_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(PagedPresenter instance) {
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectRepository(PagedPresenter instance, BookRepository repository) {
    instance.pageRepository = repository;
  }
}
