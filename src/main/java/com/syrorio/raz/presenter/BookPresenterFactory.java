/*
 * Builds a new VideoListPresenter on each get() call and gives it an AudioVideoRepository taken
 * from the stored provider at that moment.
 */
package com.syrorio.raz.presenter;

import com.syrorio.raz.data.AudioVideoRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BookPresenterFactory implements Factory<VideoListPresenter> {
  private final Provider<AudioVideoRepository> repositoryProvider;

  public BookPresenterFactory(Provider<AudioVideoRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static BookPresenterFactory create(Provider<AudioVideoRepository> repositoryProvider) {
    return new BookPresenterFactory(repositoryProvider);
  }

  /**
   * A presenter from here does not go through the repository step that get() performs.
   */
  public static VideoListPresenter newInstance() {
    return new VideoListPresenter();
  }

  @Override
  public VideoListPresenter get() {
    // The repository is fetched only after construction, then passed with the new presenter to
    // SettingsMembersInjector.injectRepository.
    VideoListPresenter instance = new VideoListPresenter();
    SettingsMembersInjector.injectRepository(instance, repositoryProvider.get());
    return instance;
  }
}
