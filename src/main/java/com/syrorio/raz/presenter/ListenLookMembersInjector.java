/*
 * Dagger members injector for ListenLookPresenter. injectMembers takes one BookRepository and one
 * LocalStore from its providers and writes them into the presenter's fields. ListenLookFactory
 * builds the presenter itself and calls the same static setters.
 */
package com.syrorio.raz.presenter;

import com.syrorio.raz.data.BookRepository;
import com.syrorio.raz.data.LocalStore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ListenLookMembersInjector implements MembersInjector<ListenLookPresenter> {
    private final Provider<BookRepository> bookProvider;

    private final Provider<LocalStore> storeProvider;

    public ListenLookMembersInjector(Provider<BookRepository> bookProvider, Provider<LocalStore> storeProvider) {
        this.bookProvider = bookProvider;
        this.storeProvider = storeProvider;
    }

    public static MembersInjector<ListenLookPresenter> create(Provider<BookRepository> bookProvider,
                                                              Provider<LocalStore> storeProvider) {
        return new ListenLookMembersInjector(bookProvider, storeProvider);
    }

    @Override
    public void injectMembers(ListenLookPresenter instance) {
        injectBookField(instance, bookProvider.get());
        injectStoreField(instance, storeProvider.get());
    }

    public static void injectBookField(ListenLookPresenter instance, BookRepository book) {
        instance.bookRepository = book;
    }

    public static void injectStoreField(ListenLookPresenter instance, LocalStore store) {
        // The LocalStore is assigned to practiceRepository, so code reading the presenter must
        // look for it under that name.
        instance.practiceRepository = store;
    }
}
