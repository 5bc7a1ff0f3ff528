/*
 * Callbacks for a question list delivered with a string named isToastMessage, or for an empty
 * question state.
 */
package com.syrorio.raz.view;

import java.util.List;

import raz.syrorio.razcommonlib.entity.QuestionEntity;

/**
 * 问卷调查入口接口
 */

public interface QuestionView extends BaseView {
    void showQuestions(List<QuestionEntity> questions, String isToastMessage);

    void showEmptyQuestions();
}
