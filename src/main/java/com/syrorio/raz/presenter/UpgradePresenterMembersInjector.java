/*
 * Sets the userRepo and prefRepo fields of an existing UpgradePresenter. injectMembers takes one
 * UserService and one UserPrefs from the providers, user first, and passes each to its own static
 * setter. UpgradePresenterFactory calls the same setters after construction, so injection works
 * the same either way.
 */
package com.syrorio.raz.presenter;

import com.syrorio.raz.data.UserService;
import com.syrorio.raz.util.UserPrefs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UpgradePresenterMembersInjector implements MembersInjector<UpgradePresenter> {
    private final Provider<UserService> userProvider;
    private final Provider<UserPrefs> settingsProvider;

    public UpgradePresenterMembersInjector(Provider<UserService> provider, Provider<UserPrefs> provider2) {
        this.userProvider = provider;
        this.settingsProvider = provider2;
    }

    public static MembersInjector<UpgradePresenter> create(Provider<UserService> provider, Provider<UserPrefs> provider2) {
        return new UpgradePresenterMembersInjector(provider, provider2);
    }

    @Override
    public void injectMembers(UpgradePresenter upgradePresenter) {
        injectUser(upgradePresenter, this.userProvider.get());
        injectSettings(upgradePresenter, this.settingsProvider.get());
    }

    /**
     * Each setter writes one field and stores the argument as given, null included.
     */
    public static void injectUser(UpgradePresenter upgradePresenter, UserService userService) {
        upgradePresenter.userRepo = userService;
    }

    public static void injectSettings(UpgradePresenter upgradePresenter, UserPrefs userPrefs) {
        upgradePresenter.prefRepo = userPrefs;
    }
}
