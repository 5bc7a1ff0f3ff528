package com.syrorio.raz.presenter;

import com.syrorio.raz.data.NoteApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotePresenterFactory implements Factory<NotePresenter3> {
  private final Provider<NoteApi> provider;

  public NotePresenterFactory(Provider<NoteApi> provider) {  
    this.provider = provider;
  }

  public static NotePresenterFactory create(Provider<NoteApi> provider) {
    return new NotePresenterFactory(provider);
  }

  public static NotePresenter3 newInstance() {
    return new NotePresenter3();
  }

  @Override
  public NotePresenter3 get() {
    NotePresenter3 instance = new NotePresenter3();
    ReadingMembersInjector.injectRepository(instance, provider.get());
    return instance;
  }
}
