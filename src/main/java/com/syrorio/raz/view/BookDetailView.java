/*
 * Callbacks for a book detail screen: the detail entity, empty and error states, and separate ints
 * for progress, stars, score, level and position. showTasks pairs a position with its task list.
 */
package com.syrorio.raz.view;

import java.util.List;

import raz.syrorio.razcommonlib.entity.BookDetailEntity;
import raz.syrorio.razcommonlib.entity.TaskEntity;

public interface BookDetailView extends ContentView{

    void showBookDetail(BookDetailEntity bookDetailEntity);

    void showEmpty();

    void showError();

    void showProgress(int progress);

    void showStars(int stars);

    void showScore(int score);

    void showLevel(int level);

    void showPosition(int position);

    void showTasks(int position, List<TaskEntity> taskEntities);
}
