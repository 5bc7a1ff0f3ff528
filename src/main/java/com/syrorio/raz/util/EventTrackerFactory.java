/*
 * Creates a new EventTracker on each get() and passes the ConfigApi from sProvider to
 * DataSourceMembersInjector before returning it.
 */
package com.syrorio.raz.util;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.syrorio.raz.data.ConfigApi;

public final class EventTrackerFactory implements Factory<EventTracker> {

    private final Provider<ConfigApi> sProvider;

    public EventTrackerFactory(Provider<ConfigApi> sProvider) {
        this.sProvider = sProvider;
    }

    public static EventTrackerFactory create(Provider<ConfigApi> sProvider) {
        return new EventTrackerFactory(sProvider);
    }

    /**
     * Builds a bare tracker; unlike get(), it injects nothing.
     */
    public static EventTracker newInstance() {
        return new EventTracker();
    }

    @Override
    public EventTracker get() {
        EventTracker eventTracker = newInstance();
        DataSourceMembersInjector.injectDataSource(eventTracker, sProvider.get());
        return eventTracker;
    }
}
