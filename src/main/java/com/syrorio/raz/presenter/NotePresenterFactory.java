package com.syrorio.raz.presenter;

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
}
