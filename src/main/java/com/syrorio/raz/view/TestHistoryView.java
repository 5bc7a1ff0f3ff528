/*
 * Callbacks for test history: a page entity of history, an empty history, and a level status
 * entity.
 */
package com.syrorio.raz.view;

import raz.syrorio.razcommonlib.entity.TestLevelStatusEntity;
import raz.syrorio.razcommonlib.entity.base.TestHistoryPageEntity;

public interface TestHistoryView extends ContentView {
    void showHistoryPage(TestHistoryPageEntity historyPageEntity);

    void showEmptyHistory();

    void showLevelStatus(TestLevelStatusEntity levelStatusEntity);
}
