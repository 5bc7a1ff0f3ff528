/*
 * Loading-capable view that receives one MedalEntity.
 */
package com.syrorio.raz.view;

import raz.syrorio.razcommonlib.entity.MedalEntity;

/**
 * 勋章入口的接口结果
 */

public interface MedalView extends LoadingView {
    void showMedal(MedalEntity medalEntity);
}
