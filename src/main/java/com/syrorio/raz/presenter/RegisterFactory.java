/*
 * Dagger factory for RegisterPresenter2. It passes a UserService to the constructor, then assigns
 * the field again from a second provider call. Each get() returns a new presenter.
 */
package com.syrorio.raz.presenter;

import com.syrorio.raz.data.UserService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegisterFactory implements Factory<RegisterPresenter2> {
    private final Provider<UserService> userProvider;

    public RegisterFactory(Provider<UserService> userProvider) {
        this.userProvider = userProvider;
    }

    @Override
    public RegisterPresenter2 get() {
        RegisterPresenter2 instance = newInstance(userProvider.get());
        RegisterPresenter2MembersInjector.injectUser(instance, userProvider.get());
        return instance;
    }

    public static RegisterFactory create(Provider<UserService> userProvider) {
        return new RegisterFactory(userProvider);
    }

    public static RegisterPresenter2 newInstance(UserService user) {
        return new RegisterPresenter2(user);
    }
}
