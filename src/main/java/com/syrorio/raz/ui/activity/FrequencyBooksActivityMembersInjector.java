/*
 * Supplies the ItemListPresenter held in a FrequencyBooksActivity's presenter field. It is read
 * from a Provider during injectMembers or taken directly in setFrequencyBooksPresenter.
 */
package com.syrorio.raz.ui.activity;

import com.syrorio.raz.presenter.ItemListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FrequencyBooksActivityMembersInjector implements MembersInjector<FrequencyBooksActivity> {
  private final Provider<ItemListPresenter> frequencyBooksPresenterProvider;

  public FrequencyBooksActivityMembersInjector(Provider<ItemListPresenter> frequencyBooksPresenterProvider) {
    this.frequencyBooksPresenterProvider = frequencyBooksPresenterProvider;
  }

  /**
   * Static factory that returns a new injector around the same provider and behaves exactly like
   * the constructor.
   */
  public static MembersInjector<FrequencyBooksActivity> create(Provider<ItemListPresenter> frequencyBooksPresenterProvider) {
    return new FrequencyBooksActivityMembersInjector(frequencyBooksPresenterProvider);
  }

  @Override
  public void injectMembers(FrequencyBooksActivity instance) {
    // If the provider fails, the exception propagates out of injectMembers and the field keeps its
    // prior value.
    instance.presenter = frequencyBooksPresenterProvider.get();
  }

  public static void setFrequencyBooksPresenter(FrequencyBooksActivity instance, ItemListPresenter frequencyBooksPresenter) {
    instance.presenter = frequencyBooksPresenter;
  }
}
