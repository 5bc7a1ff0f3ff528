/*
 * Builds a ClassPresenter for Dagger. get() calls the no-argument constructor, takes a WordService
 * from the provider and stores it as the presenter's dataRepo through the members injector's
 * static setter. Every call returns a new presenter.
 */
package com.syrorio.raz.presenter;

import com.syrorio.raz.data.WordService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClassPresenterFactory implements Factory<ClassPresenter> {
    private final Provider<WordService> contentProvider;

    public ClassPresenterFactory(Provider<WordService> provider) {
        this.contentProvider = provider;
    }

    public static ClassPresenterFactory create(Provider<WordService> provider) {
        return new ClassPresenterFactory(provider);
    }

    public static ClassPresenter newInstance() {
        return new ClassPresenter();
    }

    @Override
    public ClassPresenter get() {
        ClassPresenter newInstance = newInstance();
        ClassPresenterMembersInjector.injectDataRepository(newInstance, this.contentProvider.get());
        return newInstance;
    }
}
