/*
 * Fills the two dependency fields of an existing PlayPresenter. injectMembers reads the
 * BookRepository provider and then the LocalStore provider, and hands each value to its own static
 * setter. PlayPresenterFactory calls the same setters right after construction, so both paths
 * write the fields in the same way.
 */
package com.syrorio.raz.presenter;

import com.syrorio.raz.data.BookRepository;
import com.syrorio.raz.data.LocalStore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlayPresenterMembersInjector implements MembersInjector<PlayPresenter> {
    private final Provider<BookRepository> repositoryProvider;
    private final Provider<LocalStore> sessionProvider;

    public PlayPresenterMembersInjector(Provider<BookRepository> provider, Provider<LocalStore> provider2) {
        this.repositoryProvider = provider;
        this.sessionProvider = provider2;
    }

    public static MembersInjector<PlayPresenter> create(Provider<BookRepository> provider, Provider<LocalStore> provider2) {
        return new PlayPresenterMembersInjector(provider, provider2);
    }

    @Override
    public void injectMembers(PlayPresenter playPresenter) {
        injectRepository(playPresenter, this.repositoryProvider.get());
        injectSession(playPresenter, this.sessionProvider.get());
    }

    public static void injectRepository(PlayPresenter playPresenter, BookRepository bookRepository) {
        playPresenter.courseRepo = bookRepository;
    }

    /**
     * The LocalStore is stored in the field named userRepo.
     */
    public static void injectSession(PlayPresenter playPresenter, LocalStore localStore) {
        playPresenter.userRepo = localStore;
    }
}
