/*
 * Dagger members injector that sets WordListPresenter2's dataRepository field to a BookRepository;
 * injectMembers draws a value from the stored provider on every call and passes it to the static
 * injectRepository, which only performs the assignment.
 */
package com.syrorio.raz.presenter;

import com.syrorio.raz.data.BookRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WordListPresenter2MembersInjector implements MembersInjector<WordListPresenter2> {
    private final Provider<BookRepository> repositoryProvider;

    public WordListPresenter2MembersInjector(Provider<BookRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static MembersInjector<WordListPresenter2> create(Provider<BookRepository> repositoryProvider) {
        return new WordListPresenter2MembersInjector(repositoryProvider);
    }

    @Override
    public void injectMembers(WordListPresenter2 instance) {
        injectRepository(instance, repositoryProvider.get());
    }


    public static void injectRepository(WordListPresenter2 instance, BookRepository repository) {
        instance.dataRepository = repository;
    }
}
