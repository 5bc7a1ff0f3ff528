/*
 * View contract that receives a list of SubjectEntity items.
 */
package com.syrorio.raz.view;

import java.util.List;

import raz.syrorio.razcommonlib.entity.SubjectEntity;

public interface SubjectListView extends ContentView {

    void showSubjectList(List<SubjectEntity> subjectList);
}
