/*
 * Fills the four dependency fields of an AccountManagerActivity from javax.inject providers. The
 * providers are stored at construction, and each injectMembers call asks every provider for one
 * value, in field order, then hands it to a static setter that writes the activity's
 * package-visible field directly. Whether a call yields a fresh or a shared object depends on how
 * each provider is bound, not on this class. The static setters can also be called on their own to
 * set one field without building an injector.
 */
package com.syrorio.raz.ui.activity;

import com.syrorio.raz.data.LocalStore;
import com.syrorio.raz.presenter.LoginSwitchPresenter;
import com.syrorio.raz.util.SessionManager;
import com.syrorio.raz.util.UserPrefs;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 *账号管理模块的注入器
 */
public final class AccountManagerActivityMembersInjector implements
    MembersInjector<AccountManagerActivity> {
  private final Provider<LocalStore> firstProvider;

  private final Provider<SessionManager> secondProvider;

  private final Provider<UserPrefs> thirdProvider;

  private final Provider<LoginSwitchPresenter> fourthProvider;

  public AccountManagerActivityMembersInjector(
      Provider<LocalStore> firstProvider,
      Provider<SessionManager> secondProvider,
      Provider<UserPrefs> thirdProvider,
      Provider<LoginSwitchPresenter> fourthProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
    this.fourthProvider = fourthProvider;
  }

  /**
   * Static factory that forwards to the constructor, so arguments must come in the same
   * LocalStore, SessionManager, UserPrefs, presenter order.
   */
  public static MembersInjector<AccountManagerActivity> create(
      Provider<LocalStore> firstProvider,
      Provider<SessionManager> secondProvider,
      Provider<UserPrefs> thirdProvider,
      Provider<LoginSwitchPresenter> fourthProvider) {
    return new AccountManagerActivityMembersInjector(
        firstProvider, secondProvider, thirdProvider, fourthProvider);
  }

  @Override
  public void injectMembers(AccountManagerActivity instance) {
    injectStudentManager(instance, firstProvider.get());
    injectUserSession(instance, secondProvider.get());
    injectUserPrefs(instance, thirdProvider.get());
    injectAccountPresenter(instance, fourthProvider.get());
  }



  public static void injectStudentManager(AccountManagerActivity instance, LocalStore studentManager) {
    instance.studentManager = studentManager;
  }

  public static void injectUserSession(AccountManagerActivity instance, SessionManager userSession) {
    instance.userSession = userSession;
  }

  public static void injectUserPrefs(AccountManagerActivity instance, UserPrefs userPrefs) {
    instance.userPrefs = userPrefs;
  }

  public static void injectAccountPresenter(AccountManagerActivity instance, LoginSwitchPresenter accountPresenter) {
    instance.accountPresenter = accountPresenter;
  }
}
