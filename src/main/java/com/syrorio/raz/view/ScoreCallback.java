/*
 * Delivers one ScoreInfoEntity for the implementing view to display.
 */
package com.syrorio.raz.view;

import raz.syrorio.razcommonlib.entity.ScoreInfoEntity;

public interface ScoreCallback extends LoadingView {

    void showScoreInfo(ScoreInfoEntity score);
}
