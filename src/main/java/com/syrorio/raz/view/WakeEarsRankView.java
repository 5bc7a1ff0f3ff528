/*
 * BaseView callbacks plus a WakeEarsRankEntity list, its loading state and an empty state.
 */
package com.syrorio.raz.view;

import java.util.List;

import raz.syrorio.razcommonlib.entity.WakeEarsRankEntity;

public interface WakeEarsRankView extends BaseView {

    void showWakeEarsRank(List<WakeEarsRankEntity> wakeEarsRanks);

    void showRankLoading();

    void showRankEmpty();
}
