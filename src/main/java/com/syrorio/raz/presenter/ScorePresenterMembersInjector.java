/*
 * Dagger members injector that fills ScorePresenter's userRepository and localStore fields.
 * injectMembers asks each provider for a value and passes it to the matching static method; those
 * methods only assign, and ScorePresenterFactory calls them directly after constructing the
 * presenter.
 */
package com.syrorio.raz.presenter;

import com.syrorio.raz.data.LocalStore;
import com.syrorio.raz.data.UserService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScorePresenterMembersInjector implements MembersInjector<ScorePresenter> {
    private final Provider<UserService> userProvider;
    private final Provider<LocalStore> settingProvider;

    public ScorePresenterMembersInjector(Provider<UserService> userProvider, Provider<LocalStore> settingProvider) {
        this.userProvider = userProvider;
        this.settingProvider = settingProvider;
    }

    public static MembersInjector<ScorePresenter> create(Provider<UserService> userProvider, Provider<LocalStore> settingProvider) {
        return new ScorePresenterMembersInjector(userProvider, settingProvider);
    }

    @Override
    public void injectMembers(ScorePresenter instance) {
        // Each injectMembers call takes new values from both providers, so injecting the same
        // instance again overwrites both fields.
        injectUser(instance, userProvider.get());
        injectSetting(instance, settingProvider.get());
    }

    public static void injectUser(ScorePresenter instance, UserService user) {
        instance.userRepository = user;
    }

    public static void injectSetting(ScorePresenter instance, LocalStore setting) {
        instance.localStore = setting;
    }
}
