/*
 * Receives task evaluation entities together with an integer task progress value.
 */
package com.syrorio.raz.view;

import java.util.List;

import raz.syrorio.razcommonlib.entity.TaskEvaluationEntity;

public interface TaskEvaluationView extends ContentView{
    void showEvaluations(List<TaskEvaluationEntity> list,int taskProgress);
}
