/*
 * Holds two Dagger factories. The outer one builds a NotePresenter and sets its UserService
 * through NotePresenterMembersInjector. The nested NotePresenter3Factory builds a NotePresenter3
 * and passes a NoteApi from its provider to ReadingMembersInjector.injectRepository. Both return a
 * new presenter on each get() and read their provider once per call.
 */
package com.syrorio.raz.presenter;

import com.syrorio.raz.data.NoteApi;
import com.syrorio.raz.data.UserService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotePresenterFactory implements Factory<NotePresenter> {
    private final Provider<UserService> userProvider;

    public NotePresenterFactory(Provider<UserService> provider) {
        this.userProvider = provider;
    }

    public static NotePresenterFactory create(Provider<UserService> provider) {
        return new NotePresenterFactory(provider);
    }

    public static NotePresenter newInstance() {
        return new NotePresenter();
    }

    @Override
    public NotePresenter get() {
        NotePresenter newInstance = newInstance();
        NotePresenterMembersInjector.injectUserRepository(newInstance, this.userProvider.get());
        return newInstance;
    }

    /**
     * As a static nested class it keeps no reference to an outer factory and can be created on its
     * own through create.
     */
    public static final class NotePresenter3Factory implements Factory<NotePresenter3> {
      private final Provider<NoteApi> provider;

      public NotePresenter3Factory(Provider<NoteApi> provider) {  
        this.provider = provider;
      }

      public static NotePresenter3Factory create(Provider<NoteApi> provider) {
        return new NotePresenter3Factory(provider);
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
}
