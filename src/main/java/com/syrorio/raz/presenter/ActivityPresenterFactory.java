/*
 * Dagger factory that builds SchoolSearchPresenter. get() constructs the presenter and passes a
 * UserService from the provider to HomeActivityMembersInjector.injectRepository. newInstance()
 * constructs one with no members set.
 */
package com.syrorio.raz.presenter;

import com.syrorio.raz.data.UserService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActivityPresenterFactory implements Factory<SchoolSearchPresenter> {
  private final Provider<UserService> provider;

  public ActivityPresenterFactory(Provider<UserService> provider) {  
    this.provider = provider;
  }

  public static ActivityPresenterFactory create(Provider<UserService> provider) {
    return new ActivityPresenterFactory(provider);
  }

  public static SchoolSearchPresenter newInstance() {
    return new SchoolSearchPresenter();
  }

  @Override
  public SchoolSearchPresenter get() {
    SchoolSearchPresenter instance = new SchoolSearchPresenter();
    // The UserService is fetched from the provider on every get() call, so the provider's scope
    // decides whether presenters share it.
    HomeActivityMembersInjector.injectRepository(instance, provider.get());
    return instance;
  }
}
