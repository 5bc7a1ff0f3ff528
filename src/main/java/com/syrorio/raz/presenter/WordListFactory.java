/*
 * Dagger factory that builds a WordListPresenter2 with its no-argument constructor and then sets
 * its BookRepository through a static injector method. Each get() call returns a new presenter
 * with dataRepository already assigned.
 */
package com.syrorio.raz.presenter;

import com.syrorio.raz.data.BookRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WordListFactory implements Factory<WordListPresenter2> {

    private final Provider<BookRepository> dataProvider;

    public WordListFactory(Provider<BookRepository> dataProvider) {
        this.dataProvider = dataProvider;
    }

    @Override
    public WordListPresenter2 get() {
        WordListPresenter2 instance = newInstance();
        WordListPresenter2MembersInjector.injectRepository(instance, dataProvider.get());
        return instance;
    }

    public static WordListFactory create(Provider<BookRepository> dataProvider) {
        return new WordListFactory(dataProvider);
    }

    public static WordListPresenter2 newInstance() {
        return new WordListPresenter2();
    }
}
