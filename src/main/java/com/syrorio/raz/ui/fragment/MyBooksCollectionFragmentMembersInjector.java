/*
 * Dagger members injector for MyBooksCollectionFragment: each injectMembers call takes an Activity
 * and a BookListPresenter from their providers and writes them into the fragment.
 */
package com.syrorio.raz.ui.fragment;

import android.app.Activity;

import com.syrorio.raz.presenter.BookListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyBooksCollectionFragmentMembersInjector implements MembersInjector<MyBooksCollectionFragment> {
  private final Provider<Activity> activityProvider;

  private final Provider<BookListPresenter> presenterProvider;

  public MyBooksCollectionFragmentMembersInjector(Provider<Activity> activityProvider, Provider<BookListPresenter> presenterProvider) {
    this.activityProvider = activityProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MyBooksCollectionFragment> create(Provider<Activity> activityProvider, Provider<BookListPresenter> presenterProvider) {
      return new MyBooksCollectionFragmentMembersInjector(activityProvider, presenterProvider);
  }

  @Override
  public void injectMembers(MyBooksCollectionFragment instance) {
    // The inherited hostActivity field is set through the base fragment's static injector first,
    // then this class's own presenter field.
    BaseLRecycleViewFragmentMembersInjector.injectActivity(instance, activityProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Assigns the package-visible presenter field directly, so that field must stay non-private.
   */
  public static void injectPresenter(MyBooksCollectionFragment instance, BookListPresenter presenter) {
    instance.presenter = presenter;
  }
}
