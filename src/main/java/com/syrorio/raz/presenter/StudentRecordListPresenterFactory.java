/*
 * Dagger factory for StudentRecordListPresenter. It creates the presenter with the no-arg
 * constructor and then fills two fields: the BookRepository provider feeds injectRepository, and
 * the SessionManager provider feeds injectUtil, which sets userManager. Each get() asks both
 * providers again, so sharing depends on their scoping. create and newInstance build the factory
 * or a presenter without injection.
 */
package com.syrorio.raz.presenter;

import com.syrorio.raz.data.BookRepository;
import com.syrorio.raz.util.SessionManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StudentRecordListPresenterFactory implements Factory<StudentRecordListPresenter> {
  private final Provider<BookRepository> repositoryProvider;

  private final Provider<SessionManager> userProvider;

  public StudentRecordListPresenterFactory(Provider<BookRepository> repositoryProvider, Provider<SessionManager> userProvider) {
    this.repositoryProvider = repositoryProvider;
    this.userProvider = userProvider;
  }

  @Override
  public StudentRecordListPresenter get() {
    StudentRecordListPresenter instance = newInstance();
    StudentRecordListPresenterMembersInjector.injectRepository(instance, repositoryProvider.get());
    StudentRecordListPresenterMembersInjector.injectUtil(instance, userProvider.get());
    return instance;
  }

  public static StudentRecordListPresenterFactory create(Provider<BookRepository> repositoryProvider, Provider<SessionManager> userProvider) {
    return new StudentRecordListPresenterFactory(repositoryProvider, userProvider);
  }

  public static StudentRecordListPresenter newInstance() {
    return new StudentRecordListPresenter();
  }
}
