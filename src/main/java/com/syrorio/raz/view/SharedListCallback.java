/*
 * Delivers the books shared from a teacher as a single entity.
 */
package com.syrorio.raz.view;

import raz.syrorio.razcommonlib.entity.SharedFromTeacherEntity;

public interface SharedListCallback extends ContentView {

    void showSharedBooks(SharedFromTeacherEntity list);
}
