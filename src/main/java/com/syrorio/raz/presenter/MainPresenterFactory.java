/*
 * Builds a MainPresenter for Dagger from three providers. get() creates the presenter with its
 * no-argument constructor, reads each provider once and passes the UserService, LocalStore and
 * UserPrefs to injectRepository, injectData and injectUtil, in that order. Every call produces a
 * new presenter. newInstance on its own returns one with none of the three fields set.
 */
package com.syrorio.raz.presenter;

import com.syrorio.raz.data.LocalStore;
import com.syrorio.raz.data.UserService;
import com.syrorio.raz.util.UserPrefs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainPresenterFactory implements Factory<MainPresenter> {
    private final Provider<UserService> userProvider;
    private final Provider<LocalStore> sessionProvider;
    private final Provider<UserPrefs> settingsProvider;

    /**
     * Arguments are positional: the user service first, then the local store, then the
     * preferences. create keeps the same order.
     */
    public MainPresenterFactory(Provider<UserService> provider,
                                Provider<LocalStore> provider2,
                                Provider<UserPrefs> provider3) {
        this.userProvider = provider;
        this.sessionProvider = provider2;
        this.settingsProvider = provider3;
    }

    public static MainPresenterFactory create(Provider<UserService> provider,
                                              Provider<LocalStore> provider2,
                                              Provider<UserPrefs> provider3) {
        return new MainPresenterFactory(provider, provider2, provider3);
    }

    public static MainPresenter newInstance() {
        return new MainPresenter();
    }

    @Override
    public MainPresenter get() {
        MainPresenter newInstance = newInstance();
        MainPresenter_MembersInjector.injectRepository(newInstance, this.userProvider.get());
        MainPresenter_MembersInjector.injectData(newInstance, this.sessionProvider.get());
        MainPresenter_MembersInjector.injectUtil(newInstance, this.settingsProvider.get());
        return newInstance;
    }
}
