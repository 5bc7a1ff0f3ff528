/*
 * Dagger factory that builds a StudyResultPresenter with its no-argument constructor and then
 * injects its NoteApi through the static setter in StudyResultMembersInjector. Each get() returns
 * a new presenter.
 */
package com.syrorio.raz.presenter;

import com.syrorio.raz.data.NoteApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StudyResultFactory implements Factory<StudyResultPresenter> {
    private final Provider<NoteApi> noteProvider;

    public StudyResultFactory(Provider<NoteApi> noteProvider) {
        this.noteProvider = noteProvider;
    }

    @Override
    public StudyResultPresenter get() {
        StudyResultPresenter instance = newInstance();
        StudyResultMembersInjector.injectNoteField(instance, noteProvider.get());
        return instance;
    }

    public static StudyResultFactory create(Provider<NoteApi> noteProvider) {
        return new StudyResultFactory(noteProvider);
    }

    public static StudyResultPresenter newInstance() {
        return new StudyResultPresenter();
    }
}
