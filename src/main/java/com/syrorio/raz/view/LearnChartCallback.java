/*
 * Delivers a list of chart entries and a LearnBaseEntity through two separate callbacks.
 */
package com.syrorio.raz.view;

import java.util.List;

import raz.syrorio.razcommonlib.entity.LearnBaseEntity;
import raz.syrorio.razcommonlib.entity.LearnChartEntity;

public interface LearnChartCallback extends LoadingView {

    void showChart(List<LearnChartEntity> charts);

    void showLearnBase(LearnBaseEntity learnBase);

}
