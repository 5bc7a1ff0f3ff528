/*
 * Dagger members injector for NotificationFragment: each injectMembers call takes an Activity and
 * a NotificationPresenter from their providers and writes them into the fragment.
 */
package com.syrorio.raz.ui.fragment;

import android.app.Activity;

import com.syrorio.raz.presenter.NotificationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationFragmentMembersInjector implements MembersInjector<NotificationFragment> {
  private final Provider<Activity> activityProvider;

  private final Provider<NotificationPresenter> presenterProvider;

  public NotificationFragmentMembersInjector(Provider<Activity> activityProvider, Provider<NotificationPresenter> presenterProvider) {
    this.activityProvider = activityProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<NotificationFragment> create(Provider<Activity> activityProvider, Provider<NotificationPresenter> presenterProvider) {
      return new NotificationFragmentMembersInjector(activityProvider, presenterProvider);
  }

  @Override
  public void injectMembers(NotificationFragment instance) {
    // The inherited hostActivity field is set through the base fragment's static injector first,
    // then this class's notificationPresenter field.
    BaseLRecycleViewFragmentMembersInjector.injectActivity(instance, activityProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Assigns the package-visible notificationPresenter field directly, so that field must stay
   * non-private.
   */
  public static void injectPresenter(NotificationFragment instance, NotificationPresenter notificationPresenter) {
    instance.notificationPresenter = notificationPresenter;
  }
}
