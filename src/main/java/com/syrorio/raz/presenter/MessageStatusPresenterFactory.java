/*
 * Dagger factory for MessageStatusPresenter. It builds the presenter with its no-arg constructor
 * and then assigns its repository field through MessageStatusPresenterMembersInjector, using a
 * BookRepository from the provider. Each get() returns a new instance. create and newInstance
 * build the factory or a presenter without injection.
 */
package com.syrorio.raz.presenter;

import com.syrorio.raz.data.BookRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessageStatusPresenterFactory implements Factory<MessageStatusPresenter> {
  private final Provider<BookRepository> repositoryProvider;

  public MessageStatusPresenterFactory(Provider<BookRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public MessageStatusPresenter get() {
    MessageStatusPresenter instance = newInstance();
    MessageStatusPresenterMembersInjector.injectRepository(instance, repositoryProvider.get());
    return instance;
  }

  public static MessageStatusPresenterFactory create(Provider<BookRepository> repositoryProvider) {
    return new MessageStatusPresenterFactory(repositoryProvider);
  }

  public static MessageStatusPresenter newInstance() {
    return new MessageStatusPresenter();
  }
}
