package com.syrorio.raz.data;

import com.syrorio.raz.api.MediaService;

import io.reactivex.q0.d.a_2;
import io.reactivex.w0.b_2;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import raz.talcloud.razcommonlib.entity.AudioAndVideoListEntity;
import raz.talcloud.razcommonlib.entity.AudioCNEntity;
import raz.talcloud.razcommonlib.entity.VideoEntity;
import raz.talcloud.razcommonlib.entity.base.ResultEntity;
import raz.talcloud.razcommonlib.entity.base.VideoPageEntity;

import retrofit2.Retrofit;

public class AudioVideoRepository {
    MediaService api;

    @Inject
    public AudioVideoRepository(Retrofit retrofit) {
        this.api = retrofit.create(MediaService.class);
    }

    public io.reactivex.z<ResultEntity<AudioCNEntity>> getAudioCnPage(String moduleId, int page, int order) {
        Map<String, String> params = new HashMap<>();
        params.put("module_id", moduleId);
        params.put("page", "" + page);
        params.put("order", order + "");
        return api.getAudioList(params).subscribeOn(b_2.b())
                .observeOn(a_2.a());
    }

    public io.reactivex.z<ResultEntity<VideoPageEntity<VideoEntity>>> getVideoPage(String moduleId, int page) {
        Map<String, String> params = new HashMap<>();
        params.put("module_id", moduleId);
        params.put("page", "" + page);
        return api.getVideoList(params).subscribeOn(b_2.b())
                .observeOn(a_2.a());
    }

    public io.reactivex.z<ResultEntity<AudioAndVideoListEntity>> getAudioVideoList(){
        return api.getHomePage().subscribeOn(b_2.b())
                .observeOn(a_2.a());
    }

}
