/*
 * Builds a new VideoPagePresenter on each get() call and gives it a BookRepository taken from the
 * stored provider at that moment.
 */
package com.syrorio.raz.presenter;

import com.syrorio.raz.data.BookRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomePresenterFactory implements Factory<VideoPagePresenter> {
  private final Provider<BookRepository> repositoryProvider;

  public HomePresenterFactory(Provider<BookRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static HomePresenterFactory create(Provider<BookRepository> repositoryProvider) {
    return new HomePresenterFactory(repositoryProvider);
  }

  /**
   * A presenter from here does not go through the repository step that get() runs through
   * ProfileMembersInjector.injectRepository.
   */
  public static VideoPagePresenter newInstance() {
    return new VideoPagePresenter();
  }

  @Override
  public VideoPagePresenter get() {
    VideoPagePresenter instance = new VideoPagePresenter();
    // The presenter is built with no arguments, so the repository can only reach it after
    // construction.
    ProfileMembersInjector.injectRepository(instance, repositoryProvider.get());
    return instance;
  }
}
