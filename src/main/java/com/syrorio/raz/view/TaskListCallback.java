package com.syrorio.raz.view;

import raz.talcloud.razcommonlib.entity.BeanTaskListEntity;

public interface TaskListCallback extends ContentView {

    void showTaskList(BeanTaskListEntity list);
}
