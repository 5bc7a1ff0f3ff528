/*
 * Builds an UpgradePresenter for Dagger. get() creates it with the no-argument constructor and
 * reads the UserService and UserPrefs providers once each. It writes the values into userRepo and
 * prefRepo through injectUser and injectSettings. Every call gives a new presenter.
 */
package com.syrorio.raz.presenter;

import com.syrorio.raz.data.UserService;
import com.syrorio.raz.util.UserPrefs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpgradePresenterFactory implements Factory<UpgradePresenter> {
    private final Provider<UserService> userProvider;
    private final Provider<UserPrefs> settingsProvider;

    /**
     * The user service provider comes first and the preferences provider second. create keeps that
     * order.
     */
    public UpgradePresenterFactory(Provider<UserService> provider, Provider<UserPrefs> provider2) {
        this.userProvider = provider;
        this.settingsProvider = provider2;
    }

    public static UpgradePresenterFactory create(Provider<UserService> provider, Provider<UserPrefs> provider2) {
        return new UpgradePresenterFactory(provider, provider2);
    }

    public static UpgradePresenter newInstance() {
        return new UpgradePresenter();
    }

    @Override
    public UpgradePresenter get() {
        UpgradePresenter newInstance = newInstance();
        UpgradePresenterMembersInjector.injectUser(newInstance, this.userProvider.get());
        UpgradePresenterMembersInjector.injectSettings(newInstance, this.settingsProvider.get());
        return newInstance;
    }
}
