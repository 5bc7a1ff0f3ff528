/*
 * Dagger Factory for HomePresenter. get creates a new presenter and fills its six fields through
 * the static setters of InjectorHelper, resolving each provider once per call. Because those
 * setters write HomePresenter's fields directly, this factory and InjectorHelper must both stay in
 * step with that class's fields.
 */
package com.syrorio.raz.presenter;

import com.syrorio.raz.data.BookRepository;
import com.syrorio.raz.data.EventRepository;
import com.syrorio.raz.data.LocalStore;
import com.syrorio.raz.data.NotificationApi;
import com.syrorio.raz.data.UserService;
import com.syrorio.raz.util.UserPrefs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeFactory implements Factory<HomePresenter> {
  /**
   * Providers are held unresolved, so each get call fetches the current instance from each one.
   */
  private final Provider<BookRepository> courseRepo;

  private final Provider<UserService> userRepo;

  private final Provider<EventRepository> loginRepo;

  private final Provider<UserPrefs> prefRepo;

  private final Provider<LocalStore> networkRepo;

  private final Provider<NotificationApi> accountRepo;

  public HomeFactory(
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

  @Override
  public HomePresenter get() {
    // Each setter writes a separate HomePresenter field, so the order of these calls does not
    // change the result.
    HomePresenter instance = newInstance();
    InjectorHelper.injectCourseRepo(instance, courseRepo.get());
    InjectorHelper.injectUserRepo(instance, userRepo.get());
    InjectorHelper.injectLoginRepo(instance, loginRepo.get());
    InjectorHelper.injectPrefRepo(instance, prefRepo.get());
    InjectorHelper.injectNetworkRepo(instance, networkRepo.get());
    InjectorHelper.injectAccountRepo(instance, accountRepo.get());
    return instance;
  }

  public static HomeFactory create(
      Provider<BookRepository> courseRepo,
      Provider<UserService> userRepo,
      Provider<EventRepository> loginRepo,
      Provider<UserPrefs> prefRepo,
      Provider<LocalStore> networkRepo,
      Provider<NotificationApi> accountRepo) {
    return new HomeFactory(
        courseRepo, userRepo, loginRepo, prefRepo, networkRepo, accountRepo);
  }

  /**
   * Returns a presenter with none of its six fields set.
   */
  public static HomePresenter newInstance() {
    return new HomePresenter();
  }
}
