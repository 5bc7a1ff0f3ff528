/*
 * Dagger factory for ScorePresenter with two dependencies. get builds the presenter with its
 * no-arg constructor, then sets the UserService and LocalStore fields through
 * ScorePresenterMembersInjector's static methods, taking a value from each provider, so each call
 * returns a new, fully injected presenter.
 */
package com.syrorio.raz.presenter;

import com.syrorio.raz.data.LocalStore;
import com.syrorio.raz.data.UserService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScorePresenterFactory implements Factory<ScorePresenter> {
    private final Provider<UserService> userProvider;
    private final Provider<LocalStore> settingProvider;

    public ScorePresenterFactory(Provider<UserService> userProvider,Provider<LocalStore> settingProvider) {
        this.userProvider = userProvider;
        this.settingProvider=settingProvider;
    }

    public static ScorePresenterFactory create(Provider<UserService> userProvider,Provider<LocalStore> settingProvider) {
        return new ScorePresenterFactory(userProvider,settingProvider);
    }

    public static ScorePresenter newInstance() {
        return new ScorePresenter();
    }

    @Override
    public ScorePresenter get() {
        ScorePresenter instance = newInstance();
        // The two injections write separate fields, so their order does not change the result.
        ScorePresenterMembersInjector.injectUser(instance, userProvider.get());
        ScorePresenterMembersInjector.injectSetting(instance,settingProvider.get());
        return instance;
    }
}
