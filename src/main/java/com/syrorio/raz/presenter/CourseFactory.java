/*
 * Dagger Factory that builds CoursePresenter instances. Each get call creates a new presenter with
 * the no-argument constructor, then sets its six dependency fields through
 * CoursePresenterMembersInjector, asking each provider once. Whether those dependencies are shared
 * between presenters depends on what each provider returns. create is just a static form of the
 * constructor.
 */
package com.syrorio.raz.presenter;

import com.syrorio.raz.data.BookRepository;
import com.syrorio.raz.data.EventRepository;
import com.syrorio.raz.data.LocalStore;
import com.syrorio.raz.data.UserService;
import com.syrorio.raz.util.SessionManager;
import com.syrorio.raz.util.UserPrefs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CourseFactory implements Factory<CoursePresenter> {
  /**
   * Providers are kept unresolved, so no dependency is fetched until get runs.
   */
  private final Provider<BookRepository> courseRepo;

  private final Provider<UserService> userRepo;

  private final Provider<EventRepository> loginRepo;

  private final Provider<UserPrefs> prefRepo;

  private final Provider<LocalStore> networkRepo;

  private final Provider<SessionManager> accountRepo;

  public CourseFactory(
      Provider<BookRepository> courseRepo,
      Provider<UserService> userRepo,
      Provider<EventRepository> loginRepo,
      Provider<UserPrefs> prefRepo,
      Provider<LocalStore> networkRepo,
      Provider<SessionManager> accountRepo) {
    this.courseRepo = courseRepo;
    this.userRepo = userRepo;
    this.loginRepo = loginRepo;
    this.prefRepo = prefRepo;
    this.networkRepo = networkRepo;
    this.accountRepo = accountRepo;
  }

  @Override
  public CoursePresenter get() {
    // The dependencies are set after construction because CoursePresenter receives them as @Inject
    // fields rather than constructor parameters, so until the six calls below finish those fields
    // are null.
    CoursePresenter instance = newInstance();
    CoursePresenterMembersInjector.injectCourseRepository(instance, courseRepo.get());
    CoursePresenterMembersInjector.injectUserRepository(instance, userRepo.get());
    CoursePresenterMembersInjector.injectLoginRepository(instance, loginRepo.get());
    CoursePresenterMembersInjector.injectPrefRepository(instance, prefRepo.get());
    CoursePresenterMembersInjector.injectNetworkRepository(instance, networkRepo.get());
    CoursePresenterMembersInjector.injectAccountRepository(instance, accountRepo.get());
    return instance;
  }

  public static CourseFactory create(
      Provider<BookRepository> courseRepo,
      Provider<UserService> userRepo,
      Provider<EventRepository> loginRepo,
      Provider<UserPrefs> prefRepo,
      Provider<LocalStore> networkRepo,
      Provider<SessionManager> accountRepo) {
    return new CourseFactory(
        courseRepo, userRepo, loginRepo, prefRepo, networkRepo, accountRepo);
  }

  /**
   * Returns a presenter with no dependencies set, so any caller other than get must inject the
   * fields itself.
   */
  public static CoursePresenter newInstance() {
    return new CoursePresenter();
  }
}
