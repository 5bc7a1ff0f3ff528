/*
 * Dagger members injector that sets the repository field of an existing MessageStatusPresenter to
 * a BookRepository. injectMembers takes a fresh value from the provider on each call. The static
 * injectRepository only does the field write, so the factory can reuse it.
 */
package com.syrorio.raz.presenter;

import com.syrorio.raz.data.BookRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageStatusPresenterMembersInjector implements MembersInjector<MessageStatusPresenter> {
  private final Provider<BookRepository> repositoryProvider;

  public MessageStatusPresenterMembersInjector(Provider<BookRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<MessageStatusPresenter> create(Provider<BookRepository> repositoryProvider) {
    return new MessageStatusPresenterMembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(MessageStatusPresenter instance) {
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectRepository(MessageStatusPresenter instance, BookRepository repository) {
    instance.repository = repository;
  }
}
