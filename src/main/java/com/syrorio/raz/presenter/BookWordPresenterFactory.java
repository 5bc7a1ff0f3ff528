/*
 * Dagger factory for BookWordPresenter: each get call builds a new presenter with the no-arg
 * constructor, then passes the instance and one LocalStore from settingProvider to
 * ServiceFieldMembersInjector.injectField.
 */
package com.syrorio.raz.presenter;

import com.syrorio.raz.data.LocalStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BookWordPresenterFactory implements Factory<BookWordPresenter> {
    private final Provider<LocalStore> settingProvider;

    public BookWordPresenterFactory(Provider<LocalStore> settingProvider) {
        this.settingProvider = settingProvider;
    }

    public static BookWordPresenterFactory create(Provider<LocalStore> settingProvider) {
        return new BookWordPresenterFactory(settingProvider);
    }

    public static BookWordPresenter newInstance() {
        return new BookWordPresenter();
    }

    @Override
    public BookWordPresenter get() {
        BookWordPresenter instance = newInstance();
        // A LocalStore value is requested from the provider again on every get call.
        ServiceFieldMembersInjector.injectField(instance, settingProvider.get());
        return instance;
    }
}
