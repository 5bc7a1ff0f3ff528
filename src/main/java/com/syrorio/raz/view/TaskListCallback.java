/*
 * Delivers the task list to display as one BeanTaskListEntity.
 */
package com.syrorio.raz.view;

import raz.syrorio.razcommonlib.entity.BeanTaskListEntity;

public interface TaskListCallback extends ContentView {

    void showTaskList(BeanTaskListEntity list);
}
