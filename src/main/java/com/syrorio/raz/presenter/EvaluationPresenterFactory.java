/*
 * Builds an EvaluationPresenter for Dagger. get() runs the no-argument constructor, takes a
 * BookRepository from the provider and hands both to the members injector's injectRepository. It
 * returns a new presenter each time. newInstance on its own gives a presenter with no repository
 * set.
 */
package com.syrorio.raz.presenter;

import com.syrorio.raz.data.BookRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EvaluationPresenterFactory implements Factory<EvaluationPresenter> {
    private final Provider<BookRepository> repositoryProvider;

    public EvaluationPresenterFactory(Provider<BookRepository> provider) {
        this.repositoryProvider = provider;
    }

    public static EvaluationPresenterFactory create(Provider<BookRepository> provider) {
        return new EvaluationPresenterFactory(provider);
    }

    public static EvaluationPresenter newInstance() {
        return new EvaluationPresenter();
    }

    @Override
    public EvaluationPresenter get() {
        EvaluationPresenter newInstance = newInstance();
        EvaluationPresenter_MembersInjector.injectRepository(newInstance, this.repositoryProvider.get());
        return newInstance;
    }
}
