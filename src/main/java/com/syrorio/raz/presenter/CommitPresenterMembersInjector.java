/*
 * Stores a BookRepository in the courseRepo field of a CommitPresenter that is already built.
 * injectMembers reads the provider once per call and passes the value to the static setter.
 * CommitPresenterFactory shares that setter, so both paths write the same field in the same way.
 */
package com.syrorio.raz.presenter;

import com.syrorio.raz.data.BookRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommitPresenterMembersInjector implements MembersInjector<CommitPresenter> {
    private final Provider<BookRepository> repositoryProvider;

    public CommitPresenterMembersInjector(Provider<BookRepository> provider) {
        this.repositoryProvider = provider;
    }

    public static MembersInjector<CommitPresenter> create(Provider<BookRepository> provider) {
        return new CommitPresenterMembersInjector(provider);
    }

    @Override
    public void injectMembers(CommitPresenter commitPresenter) {
        injectCourseRepository(commitPresenter, this.repositoryProvider.get());
    }

    public static void injectCourseRepository(CommitPresenter commitPresenter, BookRepository bookRepository) {
        commitPresenter.courseRepo = bookRepository;
    }
}
