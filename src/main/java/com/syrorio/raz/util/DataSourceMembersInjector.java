/*
 * Fills an EventTracker's statisticsService field for Dagger. injectMembers asks the held provider
 * for a ConfigApi on every call and passes it to the static injectDataSource, which only assigns
 * the field, so the value injected is whatever the provider returns at that moment.
 */
package com.syrorio.raz.util;

import com.syrorio.raz.data.ConfigApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DataSourceMembersInjector implements MembersInjector<EventTracker> {
    private final Provider<ConfigApi> dataSourceProvider;

    public DataSourceMembersInjector(Provider<ConfigApi> dataSourceProvider) {
        this.dataSourceProvider = dataSourceProvider;
    }

    public static MembersInjector<EventTracker> create(Provider<ConfigApi> dataSourceProvider) {
        return new DataSourceMembersInjector(dataSourceProvider);
    }

    @Override
    public void injectMembers(EventTracker instance) {
        injectDataSource(instance, this.dataSourceProvider.get());
    }

    public static void injectDataSource(EventTracker instance, ConfigApi dataSource) {
        instance.statisticsService = dataSource;
    }
}
