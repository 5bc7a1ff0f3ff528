/*
 * Fills the injected members of a LearnedWordFragment from four providers: the activity, a
 * LearnedWordPresenter, UserPrefs and an EventTracker. Dagger calls injectMembers on a fragment
 * that already exists, and each provider is asked for a value at that moment. The activity is set
 * through the static helper of BaseLRecycleViewFragmentMembersInjector. The other three fields are
 * written by this class's own static inject methods.
 */
package com.syrorio.raz.ui.fragment;

import android.app.Activity;

import com.syrorio.raz.presenter.LearnedWordPresenter;
import com.syrorio.raz.util.EventTracker;
import com.syrorio.raz.util.UserPrefs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseInjectActivity_MembersInjector implements MembersInjector<LearnedWordFragment> {
    private final Provider<android.app.Activity> activityProvider;

    private final Provider<LearnedWordPresenter> presenterProvider;

    private final Provider<UserPrefs> helperProvider;

    private final Provider<EventTracker> utilProvider;

    public BaseInjectActivity_MembersInjector(Provider<Activity> activityProvider, Provider<LearnedWordPresenter> presenterProvider, Provider<UserPrefs> helperProvider, Provider<EventTracker> utilProvider) {

        this.activityProvider = activityProvider;

        this.presenterProvider = presenterProvider;

        this.helperProvider = helperProvider;

        this.utilProvider = utilProvider;

    }

    /**
     * Static factory that takes the providers in the same order as the constructor and only
     * forwards them to it.
     */
    public static MembersInjector<LearnedWordFragment> create(Provider<Activity> activityProvider, Provider<LearnedWordPresenter> presenterProvider, Provider<UserPrefs> helperProvider, Provider<EventTracker> utilProvider) {
        return new BaseInjectActivity_MembersInjector(activityProvider, presenterProvider, helperProvider, utilProvider);
    }

    @Override
    public void injectMembers(LearnedWordFragment instance) {
        // The activity from the base fragment's injector is set first, then the presenter, the
        // preferences and the tracker, each read fresh from its provider.
        BaseLRecycleViewFragmentMembersInjector.injectActivity(instance, activityProvider.get());
        injectPresenter(instance, presenterProvider.get());
        injectHelper(instance, helperProvider.get());
        injectUtil(instance, utilProvider.get());
    }

    public static void injectPresenter(LearnedWordFragment instance, LearnedWordPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectHelper(LearnedWordFragment instance, UserPrefs helper) {
        instance.settingPrefHelper = helper;
    }

    /**
     * The EventTracker lands in the fragment's zhugeUtil field, so code in the fragment reaches
     * the tracker under that name.
     */
    public static void injectUtil(LearnedWordFragment instance, EventTracker util) {
        instance.zhugeUtil = util;
    }

}
