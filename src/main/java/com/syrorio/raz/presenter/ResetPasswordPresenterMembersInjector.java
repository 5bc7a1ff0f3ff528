/*
 * Dagger members injector that writes a UserService from its provider into
 * ResetPasswordPresenter's userRepository field; injectMembers fetches a value per call, and the
 * static injectUser does the plain assignment so it can be used without an injector object.
 */
package com.syrorio.raz.presenter;

import com.syrorio.raz.data.UserService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ResetPasswordPresenterMembersInjector implements MembersInjector<ResetPasswordPresenter> {
    private final Provider<UserService> userProvider;

    public ResetPasswordPresenterMembersInjector(Provider<UserService> userProvider) {
        this.userProvider = userProvider;
    }

    public static MembersInjector<ResetPasswordPresenter> create(
            Provider<UserService> userProvider) {
        return new ResetPasswordPresenterMembersInjector(userProvider);
    }

    @Override
    public void injectMembers(ResetPasswordPresenter instance) {
        injectUser(instance, userProvider.get());
    }


    public static void injectUser(ResetPasswordPresenter instance,
                                  UserService user) {
        instance.userRepository = user;
    }
}
