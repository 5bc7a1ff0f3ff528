/*
 * Dagger members injector that assigns a UserService to a ChangePasswordPresenter's userRepository
 * field. injectMembers takes one value from the provider on each call and delegates to injectUser,
 * which is public and static so it can be called without an injector instance.
 */
package com.syrorio.raz.presenter;

import com.syrorio.raz.data.UserService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangePasswordPresenterMembersInjector implements MembersInjector<ChangePasswordPresenter> {
    private final Provider<UserService> userProvider;

    public ChangePasswordPresenterMembersInjector(Provider<UserService> userProvider) {
        this.userProvider = userProvider;
    }

    public static MembersInjector<ChangePasswordPresenter> create(
            Provider<UserService> userProvider) {
        return new ChangePasswordPresenterMembersInjector(userProvider);
    }

    @Override
    public void injectMembers(ChangePasswordPresenter instance) {
        injectUser(instance, userProvider.get());
    }


    public static void injectUser(ChangePasswordPresenter instance,
                                  UserService user) {
        instance.userRepository = user;
    }
}
