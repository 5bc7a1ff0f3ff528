/*
 * Gives a LearnRecordFragment its LearnRecordPresenter2 by reading the one provider inside
 * injectMembers and writing the value to the fragment's presenter field through the static
 * injectPresenter.
 */
package com.syrorio.raz.ui.fragment;

import com.syrorio.raz.presenter.LearnRecordPresenter2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LearnRecordFragment_MembersInjector implements MembersInjector<LearnRecordFragment> {
    private final Provider<LearnRecordPresenter2> presenterProvider;

    public LearnRecordFragment_MembersInjector(Provider<LearnRecordPresenter2> presenterProvider) {
    
        this.presenterProvider = presenterProvider;
    
    }

    public static MembersInjector<LearnRecordFragment> create(Provider<LearnRecordPresenter2> presenterProvider) {
        return new LearnRecordFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(LearnRecordFragment instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    /**
     * Because this is static, a caller that already holds a presenter can set the field without
     * building an injector backed by a provider.
     */
    public static void injectPresenter(LearnRecordFragment instance, LearnRecordPresenter2 presenter) {
        instance.presenter = presenter;
    }

}
