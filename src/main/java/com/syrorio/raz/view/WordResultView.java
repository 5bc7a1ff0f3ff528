/*
 * Callbacks for one WordTransEntity with an add flag and message, or for an empty result.
 */
package com.syrorio.raz.view;

import raz.syrorio.razcommonlib.db.WordTransEntity;

public interface WordResultView extends BaseView{

    void showWordResult(WordTransEntity wordTransEntity, boolean add, String msg);

    void showWordEmpty();

}
