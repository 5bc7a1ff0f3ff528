/*
 * Dagger factory that builds a BookChapterPresenter and fills its two repository fields. get
 * creates the presenter with its no-arg constructor, then takes one value from each provider and
 * hands it to the matching static method of BookChapterPresenterMembersInjector, so every call
 * yields a new presenter.
 */
package com.syrorio.raz.presenter;

import com.syrorio.raz.data.AudioVideoRepository;
import com.syrorio.raz.data.BookRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BookChapterPresenterFactory implements Factory<BookChapterPresenter> {
    private final Provider<BookRepository> repositoryProvider;
    private final Provider<AudioVideoRepository> bookProvider;

    public BookChapterPresenterFactory(Provider<BookRepository> repositoryProvider, Provider<AudioVideoRepository> bookProvider) {
        this.repositoryProvider = repositoryProvider;
        this.bookProvider = bookProvider;
    }

    public static BookChapterPresenterFactory create(Provider<BookRepository> repositoryProvider, Provider<AudioVideoRepository> bookProvider) {
        return new BookChapterPresenterFactory(repositoryProvider, bookProvider);
    }

    public static BookChapterPresenter newInstance() {
        return new BookChapterPresenter();
    }

    @Override
    public BookChapterPresenter get() {
        // Fields are set only after the constructor returns, so both repositories are still null
        // during construction.
        BookChapterPresenter instance = newInstance();
        BookChapterPresenterMembersInjector.injectBookRepository(instance, repositoryProvider.get());
        BookChapterPresenterMembersInjector.injectAudioRepository(instance, bookProvider.get());
        return instance;
    }
}
