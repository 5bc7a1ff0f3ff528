/*
 * Fills six dependency fields of an existing CoursePresenter from six providers. injectMembers
 * reads each provider once and passes the value to its own static setter, one field per setter. A
 * caller can also set a single field directly without any provider. Fields are written in
 * constructor argument order, so if a provider throws, the fields after it stay unset.
 */
package com.syrorio.raz.presenter;

import com.syrorio.raz.data.BookRepository;
import com.syrorio.raz.data.EventRepository;
import com.syrorio.raz.data.LocalStore;
import com.syrorio.raz.data.UserService;
import com.syrorio.raz.util.SessionManager;
import com.syrorio.raz.util.UserPrefs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CoursePresenterMembersInjector implements MembersInjector<CoursePresenter> {
    private final Provider<BookRepository> repositoryProvider;
    private final Provider<UserService> userProvider;
    private final Provider<EventRepository> reportProvider;
    private final Provider<UserPrefs> utilProvider;
    private final Provider<LocalStore> sessionProvider;
    private final Provider<SessionManager> storageProvider;

    /**
     * The six providers must be passed in this fixed type order. create forwards them unchanged,
     * and the injector keeps each one for its whole life.
     */
    public CoursePresenterMembersInjector(Provider<BookRepository> provider,
                             Provider<UserService> provider2,
                             Provider<EventRepository> provider3,
                             Provider<UserPrefs> provider4,
                             Provider<LocalStore> provider5,
                             Provider<SessionManager> provider6) {
        this.repositoryProvider = provider;
        this.userProvider = provider2;
        this.reportProvider = provider3;
        this.utilProvider = provider4;
        this.sessionProvider = provider5;
        this.storageProvider = provider6;
    }

    public static MembersInjector<CoursePresenter> create(Provider<BookRepository> provider,
                                                          Provider<UserService> provider2,
                                                          Provider<EventRepository> provider3,
                                                          Provider<UserPrefs> provider4,
                                                          Provider<LocalStore> provider5,
                                                          Provider<SessionManager> provider6) {
        return new CoursePresenterMembersInjector(provider, provider2, provider3, provider4, provider5, provider6);
    }

    @Override
    public void injectMembers(CoursePresenter coursePresenter) {
        injectCourseRepository(coursePresenter, this.repositoryProvider.get());
        injectUserRepository(coursePresenter, this.userProvider.get());
        // reportProvider supplies the EventRepository, and that value is stored in loginRepo.
        injectLoginRepository(coursePresenter, this.reportProvider.get());
        injectPrefRepository(coursePresenter, this.utilProvider.get());
        // sessionProvider holds the LocalStore, which is stored as networkRepo. storageProvider,
        // on the next line, holds the SessionManager, which is stored as accountRepo.
        injectNetworkRepository(coursePresenter, this.sessionProvider.get());
        injectAccountRepository(coursePresenter, this.storageProvider.get());
    }

    public static void injectCourseRepository(CoursePresenter coursePresenter, BookRepository bookRepository) {
        coursePresenter.courseRepo = bookRepository;
    }

    public static void injectUserRepository(CoursePresenter coursePresenter, UserService userService) {
        coursePresenter.userRepo = userService;
    }

    public static void injectLoginRepository(CoursePresenter coursePresenter, EventRepository eventRepository) {
        coursePresenter.loginRepo = eventRepository;
    }

    public static void injectPrefRepository(CoursePresenter coursePresenter, UserPrefs userPrefs) {
        coursePresenter.prefRepo = userPrefs;
    }

    public static void injectNetworkRepository(CoursePresenter coursePresenter, LocalStore localStore) {
        coursePresenter.networkRepo = localStore;
    }

    public static void injectAccountRepository(CoursePresenter coursePresenter, SessionManager sessionManager) {
        coursePresenter.accountRepo = sessionManager;
    }
}
