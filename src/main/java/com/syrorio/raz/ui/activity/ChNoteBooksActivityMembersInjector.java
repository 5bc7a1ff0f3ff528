/*
 * Wires a NotePresenter2 into the presenter2 field of a ChNoteBooksActivity. injectMembers pulls
 * it from the Provider stored at construction. setChNoteBooksPresenter sets a supplied instance
 * without consulting that provider.
 */
package com.syrorio.raz.ui.activity;

import com.syrorio.raz.presenter.NotePresenter2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChNoteBooksActivityMembersInjector implements MembersInjector<ChNoteBooksActivity> {
  private final Provider<NotePresenter2> chNoteBooksPresenterProvider;

  public ChNoteBooksActivityMembersInjector(Provider<NotePresenter2> chNoteBooksPresenterProvider) {
    this.chNoteBooksPresenterProvider = chNoteBooksPresenterProvider;
  }

  public static MembersInjector<ChNoteBooksActivity> create(Provider<NotePresenter2> chNoteBooksPresenterProvider) {
    return new ChNoteBooksActivityMembersInjector(chNoteBooksPresenterProvider);
  }

  @Override
  public void injectMembers(ChNoteBooksActivity instance) {
    // Replaces whatever value the field held before, including one placed by
    // setChNoteBooksPresenter.
    instance.presenter2 = chNoteBooksPresenterProvider.get();
  }

  public static void setChNoteBooksPresenter(ChNoteBooksActivity instance, NotePresenter2 chNoteBooksPresenter) {
    instance.presenter2 = chNoteBooksPresenter;
  }
}
