/*
 * Sets the dataRepo field of an existing ClassPresenter to a WordService. injectMembers pulls one
 * instance from the provider per call and passes it to the static setter. ClassPresenterFactory
 * uses the same setter after it constructs a presenter.
 */
package com.syrorio.raz.presenter;

import com.syrorio.raz.data.WordService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClassPresenterMembersInjector implements MembersInjector<ClassPresenter> {
    private final Provider<WordService> contentProvider;

    public ClassPresenterMembersInjector(Provider<WordService> provider) {
        this.contentProvider = provider;
    }

    public static MembersInjector<ClassPresenter> create(Provider<WordService> provider) {
        return new ClassPresenterMembersInjector(provider);
    }

    @Override
    public void injectMembers(ClassPresenter classPresenter) {
        injectDataRepository(classPresenter, this.contentProvider.get());
    }

    public static void injectDataRepository(ClassPresenter classPresenter, WordService wordService) {
        classPresenter.dataRepo = wordService;
    }
}
