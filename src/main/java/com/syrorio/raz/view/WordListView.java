/*
 * Callbacks for a word list: save and delete outcomes with messages, clearing the words, and the
 * WordTransEntity list.
 */
package com.syrorio.raz.view;

import java.util.List;

import raz.syrorio.razcommonlib.db.WordTransEntity;

public interface WordListView extends ContentView{

    void showWordSaveResult(boolean success, String msg);

    void clearWords();

    void showWordList(List<WordTransEntity> wordTransEntities);

    void showWordDeleteResult(boolean success, String msg);

}
