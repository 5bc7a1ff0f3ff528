/*
 * Loading-capable view for an audio list, with separate callbacks for the list, an empty result,
 * an error and hiding it.
 */
package com.syrorio.raz.view;

import java.util.List;

import raz.syrorio.razcommonlib.entity.AudioEntity;

public interface AudioListView extends LoadingView {

    /**
     * 音频列表
     */
    void showAudioList(List<AudioEntity> audioEntities);

    void showAudioEmpty();

    void showAudioError();

    void hideAudio();
}
