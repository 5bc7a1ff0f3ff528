/*
 * Declares Retrofit endpoints for the combined audio and video home page and for map-filtered
 * video and audio resource lists, each emitting a ResultEntity on subscription.
 */
package com.syrorio.raz.api;

import io.reactivex.Observable;

import java.util.Map;

import raz.syrorio.razcommonlib.entity.AudioAndVideoListEntity;
import raz.syrorio.razcommonlib.entity.AudioCNEntity;
import raz.syrorio.razcommonlib.entity.VideoEntity;
import raz.syrorio.razcommonlib.entity.base.ResultEntity;
import raz.syrorio.razcommonlib.entity.base.VideoPageEntity;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface MediaService {
    /**
     * The leading slash resolves from the host root, while the two list paths below are appended
     * to the base URL's path.
     */
    @GET("/api/v1/video-audio-main/home-page")
    Observable<ResultEntity<AudioAndVideoListEntity>> getHomePage();

    @GET("api/v1/video/resource-list")
    Observable<ResultEntity<VideoPageEntity<VideoEntity>>> getVideoList(@QueryMap Map<String, String> pathMap);

    @GET("api/student/v1/audio/resource-list")
    Observable<ResultEntity<AudioCNEntity>> getAudioList(@QueryMap Map<String, String> pathMap);
}
