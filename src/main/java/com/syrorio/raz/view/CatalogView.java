/*
 * Loading-capable catalog view that receives subject entities and category entities through
 * separate callbacks.
 */
package com.syrorio.raz.view;

import java.util.List;

import raz.syrorio.razcommonlib.entity.CatEntity;
import raz.syrorio.razcommonlib.entity.SubjectEntity;

public interface CatalogView extends LoadingView {

    void showSubjects(List<SubjectEntity> subjectList);

    void showCats(List<CatEntity> cats);
}
