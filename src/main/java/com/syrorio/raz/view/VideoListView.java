/*
 * BaseView callbacks plus a video entity list and an empty-video state.
 */
package com.syrorio.raz.view;

import java.util.List;

import raz.syrorio.razcommonlib.entity.VideoEntity;

public interface VideoListView extends BaseView{

    void showVideoList(List<VideoEntity> videoList);

    void showVideoEmpty();

}
