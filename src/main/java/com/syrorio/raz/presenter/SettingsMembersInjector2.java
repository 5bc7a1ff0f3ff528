/*
 * Supplies the UserService dependency of a LearnRecordPresenter. Each injectMembers call fetches
 * one value from the stored provider and passes it to the static injectField, which writes it to
 * the presenter's repository field and can also be called directly.
 */
package com.syrorio.raz.presenter;

import com.syrorio.raz.data.UserService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsMembersInjector2 implements MembersInjector<LearnRecordPresenter> {
    private final Provider<UserService> provider;
    public SettingsMembersInjector2(Provider<UserService> provider) {
        this.provider = provider;
    }

    public static MembersInjector<LearnRecordPresenter> create(
            Provider<UserService> provider) {
        return new SettingsMembersInjector2(provider);
    }

    @Override
    public void injectMembers(LearnRecordPresenter instance) {
        injectField(instance, provider.get());
    }

    public static void injectField(LearnRecordPresenter instance, UserService repository) {
        instance.repository = repository;
    }
}
