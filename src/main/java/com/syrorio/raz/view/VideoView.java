package com.syrorio.raz.view;

import java.util.List;

import raz.talcloud.razcommonlib.entity.VideoEntity;
import raz.talcloud.razcommonlib.entity.base.VideoPageEntity;

public interface VideoView extends ContentView {

    void showVideos(List<VideoEntity> videoEntities);

    void showVideoPage(VideoPageEntity pageEntity);
}
