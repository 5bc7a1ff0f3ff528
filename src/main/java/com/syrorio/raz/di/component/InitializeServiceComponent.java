/*
 * Dagger component interface for InitializeService; its one inject method fills the service's
 * members from bindings that the AppComponent dependency exports.
 */
package com.syrorio.raz.di.component;

import com.syrorio.raz.di.module.InitializeServiceModule;
import com.syrorio.raz.di.scope.ApplicationScope;
import com.syrorio.raz.InitializeService;

import dagger.Component;

@ApplicationScope
@Component(dependencies = AppComponent.class, modules = InitializeServiceModule.class)
public interface InitializeServiceComponent {

    void inject(InitializeService initializeService);

}
