/*
 * Builds a CommitPresenter for Dagger. get() constructs it with no arguments, fetches a
 * BookRepository from the provider and assigns it to courseRepo through the members injector's
 * static setter. It returns a new presenter on every call.
 */
package com.syrorio.raz.presenter;

import com.syrorio.raz.data.BookRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommitPresenterFactory implements Factory<CommitPresenter> {
    private final Provider<BookRepository> repositoryProvider;

    public CommitPresenterFactory(Provider<BookRepository> provider) {
        this.repositoryProvider = provider;
    }

    public static CommitPresenterFactory create(Provider<BookRepository> provider) {
        return new CommitPresenterFactory(provider);
    }

    public static CommitPresenter newInstance() {
        return new CommitPresenter();
    }

    @Override
    public CommitPresenter get() {
        CommitPresenter newInstance = newInstance();
        CommitPresenterMembersInjector.injectCourseRepository(newInstance, this.repositoryProvider.get());
        return newInstance;
    }
}
