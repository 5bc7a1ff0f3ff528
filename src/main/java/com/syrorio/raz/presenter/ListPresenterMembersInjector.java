/*
 * Puts a WordService into the dataRepo field of an existing ListPresenter. injectMembers fetches
 * the value from the provider on each call and passes it to the static setter. The setter can also
 * be called on its own with any instance.
 */
package com.syrorio.raz.presenter;

import com.syrorio.raz.data.WordService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ListPresenterMembersInjector implements MembersInjector<ListPresenter> {
    private final Provider<WordService> contentProvider;

    public ListPresenterMembersInjector(Provider<WordService> provider) {
        this.contentProvider = provider;
    }

    public static MembersInjector<ListPresenter> create(Provider<WordService> provider) {
        return new ListPresenterMembersInjector(provider);
    }

    @Override
    public void injectMembers(ListPresenter listPresenter) {
        injectDataRepository(listPresenter, this.contentProvider.get());
    }

    public static void injectDataRepository(ListPresenter listPresenter, WordService wordService) {
        listPresenter.dataRepo = wordService;
    }
}
