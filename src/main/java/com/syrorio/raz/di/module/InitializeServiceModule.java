/*
 * Dagger module that hands back the InitializeService given to its constructor, unscoped.
 */
package com.syrorio.raz.di.module;

import com.syrorio.raz.InitializeService;

import dagger.Module;
import dagger.Provides;

@Module
public class InitializeServiceModule {

    /**
     * Package-private and non-final, so same-package code can replace it.
     */
    InitializeService service;

    public InitializeServiceModule(InitializeService service) {
        this.service = service;
    }

    @Provides
    public InitializeService provideInitializeService() {
        return service;
    }

}
