/*
 * Fills the two dependency fields of an existing WordPractisePresenter: the BookRepository goes
 * into repository and the WordService into userManager. injectMembers resolves both providers on
 * each call, repository first. It then delegates to the static setters, which
 * WordPractisePresenter_Factory also uses after construction.
 */
package com.syrorio.raz.presenter;

import com.syrorio.raz.data.BookRepository;
import com.syrorio.raz.data.WordService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WordPractisePresenter_MembersInjector implements MembersInjector<WordPractisePresenter> {
  private final Provider<BookRepository> repositoryProvider;

  private final Provider<WordService> dataProvider;

  public WordPractisePresenter_MembersInjector(Provider<BookRepository> repositoryProvider,
      Provider<WordService> dataProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dataProvider = dataProvider;
  }

  public static MembersInjector<WordPractisePresenter> create(
      Provider<BookRepository> repositoryProvider, Provider<WordService> dataProvider) {
    return new WordPractisePresenter_MembersInjector(repositoryProvider, dataProvider);
  }

  @Override
  public void injectMembers(WordPractisePresenter instance) {
    injectRepository(instance, repositoryProvider.get());
    injectData(instance, dataProvider.get());
  }

  public static void injectRepository(WordPractisePresenter instance, BookRepository repository) {
    instance.repository = repository;
  }

  /**
   * Despite the name injectData, this setter takes the WordService and stores it in the
   * userManager field.
   */
  public static void injectData(WordPractisePresenter instance, WordService userManager) {
    instance.userManager = userManager;
  }
}
