/*
 * Callbacks for a list of video entities and for a VideoPageEntity, through separate calls.
 */
package com.syrorio.raz.view;

import java.util.List;

import raz.syrorio.razcommonlib.entity.VideoEntity;
import raz.syrorio.razcommonlib.entity.base.VideoPageEntity;

public interface VideoView extends ContentView {

    void showVideos(List<VideoEntity> videoEntities);

    void showVideoPage(VideoPageEntity pageEntity);
}
