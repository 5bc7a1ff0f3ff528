/*
 * Writes a UserService into the userRepo field of an existing NotePresenter. injectMembers reads
 * the provider once per call and passes the value to the static setter, which NotePresenterFactory
 * also calls after construction.
 */
package com.syrorio.raz.presenter;

import com.syrorio.raz.data.UserService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotePresenterMembersInjector implements MembersInjector<NotePresenter> {
    private final Provider<UserService> userProvider;

    public NotePresenterMembersInjector(Provider<UserService> provider) {
        this.userProvider = provider;
    }

    public static MembersInjector<NotePresenter> create(Provider<UserService> provider) {
        return new NotePresenterMembersInjector(provider);
    }

    @Override
    public void injectMembers(NotePresenter notePresenter) {
        injectUserRepository(notePresenter, this.userProvider.get());
    }

    public static void injectUserRepository(NotePresenter notePresenter, UserService userService) {
        notePresenter.userRepo = userService;
    }
}
