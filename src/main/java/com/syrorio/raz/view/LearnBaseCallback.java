/*
 * Delivers a single LearnBaseEntity to the implementing loading view.
 */
package com.syrorio.raz.view;

import raz.syrorio.razcommonlib.entity.LearnBaseEntity;

public interface LearnBaseCallback extends LoadingView {

    void showLearnBase(LearnBaseEntity learnBase);
}
