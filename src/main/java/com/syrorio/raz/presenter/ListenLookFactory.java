/*
 * Dagger factory that creates a ListenLookPresenter with its no-argument constructor, then sets
 * its two dependencies through the static setters of ListenLookMembersInjector. Each get() returns
 * a new presenter and calls each provider once.
 */
package com.syrorio.raz.presenter;

import com.syrorio.raz.data.BookRepository;
import com.syrorio.raz.data.LocalStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ListenLookFactory implements Factory<ListenLookPresenter> {
    private final Provider<BookRepository> bookProvider;

    private final Provider<LocalStore> storeProvider;

    public ListenLookFactory(Provider<BookRepository> bookProvider, Provider<LocalStore> storeProvider) {
        this.bookProvider = bookProvider;
        this.storeProvider = storeProvider;
    }

    @Override
    public ListenLookPresenter get() {
        ListenLookPresenter instance = newInstance();
        // The book repository is set before the local store. The LocalStore ends up in the field
        // named practiceRepository.
        ListenLookMembersInjector.injectBookField(instance, bookProvider.get());
        ListenLookMembersInjector.injectStoreField(instance, storeProvider.get());
        return instance;
    }

    public static ListenLookFactory create(Provider<BookRepository> bookProvider,
                                   Provider<LocalStore> storeProvider) {
        return new ListenLookFactory(bookProvider, storeProvider);
    }

    public static ListenLookPresenter newInstance() {
        return new ListenLookPresenter();
    }
}
