/*
 * Dagger factory that builds TestStartPresenter. get() constructs the presenter and passes a
 * TestService from the provider to UserMembersInjector.injectRepository. newInstance() returns a
 * presenter without that step.
 */
package com.syrorio.raz.presenter;

import com.syrorio.raz.data.TestService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TestStartPresenterFactory implements Factory<TestStartPresenter> {
  private final Provider<TestService> provider;

  public TestStartPresenterFactory(Provider<TestService> provider) {  
    this.provider = provider;
  }

  public static TestStartPresenterFactory create(Provider<TestService> provider) {
    return new TestStartPresenterFactory(provider);
  }

  public static TestStartPresenter newInstance() {
    return new TestStartPresenter();
  }

  @Override
  public TestStartPresenter get() {
    TestStartPresenter instance = new TestStartPresenter();
    // The TestService is fetched once per get(), so each presenter gets whatever the provider
    // supplies at that moment.
    UserMembersInjector.injectRepository(instance, provider.get());
    return instance;
  }
}
