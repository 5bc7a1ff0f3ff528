/*
 * Dagger members injector for LoginSwitchPresenter: it holds a UserService provider, and
 * injectMembers takes a value from it on every call and stores it in the presenter's
 * userRepository field through the static injectUser.
 */
package com.syrorio.raz.presenter;

import com.syrorio.raz.data.UserService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginSwitchPresenterMembersInjector implements MembersInjector<LoginSwitchPresenter> {
    private final Provider<UserService> userProvider;

    public LoginSwitchPresenterMembersInjector(Provider<UserService> userProvider) {
        this.userProvider = userProvider;
    }

    public static MembersInjector<LoginSwitchPresenter> create(Provider<UserService> userProvider) {
        return new LoginSwitchPresenterMembersInjector(userProvider);
    }

    @Override
    public void injectMembers(LoginSwitchPresenter instance) {
        injectUser(instance, userProvider.get());
    }

    public static void injectUser(LoginSwitchPresenter instance, UserService user) {
        instance.userRepository = user;
    }
}
