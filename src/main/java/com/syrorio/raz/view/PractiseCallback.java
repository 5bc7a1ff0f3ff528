/*
 * Delivers the words to practise and signals when practice starts, ends or fails.
 */
package com.syrorio.raz.view;

import java.util.List;

import raz.syrorio.razcommonlib.entity.WordPractiseEntity;

public interface PractiseCallback extends LoadingView {

    void showPractiseWords(List<WordPractiseEntity> words);

    void showPractiseEnd();

    void showPractiseStart();

    void showPractiseError();
}
