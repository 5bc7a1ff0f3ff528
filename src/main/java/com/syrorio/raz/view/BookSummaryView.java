package com.syrorio.raz.view;

import java.util.List;

import raz.talcloud.razcommonlib.entity.BookDetailEntity;
import raz.talcloud.razcommonlib.entity.TaskEntity;

public interface BookSummaryView extends ContentView {
    void showBookSummary(BookDetailEntity detail);

    void showSummaryTasks(List<TaskEntity> taskList);

    void showSummaryEmpty();

    void hideSummary();

}
