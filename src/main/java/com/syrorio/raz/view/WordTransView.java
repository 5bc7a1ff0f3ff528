/*
 * Callbacks for one WordTransEntity and for save and remove outcomes with their messages.
 */
package com.syrorio.raz.view;

import raz.syrorio.razcommonlib.db.WordTransEntity;

public interface WordTransView extends ContentView{

    void showWordTrans(WordTransEntity wordTransEntity);

    void showWordSaved(boolean result, String msg);

    void showWordRemoved(boolean result, String msg);

}
