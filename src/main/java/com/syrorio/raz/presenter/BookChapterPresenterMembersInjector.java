/*
 * Sets the two repository fields of a BookChapterPresenter from providers held since construction.
 * injectMembers takes one BookRepository and one AudioVideoRepository per call and assigns them
 * through the static helpers, which other code can also call directly with instances it already
 * has.
 */
package com.syrorio.raz.presenter;

import com.syrorio.raz.data.AudioVideoRepository;
import com.syrorio.raz.data.BookRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BookChapterPresenterMembersInjector implements MembersInjector<BookChapterPresenter> {
  private final Provider<BookRepository> dataManagerProvider;

  private final Provider<AudioVideoRepository> sessionProvider;

  public BookChapterPresenterMembersInjector(Provider<BookRepository> dataManagerProvider,
      Provider<AudioVideoRepository> sessionProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.sessionProvider = sessionProvider;
  }

  public static MembersInjector<BookChapterPresenter> create(
      Provider<BookRepository> dataManagerProvider,
      Provider<AudioVideoRepository> sessionProvider) {
    return new BookChapterPresenterMembersInjector(dataManagerProvider, sessionProvider);
  }

  @Override
  public void injectMembers(BookChapterPresenter instance) {
    // Each call asks the providers afresh, so whether two injected presenters share a repository
    // depends on how those providers are scoped.
    injectBookRepository(instance, dataManagerProvider.get());
    injectAudioRepository(instance, sessionProvider.get());
  }

  public static void injectBookRepository(BookChapterPresenter instance, BookRepository bookRepository) {
    instance.bookRepository = bookRepository;
  }

  public static void injectAudioRepository(BookChapterPresenter instance, AudioVideoRepository audioRepository) {
    instance.audioRepository = audioRepository;
  }
}
