/*
 * Injects a BookRepository into the evaluationRepository field of an already constructed
 * EvaluationPresenter. injectMembers draws one repository from the provider on each call and
 * delegates to the static injectRepository, which can also be called directly with a repository
 * already in hand.
 */
package com.syrorio.raz.presenter;

import com.syrorio.raz.data.BookRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EvaluationPresenter_MembersInjector implements MembersInjector<EvaluationPresenter> {
  private final Provider<BookRepository> dataProvider;

  public EvaluationPresenter_MembersInjector(Provider<BookRepository> dataProvider) {
    this.dataProvider = dataProvider;
  }

  public static MembersInjector<EvaluationPresenter> create(
      Provider<BookRepository> dataProvider) {
    return new EvaluationPresenter_MembersInjector(dataProvider);
  }

  @Override
  public void injectMembers(EvaluationPresenter instance) {
    injectRepository(instance, dataProvider.get());
  }

  public static void injectRepository(EvaluationPresenter instance, BookRepository repository) {
    instance.evaluationRepository = repository;
  }
}
