/*
 * Dagger factory that creates a ResetPasswordPresenter with its no-argument constructor and then
 * sets its UserService field. Every get() call returns a new presenter with its repository already
 * set.
 */
package com.syrorio.raz.presenter;

import com.syrorio.raz.data.UserService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResetPasswordFactory implements Factory<ResetPasswordPresenter> {
    private final Provider<UserService> userProvider;

    public ResetPasswordFactory(Provider<UserService> userProvider) {
        this.userProvider = userProvider;
    }

    @Override
    public ResetPasswordPresenter get() {
        ResetPasswordPresenter instance = newInstance();
        ResetPasswordPresenterMembersInjector.injectUser(instance, userProvider.get());
        return instance;
    }

    public static ResetPasswordFactory create(Provider<UserService> userProvider) {
        return new ResetPasswordFactory(userProvider);
    }

    public static ResetPasswordPresenter newInstance() {
        return new ResetPasswordPresenter();
    }
}
