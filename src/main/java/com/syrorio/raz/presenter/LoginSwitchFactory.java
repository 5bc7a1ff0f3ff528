/*
 * Dagger factory for LoginSwitchPresenter. get() builds it with the package-private no-argument
 * constructor and then injects the UserService field, so every call returns a new presenter with
 * its repository set.
 */
package com.syrorio.raz.presenter;

import com.syrorio.raz.data.UserService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginSwitchFactory implements Factory<LoginSwitchPresenter> {
    private final Provider<UserService> userProvider;

    public LoginSwitchFactory(Provider<UserService> userProvider) {
        this.userProvider = userProvider;
    }

    @Override
    public LoginSwitchPresenter get() {
        LoginSwitchPresenter instance = newInstance();
        LoginSwitchPresenterMembersInjector.injectUser(instance, userProvider.get());
        return instance;
    }

    public static LoginSwitchFactory create(Provider<UserService> userProvider) {
        return new LoginSwitchFactory(userProvider);
    }

    public static LoginSwitchPresenter newInstance() {
        return new LoginSwitchPresenter();
    }
}
