/*
 * Dagger members injector for WakeEarsPresenter. Each injectMembers call takes one EventRepository
 * from the provider and assigns it to the presenter's activityRepository field. The static setter
 * lets factory code inject the same field right after constructing the presenter.
 */
package com.syrorio.raz.presenter;

import com.syrorio.raz.data.EventRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WakeEarsMembersInjector implements MembersInjector<WakeEarsPresenter> {
    private final Provider<EventRepository> eventProvider;

    public WakeEarsMembersInjector(Provider<EventRepository> eventProvider) {
        this.eventProvider = eventProvider;
    }

    public static MembersInjector<WakeEarsPresenter> create(Provider<EventRepository> eventProvider) {
        return new WakeEarsMembersInjector(eventProvider);
    }

    @Override
    public void injectMembers(WakeEarsPresenter instance) {
        injectEventField(instance, eventProvider.get());
    }

    public static void injectEventField(WakeEarsPresenter instance, EventRepository event) {
        instance.activityRepository = event;
    }
}
