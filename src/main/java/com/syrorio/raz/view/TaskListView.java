/*
 * Callbacks for a task screen: the task list, the book info entity, error and no-task states, and
 * hiding the tasks.
 */
package com.syrorio.raz.view;

import java.util.List;

import raz.syrorio.razcommonlib.entity.BookDetailEntity;
import raz.syrorio.razcommonlib.entity.TaskEntity;

public interface TaskListView extends ContentView{

    void showTaskList(List<TaskEntity> taskEntities);

    void showBookInfo(BookDetailEntity bookDetailEntity);

    void showTaskError();

    void showNoTasks();

    void hideTasks();

}
