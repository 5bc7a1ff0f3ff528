/*
 * Dagger members injector for ReadBookPresenter. injectMembers reads one BookRepository from the
 * provider and assigns it to bookRepository through the static setter. ReadBookFactory also calls
 * that setter directly after constructing the presenter.
 */
package com.syrorio.raz.presenter;

import com.syrorio.raz.data.BookRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReadBookMembersInjector implements MembersInjector<ReadBookPresenter> {
    private final Provider<BookRepository> bookProvider;

    public ReadBookMembersInjector(Provider<BookRepository> bookProvider) {
        this.bookProvider = bookProvider;
    }

    public static MembersInjector<ReadBookPresenter> create(Provider<BookRepository> bookProvider) {
        return new ReadBookMembersInjector(bookProvider);
    }

    @Override
    public void injectMembers(ReadBookPresenter instance) {
        injectBookField(instance, bookProvider.get());
    }

    public static void injectBookField(ReadBookPresenter instance, BookRepository book) {
        instance.bookRepository = book;
    }
}
