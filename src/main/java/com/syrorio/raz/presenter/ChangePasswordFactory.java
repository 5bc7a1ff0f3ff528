/*
 * Dagger factory that builds a ChangePasswordPresenter through its no-argument constructor and
 * then sets its UserService field. Each get() call yields a new presenter with that field already
 * filled.
 */
package com.syrorio.raz.presenter;

import com.syrorio.raz.data.UserService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangePasswordFactory implements Factory<ChangePasswordPresenter> {
    private final Provider<UserService> userProvider;

    public ChangePasswordFactory(Provider<UserService> userProvider) {
        this.userProvider = userProvider;
    }

    @Override
    public ChangePasswordPresenter get() {
        ChangePasswordPresenter instance = newInstance();
        // Field injection must follow construction, since the constructor takes no dependencies.
        ChangePasswordPresenterMembersInjector.injectUser(instance, userProvider.get());
        return instance;
    }

    public static ChangePasswordFactory create(Provider<UserService> userProvider) {
        return new ChangePasswordFactory(userProvider);
    }

    public static ChangePasswordPresenter newInstance() {
        return new ChangePasswordPresenter();
    }
}
