/*
 * Dagger members injector for ReportPresenter: the stored EventRepository provider is queried on
 * each injectMembers call and the result is written to eventRepository through injectConfig, the
 * same static method ReportPresenterFactory calls after construction.
 */
package com.syrorio.raz.presenter;

import com.syrorio.raz.data.EventRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReportPresenterMembersInjector implements MembersInjector<ReportPresenter> {
    private final Provider<EventRepository> configProvider;

    public ReportPresenterMembersInjector(Provider<EventRepository> configProvider) {
        this.configProvider = configProvider;
    }

    public static MembersInjector<ReportPresenter> create(
            Provider<EventRepository> configProvider) {
        return new ReportPresenterMembersInjector(configProvider);
    }

    @Override
    public void injectMembers(ReportPresenter instance) {
        injectConfig(instance, configProvider.get());
    }


    public static void injectConfig(ReportPresenter instance,
                                    EventRepository config) {
        instance.eventRepository = config;
    }
}
