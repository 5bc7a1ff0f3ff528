package com.syrorio.raz.view;

import java.util.List;

import raz.talcloud.razcommonlib.entity.BookBean;
import raz.talcloud.razcommonlib.entity.LevelEntity;
import raz.talcloud.razcommonlib.entity.SubjectEntity;

public interface LevelView extends ContentView {

    void showSubjects(List<SubjectEntity> list);

    void showLevels(List<LevelEntity> list);

    void showBooks(List<BookBean> list);

    void showEmptyLevels();
}
