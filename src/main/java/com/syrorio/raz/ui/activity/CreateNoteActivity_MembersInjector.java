/*
 * Gives CreateNoteActivity its StudyResultPresenter through Dagger: injectMembers takes one
 * instance from the stored provider, and injectPresenter writes it into the notePresenter field.
 */
package com.syrorio.raz.ui.activity;

import com.syrorio.raz.presenter.StudyResultPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateNoteActivity_MembersInjector implements MembersInjector<CreateNoteActivity> {
  private final Provider<StudyResultPresenter> presenterProvider;

  public CreateNoteActivity_MembersInjector(Provider<StudyResultPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CreateNoteActivity> create(
      Provider<StudyResultPresenter> presenterProvider) {
    return new CreateNoteActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CreateNoteActivity instance) {
    // One get call per injection; whether that returns a new or a shared presenter depends on the
    // provider's binding.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(CreateNoteActivity instance,
      StudyResultPresenter presenter) {
    instance.notePresenter = presenter;
  }
}
