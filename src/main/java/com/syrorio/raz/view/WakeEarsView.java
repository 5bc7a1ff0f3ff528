package com.syrorio.raz.view;

import java.util.List;

import raz.talcloud.razcommonlib.entity.WakeEarsAwardEntity;
import raz.talcloud.razcommonlib.entity.WakeEarsEntity;

public interface WakeEarsView extends LoadingView {
    void showWakeEars(WakeEarsEntity wakeEarsEntity);

    void showAwards(List<WakeEarsAwardEntity> wakeEarsAwards);
}
