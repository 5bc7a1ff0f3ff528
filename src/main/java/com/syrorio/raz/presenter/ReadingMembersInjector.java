/*
 * Dagger MembersInjector that sets NotePresenter3's noteApi field from a NoteApi provider. Each
 * injectMembers call resolves the provider again and passes the value to the static
 * injectRepository, which assigns the field directly.
 */
package com.syrorio.raz.presenter;

import com.syrorio.raz.data.NoteApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReadingMembersInjector implements MembersInjector<NotePresenter3> {
  private final Provider<NoteApi> provider;

  public ReadingMembersInjector(Provider<NoteApi> provider) {
    this.provider = provider;
  }

  public static MembersInjector<NotePresenter3> create(Provider<NoteApi> provider) {
    return new ReadingMembersInjector(provider);
  }

  @Override
  public void injectMembers(NotePresenter3 instance) {
    injectRepository(instance, provider.get());
  }

  public static void injectRepository(NotePresenter3 instance, NoteApi repository) {
    instance.noteApi = repository;
  }
}
