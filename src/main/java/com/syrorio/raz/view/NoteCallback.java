/*
 * Delivers a list of notes or a single note, signals when done, and clears the notes shown.
 */
package com.syrorio.raz.view;

import java.util.List;

import raz.syrorio.razcommonlib.entity.NoteBean;

public interface NoteCallback extends ContentView {

    void showNotes(List<NoteBean> notes);

    void showNote(NoteBean note);

    void showNoteDone();

    void clearNotes();
}
