package com.syrorio.raz.api;

import io.reactivex.z;

import java.util.Map;

import raz.talcloud.razcommonlib.entity.AudioAndVideoListEntity;
import raz.talcloud.razcommonlib.entity.AudioCNEntity;
import raz.talcloud.razcommonlib.entity.VideoEntity;
import raz.talcloud.razcommonlib.entity.base.ResultEntity;
import raz.talcloud.razcommonlib.entity.base.VideoPageEntity;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface MediaService {
    @GET("/api/v1/video-audio-main/home-page")
    z<ResultEntity<AudioAndVideoListEntity>> getHomePage();

    @GET("api/v1/video/resource-list")
    z<ResultEntity<VideoPageEntity<VideoEntity>>> getVideoList(@QueryMap Map<String, String> pathMap);

    @GET("api/student/v1/audio/resource-list")
    z<ResultEntity<AudioCNEntity>> getAudioList(@QueryMap Map<String, String> pathMap);
}
