/*
 * Dagger members injector that fills RegisterPresenter2's userRepository field: injectMembers
 * requests a UserService from the stored provider each time and passes it to the static
 * injectUser, which only assigns the field.
 */
package com.syrorio.raz.presenter;

import com.syrorio.raz.data.UserService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterPresenter2MembersInjector
        implements MembersInjector<RegisterPresenter2> {
    private final Provider<UserService> userProvider;

    public RegisterPresenter2MembersInjector(Provider<UserService> userProvider) {
        this.userProvider = userProvider;
    }

    public static MembersInjector<RegisterPresenter2> create(
            Provider<UserService> userProvider) {
        return new RegisterPresenter2MembersInjector(userProvider);
    }

    @Override
    public void injectMembers(RegisterPresenter2 instance) {
        injectUser(instance, userProvider.get());
    }

    public static void injectUser(RegisterPresenter2 instance, UserService user) {
        instance.userRepository = user;
    }
}
