/*
 * Fills a SplashActivity's userSession with UserPrefs and its dataRepository with a UserService.
 * Each value is taken from its own Provider when injectMembers runs. The static setters each
 * assign one of those two fields directly.
 */
package com.syrorio.raz.ui.activity;

import com.syrorio.raz.data.UserService;
import com.syrorio.raz.util.UserPrefs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashActivityMembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<UserPrefs> userInfoManagerProvider;

  /**
   * Supplies the UserService values that go into dataRepository.
   */
  private final Provider<UserService> splashPresenterProvider;

  public SplashActivityMembersInjector(Provider<UserPrefs> userInfoManagerProvider, Provider<UserService> splashPresenterProvider) {
    this.userInfoManagerProvider = userInfoManagerProvider;
    this.splashPresenterProvider = splashPresenterProvider;
  }

  public static MembersInjector<SplashActivity> create(Provider<UserPrefs> userInfoManagerProvider, Provider<UserService> splashPresenterProvider) {
    return new SplashActivityMembersInjector(userInfoManagerProvider, splashPresenterProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // userSession is set first. If its provider throws, dataRepository is not assigned.
    instance.userSession = userInfoManagerProvider.get();
    instance.dataRepository = splashPresenterProvider.get();
  }

  public static void setUserInfoManager(SplashActivity instance, UserPrefs userInfoManager) {
    instance.userSession = userInfoManager;
  }

  /**
   * Writes dataRepository without calling any provider.
   */
  public static void setSplashPresenter(SplashActivity instance, UserService splashPresenter) {
    instance.dataRepository = splashPresenter;
  }
}
