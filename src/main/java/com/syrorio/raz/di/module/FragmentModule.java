/*
 * Dagger module holding a Fragment and exposing its host Activity under ActivityScope.
 */
package com.syrorio.raz.di.module;

import android.app.Activity;
import androidx.fragment.app.Fragment;

import com.syrorio.raz.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class FragmentModule {

    private Fragment fragment;

    public FragmentModule(Fragment fragment) {
        this.fragment = fragment;
    }

    @ActivityScope
    @Provides
    public Activity provideActivity() {
        // Returns null while the fragment is detached, which ActivityFactory turns into an
        // exception.
        return fragment.getActivity();
    }
}
