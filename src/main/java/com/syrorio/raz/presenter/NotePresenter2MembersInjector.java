/*
 * Fills the repository field of an existing NotePresenter2 with a NoteApi. injectMembers fetches
 * one from the provider on each call, and the static injectRepository is the plain field write
 * that the factory also uses.
 */
package com.syrorio.raz.presenter;

import com.syrorio.raz.data.NoteApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotePresenter2MembersInjector implements MembersInjector<NotePresenter2> {
  private final Provider<NoteApi> noteApiProvider;

  public NotePresenter2MembersInjector(Provider<NoteApi> noteApiProvider) {
    this.noteApiProvider = noteApiProvider;
  }

  public static MembersInjector<NotePresenter2> create(Provider<NoteApi> noteApiProvider) {
    return new NotePresenter2MembersInjector(noteApiProvider);
  }

  @Override
  public void injectMembers(NotePresenter2 instance) {
    injectRepository(instance, noteApiProvider.get());
  }

  public static void injectRepository(NotePresenter2 instance, NoteApi repository) {
      instance.repository = repository;
  }
}
