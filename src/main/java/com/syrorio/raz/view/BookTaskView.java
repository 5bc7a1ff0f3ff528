/*
 * Callbacks for a book task screen: the detail entity, the task list, error, empty, retry and
 * playing states, and hiding the detail.
 */
package com.syrorio.raz.view;

import java.util.List;

import raz.syrorio.razcommonlib.entity.BookDetailEntity;
import raz.syrorio.razcommonlib.entity.TaskEntity;

public interface BookTaskView extends ContentView {
    void showDetail(BookDetailEntity detail);

    void showTasks(List<TaskEntity> taskList);

    void showTaskError();

    void showTaskEmpty();

    void showRetry();

    void showPlaying();

    void hideDetail();
}
