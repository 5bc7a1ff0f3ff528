/*
 * Callbacks for a book summary: the detail entity, its task list, an empty state and a call to
 * hide it.
 */
package com.syrorio.raz.view;

import java.util.List;

import raz.syrorio.razcommonlib.entity.BookDetailEntity;
import raz.syrorio.razcommonlib.entity.TaskEntity;

public interface BookSummaryView extends ContentView {
    void showBookSummary(BookDetailEntity detail);

    void showSummaryTasks(List<TaskEntity> taskList);

    void showSummaryEmpty();

    void hideSummary();

}
