/*
 * Fills a CollectWordFragment with its Activity and three services: a WordTransPresenter, a
 * LocalStore and a UserPrefs. injectMembers passes the Activity to the base-class injector first,
 * then runs setCollect, setUser and setUtil in that order, each with a value fetched from its
 * provider at that moment. The setter names differ from the fields they write: setUser fills
 * wordRepository and setUtil fills preferenceHelper.
 */
package com.syrorio.raz.ui.fragment;

import android.app.Activity;

import com.syrorio.raz.data.LocalStore;
import com.syrorio.raz.presenter.WordTransPresenter;
import com.syrorio.raz.util.UserPrefs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CollectWordFragmentInjector implements MembersInjector<CollectWordFragment> {
  private final Provider<Activity> activityProvider;

  private final Provider<WordTransPresenter> collectProvider;

  private final Provider<LocalStore> userProvider;

  private final Provider<UserPrefs> utilProvider;

  public CollectWordFragmentInjector(Provider<Activity> activityProvider,
      Provider<WordTransPresenter> collectProvider, Provider<LocalStore> userProvider,
      Provider<UserPrefs> utilProvider) {
    this.activityProvider = activityProvider;
    this.collectProvider = collectProvider;
    this.userProvider = userProvider;
    this.utilProvider = utilProvider;
  }

  public static MembersInjector<CollectWordFragment> create(Provider<Activity> activityProvider,
      Provider<WordTransPresenter> collectProvider, Provider<LocalStore> userProvider,
      Provider<UserPrefs> utilProvider) {
    return new CollectWordFragmentInjector(activityProvider, collectProvider, userProvider, utilProvider);
  }

  /**
   * Nothing is cached between calls, so injecting two fragments asks every provider twice.
   */
  @Override
  public void injectMembers(CollectWordFragment instance) {
    BaseLRecycleViewFragmentMembersInjector.injectActivity(instance, activityProvider.get());
    setCollect(instance, collectProvider.get());
    setUser(instance, userProvider.get());
    setUtil(instance, utilProvider.get());
  }

  /**
   * Writes collectPresenter.
   */
  public static void setCollect(CollectWordFragment instance, WordTransPresenter collect) {
    instance.collectPresenter = collect;
  }

  public static void setUser(CollectWordFragment instance, LocalStore user) {
    instance.wordRepository = user;
  }

  public static void setUtil(CollectWordFragment instance, UserPrefs util) {
    instance.preferenceHelper = util;
  }
}
