/*
 * Fills a WordListFragment with its Activity, through the base-class injector, then a
 * WordListPresenter stored as wordRepository and a LocalStore stored as userInfo. injectMembers
 * sets them in that order, each value taken from its provider at the time of the call. The
 * fragment's initView uses both fields, attaching to the presenter and passing the LocalStore to
 * its adapter, so injection has to finish first.
 */
package com.syrorio.raz.ui.fragment;

import android.app.Activity;

import com.syrorio.raz.data.LocalStore;
import com.syrorio.raz.presenter.WordListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WordListFragmentInjector implements MembersInjector<WordListFragment> {
  private final Provider<Activity> activityProvider;

  private final Provider<WordListPresenter> wordRepositoryProvider;

  private final Provider<LocalStore> userProvider;

  public WordListFragmentInjector(Provider<Activity> activityProvider,
      Provider<WordListPresenter> wordRepositoryProvider, Provider<LocalStore> userProvider) {
    this.activityProvider = activityProvider;
    this.wordRepositoryProvider = wordRepositoryProvider;
    this.userProvider = userProvider;
  }

  public static MembersInjector<WordListFragment> create(Provider<Activity> activityProvider,
      Provider<WordListPresenter> wordRepositoryProvider, Provider<LocalStore> userProvider) {
    return new WordListFragmentInjector(activityProvider, wordRepositoryProvider, userProvider);
  }

  /**
   * One get() per provider for each fragment injected.
   */
  @Override
  public void injectMembers(WordListFragment instance) {
    BaseLRecycleViewFragmentMembersInjector.injectActivity(instance, activityProvider.get());
    setWordRepository(instance, wordRepositoryProvider.get());
    setUser(instance, userProvider.get());
  }

  /**
   * Static so the field can be written without an injector instance.
   */
  public static void setWordRepository(WordListFragment instance,
      WordListPresenter wordRepository) {
    instance.wordRepository = wordRepository;
  }

  public static void setUser(WordListFragment instance, LocalStore user) {
    instance.userInfo = user;
  }
}
