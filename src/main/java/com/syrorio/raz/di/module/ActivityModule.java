/*
 * Dagger module that hands the Activity given to its constructor to the graph; provideActivity
 * returns that same stored reference on every call.
 */
package com.syrorio.raz.di.module;

import android.app.Activity;

import com.syrorio.raz.di.scope.ServiceScope;

import dagger.Module;
import dagger.Provides;

@Module
public class ActivityModule {
    private Activity activity;

    public ActivityModule(Activity activity) {
        this.activity = activity;
    }

    @ServiceScope
    @Provides
    public Activity provideActivity() {
        return activity;
    }

}
