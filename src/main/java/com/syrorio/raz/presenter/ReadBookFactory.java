/*
 * Dagger factory that builds a ReadBookPresenter through its no-argument constructor, then injects
 * the BookRepository via the static setter in ReadBookMembersInjector. Each get() call returns a
 * new presenter.
 */
package com.syrorio.raz.presenter;

import com.syrorio.raz.data.BookRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReadBookFactory implements Factory<ReadBookPresenter> {
    private final Provider<BookRepository> dataProvider;

    public ReadBookFactory(Provider<BookRepository> dataProvider) {
        this.dataProvider = dataProvider;
    }

    @Override
    public ReadBookPresenter get() {
        ReadBookPresenter instance = newInstance();
        ReadBookMembersInjector.injectBookField(instance, dataProvider.get());
        return instance;
    }

    public static ReadBookFactory create(Provider<BookRepository> dataProvider) {
        return new ReadBookFactory(dataProvider);
    }

    public static ReadBookPresenter newInstance() {
        return new ReadBookPresenter();
    }
}
