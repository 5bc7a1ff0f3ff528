/*
 * View contract that receives a list of PhonicsEntity items.
 */
package com.syrorio.raz.view;

import java.util.List;

import raz.syrorio.razcommonlib.entity.PhonicsEntity;

public interface PhonicsListView extends ContentView {
    void showPhonicsList(List<PhonicsEntity> phonicsList);
}
