/*
 * Dagger factory for MedalPresenter. get constructs a presenter and assigns its repository via
 * DetailMembersInjector.injectField, using one value from the provider per call, whereas
 * newInstance returns a presenter with nothing injected.
 */
package com.syrorio.raz.presenter;

import com.syrorio.raz.data.MedalApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DetailFactory implements Factory<MedalPresenter> {

    private final Provider<MedalApi> provider;

    public DetailFactory(Provider<MedalApi> provider) {
        this.provider = provider;
    }

    public static DetailFactory create(Provider<MedalApi> provider) {
        return new DetailFactory(provider);
    }

    public static MedalPresenter newInstance() {
        return new MedalPresenter();
    }

    @Override
    public MedalPresenter get() {
        MedalPresenter instance = new MedalPresenter();
        DetailMembersInjector.injectField(instance, provider.get());
        return instance;
    }
}
