/*
 * Callbacks for the medals page entity and for switching to the tab at an index.
 */
package com.syrorio.raz.view;

import raz.syrorio.razcommonlib.entity.MedalsActivityPageEntity;

public interface MedalsPageView extends ContentView {

    void showMedalsPage(MedalsActivityPageEntity medalPageEntity);
    void showMedalTab(int index);

}
