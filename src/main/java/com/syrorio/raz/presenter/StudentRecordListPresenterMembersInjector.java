package com.syrorio.raz.presenter;

import com.syrorio.raz.data.BookRepository;
import com.syrorio.raz.util.SessionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector for an existing StudentRecordListPresenter. It sets the repository field
 * from a BookRepository provider and the userManager field from a SessionManager provider.
 * injectMembers runs both assignments in that order and asks each provider once per call. The two
 * static methods are the bare field writes, which StudentRecordListPresenterFactory also calls
 * after construction.
 */
public final class StudentRecordListPresenterMembersInjector implements MembersInjector<StudentRecordListPresenter> {
  private final Provider<BookRepository> repositoryProvider;

  private final Provider<SessionManager> utilProvider;

  public StudentRecordListPresenterMembersInjector(Provider<BookRepository> repositoryProvider, Provider<SessionManager> utilProvider) {
    this.repositoryProvider = repositoryProvider;
    this.utilProvider = utilProvider;
  }

  public static MembersInjector<StudentRecordListPresenter> create(Provider<BookRepository> repositoryProvider, Provider<SessionManager> utilProvider) {
    return new StudentRecordListPresenterMembersInjector(repositoryProvider, utilProvider);
  }

  @Override
  public void injectMembers(StudentRecordListPresenter instance) {
    injectRepository(instance, repositoryProvider.get());
    injectUtil(instance, utilProvider.get());
  }

  public static void injectRepository(StudentRecordListPresenter instance, BookRepository repository) {
    instance.repository = repository;
  }

  public static void injectUtil(StudentRecordListPresenter instance, SessionManager userManager) {
    instance.userManager = userManager;
  }
}
