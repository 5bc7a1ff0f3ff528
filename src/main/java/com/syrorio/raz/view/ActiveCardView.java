/*
 * View contract for a screen that displays a list of active card entities.
 */
package com.syrorio.raz.view;

import java.util.List;

import raz.syrorio.razcommonlib.entity.ActiveCardEntity;

public interface ActiveCardView extends ContentView {
    void showActiveCards(List<ActiveCardEntity> list);
}
