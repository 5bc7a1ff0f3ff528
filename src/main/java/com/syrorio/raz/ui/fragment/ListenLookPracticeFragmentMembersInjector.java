/*
 * Dagger members injector for ListenLookPracticeFragment: each injectMembers call takes a
 * BookWordPresenter and a LocalStore from their providers and writes them into the fragment's
 * presenter and dataRepository fields.
 */
package com.syrorio.raz.ui.fragment;

import com.syrorio.raz.data.LocalStore;
import com.syrorio.raz.presenter.BookWordPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ListenLookPracticeFragmentMembersInjector implements MembersInjector<ListenLookPracticeFragment> {
  private final Provider<BookWordPresenter> presenterProvider;

  private final Provider<LocalStore> dataRepositoryProvider;

  public ListenLookPracticeFragmentMembersInjector(Provider<BookWordPresenter> presenterProvider, Provider<LocalStore> dataRepositoryProvider) {
    this.presenterProvider = presenterProvider;
    this.dataRepositoryProvider = dataRepositoryProvider;
  }

  public static MembersInjector<ListenLookPracticeFragment> create(Provider<BookWordPresenter> presenterProvider, Provider<LocalStore> dataRepositoryProvider) {
      return new ListenLookPracticeFragmentMembersInjector(presenterProvider, dataRepositoryProvider);
  }

  /**
   * Fields are assigned directly, so presenter and dataRepository must stay non-private and
   * visible in this package.
   */
  @Override
  public void injectMembers(ListenLookPracticeFragment instance) {
    injectPresenter(instance, presenterProvider.get());
    injectDataRepository(instance, dataRepositoryProvider.get());
  }

  /**
   * Static setters let other generated code set a single field without building this injector.
   */
  public static void injectPresenter(ListenLookPracticeFragment instance, BookWordPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectDataRepository(ListenLookPracticeFragment instance, LocalStore dataRepository) {
    instance.dataRepository = dataRepository;
  }
}
