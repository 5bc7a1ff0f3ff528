/*
 * Dagger MembersInjector that sets VideoPagePresenter's readingApi field from a BookRepository
 * provider. injectMembers resolves the provider on every call and passes the value to
 * injectRepository, which writes the field directly and so needs the same package.
 */
package com.syrorio.raz.presenter;

import com.syrorio.raz.data.BookRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileMembersInjector implements MembersInjector<VideoPagePresenter> {
  private final Provider<BookRepository> provider;

  public ProfileMembersInjector(Provider<BookRepository> provider) {
    this.provider = provider;
  }

  public static MembersInjector<VideoPagePresenter> create(Provider<BookRepository> provider) {
    return new ProfileMembersInjector(provider);
  }

  @Override
  public void injectMembers(VideoPagePresenter instance) {
    injectRepository(instance, provider.get());
  }

  public static void injectRepository(VideoPagePresenter instance, BookRepository repository) {
    instance.readingApi = repository;
  }
}
