/*
 * Delivers the list of note books, or signals that there are none.
 */
package com.syrorio.raz.view;

import java.util.List;

import raz.syrorio.razcommonlib.entity.NoteBookBean;

public interface NoteBookCallback extends ContentView {

    void showNoteBooks(List<NoteBookBean> books);

    void showNoteEmpty();
}
