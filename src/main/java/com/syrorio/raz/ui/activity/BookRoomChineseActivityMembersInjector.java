/*
 * Supplies a BookRoomChineseActivity with its CatListPresenter, UserPrefs and EventTracker. Each
 * comes from a Provider captured at construction and is assigned to the presenter, prefs and
 * eventTracker fields. Each of the three static setters writes one field and bypasses the
 * providers. Any setter's value is overwritten if injectMembers runs afterward.
 */
package com.syrorio.raz.ui.activity;

import com.syrorio.raz.presenter.CatListPresenter;
import com.syrorio.raz.util.EventTracker;
import com.syrorio.raz.util.UserPrefs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BookRoomChineseActivityMembersInjector implements MembersInjector<BookRoomChineseActivity> {
  /**
   * Queried anew on every injectMembers call. Whether the same instance comes back depends on the
   * provider's binding.
   */
  private final Provider<CatListPresenter> bookRoomChinesePresenterProvider;

  private final Provider<UserPrefs> userInfoManagerProvider;

  private final Provider<EventTracker> networkHelperProvider;

  public BookRoomChineseActivityMembersInjector(Provider<CatListPresenter> bookRoomChinesePresenterProvider, Provider<UserPrefs> userInfoManagerProvider, Provider<EventTracker> networkHelperProvider) {
    this.bookRoomChinesePresenterProvider = bookRoomChinesePresenterProvider;
    this.userInfoManagerProvider = userInfoManagerProvider;
    this.networkHelperProvider = networkHelperProvider;
  }

  /**
   * Equivalent to the public constructor, but returns the interface type.
   */
  public static MembersInjector<BookRoomChineseActivity> create(Provider<CatListPresenter> bookRoomChinesePresenterProvider, Provider<UserPrefs> userInfoManagerProvider, Provider<EventTracker> networkHelperProvider) {
    return new BookRoomChineseActivityMembersInjector(bookRoomChinesePresenterProvider, userInfoManagerProvider, networkHelperProvider);
  }

  @Override
  public void injectMembers(BookRoomChineseActivity instance) {
    // A provider that throws stops the method here, so the later fields stay unset on a first
    // injection.
    instance.presenter = bookRoomChinesePresenterProvider.get();
    instance.prefs = userInfoManagerProvider.get();
    instance.eventTracker = networkHelperProvider.get();
  }

  public static void setBookRoomChinesePresenter(BookRoomChineseActivity instance, CatListPresenter bookRoomChinesePresenter) {
    instance.presenter = bookRoomChinesePresenter;
  }

  public static void setUserInfoManager(BookRoomChineseActivity instance, UserPrefs userInfoManager) {
    instance.prefs = userInfoManager;
  }

  public static void setNetworkHelper(BookRoomChineseActivity instance, EventTracker networkHelper) {
    instance.eventTracker = networkHelper;
  }
}
