/*
 * Gives a LearnRecordAllFragment its LearnRecordPresenter: injectMembers reads the single provider
 * and the static injectPresenter stores the value in the fragment's learnRecordPresenter field.
 */
package com.syrorio.raz.ui.fragment;

import com.syrorio.raz.presenter.LearnRecordPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LearnRecordAllFragment_MembersInjector implements MembersInjector<LearnRecordAllFragment> {
    private final Provider<LearnRecordPresenter> presenterProvider;

    public LearnRecordAllFragment_MembersInjector(Provider<LearnRecordPresenter> presenterProvider) {
    
        this.presenterProvider = presenterProvider;
    
    }

    public static MembersInjector<LearnRecordAllFragment> create(Provider<LearnRecordPresenter> presenterProvider) {
        return new LearnRecordAllFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(LearnRecordAllFragment instance) {
        // Each call does a new get(), so injecting the same fragment twice can replace its
        // presenter, depending on how the provider is scoped.
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(LearnRecordAllFragment instance, LearnRecordPresenter presenter) {
        instance.learnRecordPresenter = presenter;
    }

}
