/*
 * Sets the two injected fields of a DownLoadActivity. injectMembers pulls one LocalStore and one
 * EventPresenter from the stored providers per call and assigns them through static setters,
 * repository first and then presenter. The setters write the activity fields directly and can be
 * used alone to set a single field.
 */
package com.syrorio.raz.ui.activity;

import com.syrorio.raz.data.LocalStore;
import com.syrorio.raz.presenter.EventPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DownLoadActivityMembersInjector implements MembersInjector<DownLoadActivity> {
  private final Provider<LocalStore> firstProvider;
  private final Provider<EventPresenter> secondProvider;

  public DownLoadActivityMembersInjector(
      Provider<LocalStore> firstProvider,
      Provider<EventPresenter> secondProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  public static MembersInjector<DownLoadActivity> create(
      Provider<LocalStore> firstProvider,
      Provider<EventPresenter> secondProvider) {
    return new DownLoadActivityMembersInjector(firstProvider, secondProvider);
  }

  @Override
  public void injectMembers(DownLoadActivity instance) {
    injectDownloadRepository(instance, firstProvider.get());
    injectPresenter(instance, secondProvider.get());
  }



  /**
   * The LocalStore value lands in the activity's downloadRepository field, which must stay
   * package-visible for this assignment to compile.
   */
  public static void injectDownloadRepository(DownLoadActivity instance, LocalStore downloadRepository) {
    instance.downloadRepository = downloadRepository;
  }

  public static void injectPresenter(DownLoadActivity instance, EventPresenter presenter) {
    instance.presenter = presenter;
  }
}
