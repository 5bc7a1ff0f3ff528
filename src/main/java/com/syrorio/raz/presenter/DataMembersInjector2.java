/*
 * Dagger members injector for WordListPresenter. Each injectMembers call takes one WordService
 * from the provider and stores it in the presenter's wordRepository field. The static setter lets
 * other generated code inject the same field directly.
 */
package com.syrorio.raz.presenter;

import com.syrorio.raz.data.WordService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DataMembersInjector2 implements MembersInjector<WordListPresenter> {
    private final Provider<WordService> dataProvider;

    public DataMembersInjector2(Provider<WordService> dataProvider) {
        this.dataProvider = dataProvider;
    }

    public static MembersInjector<WordListPresenter> create(Provider<WordService> dataProvider) {
        return new DataMembersInjector2(dataProvider);
    }

    @Override
    public void injectMembers(WordListPresenter instance) {
        injectDataField(instance, dataProvider.get());
    }

    public static void injectDataField(WordListPresenter instance, WordService data) {
        instance.wordRepository = data;
    }
}
