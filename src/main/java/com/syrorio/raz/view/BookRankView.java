/*
 * Callbacks for a book ranking screen: the current rank, the ranked list, and two separate
 * refresh-ending calls, finishRefresh and hideRefresh.
 */
package com.syrorio.raz.view;

import java.util.List;

import raz.syrorio.razcommonlib.entity.CurrentBookRankEntity;
import raz.syrorio.razcommonlib.entity.RankEntity;

public interface BookRankView extends ContentView{

    void showCurrentRank(CurrentBookRankEntity currentBookRankEntity);

    void showRankEntities(List<RankEntity> rankList);

    void finishRefresh();

    void hideRefresh();
}
