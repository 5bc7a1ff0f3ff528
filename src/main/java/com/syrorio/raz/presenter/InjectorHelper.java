/*
 * Dagger MembersInjector that fills six fields of an existing HomePresenter from six providers.
 * injectMembers resolves each provider once and passes the value to a static setter. HomeFactory
 * calls the same setters after constructing a presenter. The setters assign HomePresenter's fields
 * directly, so this class must share its package and match its field names.
 */
package com.syrorio.raz.presenter;

import com.syrorio.raz.data.BookRepository;
import com.syrorio.raz.data.EventRepository;
import com.syrorio.raz.data.LocalStore;
import com.syrorio.raz.data.NotificationApi;
import com.syrorio.raz.data.UserService;
import com.syrorio.raz.util.UserPrefs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InjectorHelper implements MembersInjector<HomePresenter> {
  private final Provider<BookRepository> courseRepo;

  private final Provider<UserService> userRepo;

  private final Provider<EventRepository> loginRepo;

  private final Provider<UserPrefs> prefRepo;

  private final Provider<LocalStore> networkRepo;

  private final Provider<NotificationApi> accountRepo;

  public InjectorHelper(
      Provider<BookRepository> courseRepo,
      Provider<UserService> userRepo,
      Provider<EventRepository> loginRepo,
      Provider<UserPrefs> prefRepo,
      Provider<LocalStore> networkRepo,
      Provider<NotificationApi> accountRepo) {
    this.courseRepo = courseRepo;
    this.userRepo = userRepo;
    this.loginRepo = loginRepo;
    this.prefRepo = prefRepo;
    this.networkRepo = networkRepo;
    this.accountRepo = accountRepo;
  }

  /**
   * Returns the MembersInjector interface type, so callers see only injectMembers.
   */
  public static MembersInjector<HomePresenter> create(
      Provider<BookRepository> courseRepo,
      Provider<UserService> userRepo,
      Provider<EventRepository> loginRepo,
      Provider<UserPrefs> prefRepo,
      Provider<LocalStore> networkRepo,
      Provider<NotificationApi> accountRepo) {
    return new InjectorHelper(
        courseRepo, userRepo, loginRepo, prefRepo, networkRepo, accountRepo);
  }

  @Override
  public void injectMembers(HomePresenter instance) {
    injectCourseRepo(instance, courseRepo.get());
    injectUserRepo(instance, userRepo.get());
    injectLoginRepo(instance, loginRepo.get());
    injectPrefRepo(instance, prefRepo.get());
    injectNetworkRepo(instance, networkRepo.get());
    injectAccountRepo(instance, accountRepo.get());
  }

  /**
   * Parameter and field names differ: the courseRepo value goes into readingApi, userRepo into
   * homeApi, loginRepo into configApi, prefRepo into prefs, networkRepo into studentDao and
   * accountRepo into notificationApi, so renaming either side means updating these setters.
   */
  public static void injectCourseRepo(HomePresenter instance, BookRepository repository) {
    instance.readingApi = repository;
  }

  public static void injectUserRepo(HomePresenter instance, UserService repository) {
    instance.homeApi = repository;
  }

  public static void injectLoginRepo(HomePresenter instance, EventRepository repository) {
    instance.configApi = repository;
  }

  public static void injectPrefRepo(HomePresenter instance, UserPrefs repository) {
    instance.prefs = repository;
  }

  public static void injectNetworkRepo(HomePresenter instance, LocalStore repository) {
    instance.studentDao = repository;
  }

  public static void injectAccountRepo(HomePresenter instance, NotificationApi repository) {
    instance.notificationApi = repository;
  }
}
