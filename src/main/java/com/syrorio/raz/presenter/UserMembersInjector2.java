/*
 * Dagger members injector for PasswordPresenter. Each injectMembers call takes one UserService
 * from the provider and assigns it to the presenter's accountRepository field. The static setter
 * can also be called directly by generated factory code.
 */
package com.syrorio.raz.presenter;

import com.syrorio.raz.data.UserService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserMembersInjector2 implements MembersInjector<PasswordPresenter> {
    private final Provider<UserService> userProvider;

    public UserMembersInjector2(Provider<UserService> userProvider) {
        this.userProvider = userProvider;
    }

    public static MembersInjector<PasswordPresenter> create(Provider<UserService> userProvider) {
        return new UserMembersInjector2(userProvider);
    }

    @Override
    public void injectMembers(PasswordPresenter instance) {
        injectUserField(instance, userProvider.get());
    }

    public static void injectUserField(PasswordPresenter instance, UserService user) {
        instance.accountRepository = user;
    }
}
