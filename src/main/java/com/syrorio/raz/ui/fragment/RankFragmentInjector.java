/*
 * Fills a RankFragment with its Activity, a UserPrefs and a RankListPresenter. injectMembers hands
 * the Activity to the base-class injector, then sets rankHelper from the UserPrefs provider and
 * rankPresenter from the presenter provider.
 */
package com.syrorio.raz.ui.fragment;

import android.app.Activity;

import com.syrorio.raz.presenter.RankListPresenter;
import com.syrorio.raz.util.UserPrefs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RankFragmentInjector implements MembersInjector<RankFragment> {
  private final Provider<Activity> activityProvider;

  private final Provider<UserPrefs> utilProvider;

  private final Provider<RankListPresenter> dataProvider;

  public RankFragmentInjector(Provider<Activity> activityProvider, Provider<UserPrefs> utilProvider, Provider<RankListPresenter> dataProvider) {
    this.activityProvider = activityProvider;
    this.utilProvider = utilProvider;
    this.dataProvider = dataProvider;
  }

  public static MembersInjector<RankFragment> create(Provider<Activity> activityProvider, Provider<UserPrefs> utilProvider, Provider<RankListPresenter> dataProvider) {
    return new RankFragmentInjector(activityProvider, utilProvider, dataProvider);
  }

  /**
   * Providers are consulted on each call, not when create builds the injector.
   */
  @Override
  public void injectMembers(RankFragment instance) {
    BaseLRecycleViewFragmentMembersInjector.injectActivity(instance, activityProvider.get());
    setUtil(instance, utilProvider.get());
    setData(instance, dataProvider.get());
  }

  /**
   * The UserPrefs value is stored under the name rankHelper.
   */
  public static void setUtil(RankFragment instance, UserPrefs util) {
    instance.rankHelper = util;
  }

  public static void setData(RankFragment instance, RankListPresenter data) {
    instance.rankPresenter = data;
  }
}
