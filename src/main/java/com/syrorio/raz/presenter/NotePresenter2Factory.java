/*
 * Supplies NotePresenter2 instances: get builds one with newInstance, then sets its repository
 * field to a NoteApi from the provider through NotePresenter2MembersInjector.
 */
package com.syrorio.raz.presenter;

import com.syrorio.raz.data.NoteApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotePresenter2Factory implements Factory<NotePresenter2> {
  private final Provider<NoteApi> noteApiProvider;

  public NotePresenter2Factory(Provider<NoteApi> noteApiProvider) {
    this.noteApiProvider = noteApiProvider;
  }

  @Override
  public NotePresenter2 get() {
    NotePresenter2 instance = newInstance();
    NotePresenter2MembersInjector.injectRepository(instance, noteApiProvider.get());
    return instance;
  }

  public static NotePresenter2Factory create(Provider<NoteApi> noteApiProvider) {
    return new NotePresenter2Factory(noteApiProvider);
  }

  /**
   * Leaves repository unset; in this class only get performs the injection.
   */
  public static NotePresenter2 newInstance() {
    return new NotePresenter2();
  }
}
