/*
 * Loading-capable callbacks for one WakeEarsEntity and for a list of WakeEarsAwardEntity items.
 */
package com.syrorio.raz.view;

import java.util.List;

import raz.syrorio.razcommonlib.entity.WakeEarsAwardEntity;
import raz.syrorio.razcommonlib.entity.WakeEarsEntity;

public interface WakeEarsView extends LoadingView {
    void showWakeEars(WakeEarsEntity wakeEarsEntity);

    void showAwards(List<WakeEarsAwardEntity> wakeEarsAwards);
}
