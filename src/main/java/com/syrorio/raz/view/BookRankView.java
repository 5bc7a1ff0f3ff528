package com.syrorio.raz.view;

import java.util.List;

import raz.talcloud.razcommonlib.entity.CurrentBookRankEntity;
import raz.talcloud.razcommonlib.entity.RankEntity;

public interface BookRankView extends ContentView{

    void showCurrentRank(CurrentBookRankEntity currentBookRankEntity);

    void showRankEntities(List<RankEntity> rankList);
}
