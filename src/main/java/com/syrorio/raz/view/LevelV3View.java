/*
 * Callbacks for the level screen's V3 data: subjects, V3 levels, and showBookList, which pairs an
 * int levelV3 with its book list.
 */
package com.syrorio.raz.view;

import java.util.List;

import raz.syrorio.razcommonlib.entity.BookBean;
import raz.syrorio.razcommonlib.entity.LevelEntityV3;
import raz.syrorio.razcommonlib.entity.SubjectEntity;

public interface LevelV3View extends ContentView {

    void showSubjectV3(List<SubjectEntity> subjectV3List);

    void showLevelV3(List<LevelEntityV3> levelEntityV3List);

    void showBookList(int levelV3, List<BookBean> bList);
}
