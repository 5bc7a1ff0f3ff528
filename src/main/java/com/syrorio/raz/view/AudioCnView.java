/*
 * View contract that receives one AudioCNEntity to display.
 */
package com.syrorio.raz.view;

import raz.syrorio.razcommonlib.entity.AudioCNEntity;

public interface AudioCnView extends ContentView {

    void showAudioCn(AudioCNEntity audioEntity);
}
