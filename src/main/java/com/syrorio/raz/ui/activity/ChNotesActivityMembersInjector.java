/*
 * Sets the presenter3 field of a ChNotesActivity to a NotePresenter3. The value is either fetched
 * from the constructor's Provider during injectMembers or passed straight in through
 * setChNotesPresenter.
 */
package com.syrorio.raz.ui.activity;

import com.syrorio.raz.presenter.NotePresenter3;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChNotesActivityMembersInjector implements MembersInjector<ChNotesActivity> {
  private final Provider<NotePresenter3> chNotesPresenterProvider;

  public ChNotesActivityMembersInjector(Provider<NotePresenter3> chNotesPresenterProvider) {
    this.chNotesPresenterProvider = chNotesPresenterProvider;
  }

  public static MembersInjector<ChNotesActivity> create(Provider<NotePresenter3> chNotesPresenterProvider) {
    return new ChNotesActivityMembersInjector(chNotesPresenterProvider);
  }

  @Override
  public void injectMembers(ChNotesActivity instance) {
    // The value is fetched at call time rather than at construction, so the injector can exist
    // before its presenter can be produced.
    instance.presenter3 = chNotesPresenterProvider.get();
  }

  public static void setChNotesPresenter(ChNotesActivity instance, NotePresenter3 chNotesPresenter) {
    instance.presenter3 = chNotesPresenter;
  }
}
