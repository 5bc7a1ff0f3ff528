/*
 * Callbacks for the level screen: subject, level and book lists each arrive through their own
 * call, plus an empty-levels state.
 */
package com.syrorio.raz.view;

import java.util.List;

import raz.syrorio.razcommonlib.entity.BookBean;
import raz.syrorio.razcommonlib.entity.LevelEntity;
import raz.syrorio.razcommonlib.entity.SubjectEntity;

public interface LevelView extends ContentView {

    void showSubjects(List<SubjectEntity> list);

    void showLevels(List<LevelEntity> list);

    void showBooks(List<BookBean> list);

    void showEmptyLevels();
}
