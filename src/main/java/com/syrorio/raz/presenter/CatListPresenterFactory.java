/*
 * Dagger factory for CatListPresenter. get builds a new presenter on every call and sets its
 * catRepository from one provider.get() through CatListPresenterMembersInjector.injectField, while
 * newInstance only constructs it and leaves the field unset.
 */
package com.syrorio.raz.presenter;

import com.syrorio.raz.data.BookRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CatListPresenterFactory implements Factory<CatListPresenter> {

    private final Provider<BookRepository> provider;

    /**
     * The provider is kept and queried only inside get, so the repository is resolved separately
     * for each presenter built.
     */
    public CatListPresenterFactory(Provider<BookRepository> provider) {
        this.provider = provider;
    }

    public static CatListPresenterFactory create(Provider<BookRepository> provider) {
        //noinspection NewApi
        return new CatListPresenterFactory(provider);
    }

    /**
     * Proxies {@link CatListPresenter#CatListPresenter()}.
     */
    public static CatListPresenter newInstance() {
        //noinspection NewApi
        return new CatListPresenter();
    }

    @Override
    public CatListPresenter get() {
        CatListPresenter instance = new CatListPresenter();
        CatListPresenterMembersInjector.injectField(instance, provider.get());
        return instance;
    }
}
