/*
 * Fills a BookListFragment's two injectable members. The Activity goes in through the shared
 * base-class injector, and the StudentRecordListPresenter is stored in the field named
 * bookRepository. injectMembers has to run before initView, which calls bookRepository.attachView
 * on that field.
 */
package com.syrorio.raz.ui.fragment;

import android.app.Activity;

import com.syrorio.raz.presenter.StudentRecordListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BookListFragmentInjector implements MembersInjector<BookListFragment> {
	private final Provider<Activity> activityProvider;

	private final Provider<StudentRecordListPresenter> bookRepositoryProvider;

	public BookListFragmentInjector(Provider<Activity> activityProvider,
			Provider<StudentRecordListPresenter> bookRepositoryProvider) {
		this.activityProvider = activityProvider;
		this.bookRepositoryProvider = bookRepositoryProvider;
	}

	public static MembersInjector<BookListFragment> create(Provider<Activity> activityProvider,
			Provider<StudentRecordListPresenter> bookRepositoryProvider) {
		return new BookListFragmentInjector(activityProvider, bookRepositoryProvider);
	}

	@Override
	public void injectMembers(BookListFragment instance) {
		BaseLRecycleViewFragmentMembersInjector.injectActivity(instance, activityProvider.get());
		setBookRepository(instance, bookRepositoryProvider.get());
	}

	/**
	 * Static so the field can be set without building an injector.
	 */
	public static void setBookRepository(BookListFragment instance, StudentRecordListPresenter bookRepository) {
		instance.bookRepository = bookRepository;
	}
}
