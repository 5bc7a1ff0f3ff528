/*
 * Receives phonics entities, the same payload type as PhonicsListView, under a separate contract.
 */
package com.syrorio.raz.view;

import java.util.List;

import raz.syrorio.razcommonlib.entity.PhonicsEntity;

public interface PhonicsView extends ContentView {

    void showPhonics(List<PhonicsEntity> phonics);
}
