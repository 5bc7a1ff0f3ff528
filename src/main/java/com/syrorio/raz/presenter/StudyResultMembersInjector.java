/*
 * Dagger members injector for StudyResultPresenter. Each injectMembers call takes one NoteApi from
 * the provider and assigns it to the presenter's studyRepository field. StudyResultFactory calls
 * the same static setter after construction.
 */
package com.syrorio.raz.presenter;

import com.syrorio.raz.data.NoteApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StudyResultMembersInjector implements MembersInjector<StudyResultPresenter> {
    private final Provider<NoteApi> noteProvider;

    public StudyResultMembersInjector(Provider<NoteApi> noteProvider) {
        this.noteProvider = noteProvider;
    }

    public static MembersInjector<StudyResultPresenter> create(Provider<NoteApi> noteProvider) {
        return new StudyResultMembersInjector(noteProvider);
    }

    @Override
    public void injectMembers(StudyResultPresenter instance) {
        injectNoteField(instance, noteProvider.get());
    }

    public static void injectNoteField(StudyResultPresenter instance, NoteApi note) {
        instance.studyRepository = note;
    }
}
