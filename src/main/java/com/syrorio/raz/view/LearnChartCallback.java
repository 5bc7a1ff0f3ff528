package com.syrorio.raz.view;

import java.util.List;

import raz.talcloud.razcommonlib.entity.LearnBaseEntity;
import raz.talcloud.razcommonlib.entity.LearnChartEntity;

public interface LearnChartCallback extends LoadingView {

    void showChart(List<LearnChartEntity> charts);

    void showLearnBase(LearnBaseEntity learnBase);

}
