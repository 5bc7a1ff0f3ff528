/*
 * Callbacks for the main rank entity and for a list of the same entity type.
 */
package com.syrorio.raz.view;

import java.util.List;

import raz.syrorio.razcommonlib.entity.RankMainEntity;

public interface RankView extends ContentView{

    void showRankMain(RankMainEntity rankMainEntity);

    void showRankList(List<RankMainEntity> appRankList);
}
