/*
 * Wraps the Retrofit MediaService for audio and video lists. Each method packs its arguments into
 * a string map, or passes none, and returns the service Observable. That Observable subscribes on
 * the RxJava io scheduler and delivers results on the Android main thread, so callers can touch
 * views in onNext. The Retrofit instance is supplied by Dagger injection through the constructor.
 */
package com.syrorio.raz.data;

import com.syrorio.raz.api.MediaService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import raz.syrorio.razcommonlib.entity.AudioAndVideoListEntity;
import raz.syrorio.razcommonlib.entity.AudioCNEntity;
import raz.syrorio.razcommonlib.entity.VideoEntity;
import raz.syrorio.razcommonlib.entity.base.ResultEntity;
import raz.syrorio.razcommonlib.entity.base.VideoPageEntity;

import retrofit2.Retrofit;

public class AudioVideoRepository {
    MediaService api;

    @Inject
    public AudioVideoRepository(Retrofit retrofit) {
        this.api = retrofit.create(MediaService.class);
    }

    /**
     * Numbers become strings because the map is String to String, so page 3 and order 1 send page
     * "3" and order "1"; moduleId goes through unchanged.
     */
    public io.reactivex.Observable<ResultEntity<AudioCNEntity>> getAudioCnPage(String moduleId, int page, int order) {
        Map<String, String> params = new HashMap<>();
        params.put("module_id", moduleId);
        params.put("page", "" + page);
        params.put("order", order + "");
        return api.getAudioList(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public io.reactivex.Observable<ResultEntity<VideoPageEntity<VideoEntity>>> getVideoPage(String moduleId, int page) {
        Map<String, String> params = new HashMap<>();
        params.put("module_id", moduleId);
        params.put("page", "" + page);
        return api.getVideoList(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public io.reactivex.Observable<ResultEntity<AudioAndVideoListEntity>> getAudioVideoList(){
        return api.getHomePage().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

}
