/*
 * Dagger factory that creates a ReportPresenter with its no-arg constructor, then sets its
 * eventRepository field by passing a value from configProvider to
 * ReportPresenterMembersInjector.injectConfig; each get call returns a new presenter.
 */
package com.syrorio.raz.presenter;

import com.syrorio.raz.data.EventRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReportPresenterFactory implements Factory<ReportPresenter> {
    private final Provider<EventRepository> configProvider;

    public ReportPresenterFactory(Provider<EventRepository> configProvider) {
        this.configProvider = configProvider;
    }

    public static ReportPresenterFactory create(Provider<EventRepository> configProvider) {
        return new ReportPresenterFactory(configProvider);
    }

    public static ReportPresenter newInstance() {
        return new ReportPresenter();
    }

    @Override
    public ReportPresenter get() {
        ReportPresenter instance = newInstance();
        ReportPresenterMembersInjector.injectConfig(instance, configProvider.get());
        return instance;
    }
}
