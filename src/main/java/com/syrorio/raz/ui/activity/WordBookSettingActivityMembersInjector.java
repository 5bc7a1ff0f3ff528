/*
 * Gives a WordBookSettingActivity its UserPrefs: each injectMembers call takes one value from the
 * stored provider, and the static setter writes it to the settings field.
 */
package com.syrorio.raz.ui.activity;

import com.syrorio.raz.util.UserPrefs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WordBookSettingActivityMembersInjector implements MembersInjector<WordBookSettingActivity> {
  private final Provider<UserPrefs> provider;

  public WordBookSettingActivityMembersInjector(Provider<UserPrefs> provider) {
    this.provider = provider;
  }

  public static MembersInjector<WordBookSettingActivity> create(Provider<UserPrefs> provider) {
    return new WordBookSettingActivityMembersInjector(provider);
  }

  @Override
  public void injectMembers(WordBookSettingActivity instance) {
    injectSettings(instance, provider.get());
  }



  /**
   * Assigns without checks, so calling it again simply replaces the earlier value.
   */
  public static void injectSettings(WordBookSettingActivity instance, UserPrefs settings) {
    instance.settings = settings;
  }
}
