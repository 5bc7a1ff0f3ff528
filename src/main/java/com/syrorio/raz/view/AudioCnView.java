package com.syrorio.raz.view;

import raz.talcloud.razcommonlib.entity.AudioCNEntity;

public interface AudioCnView extends ContentView {

    void showAudioCn(AudioCNEntity audioEntity);
}
