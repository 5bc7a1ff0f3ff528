package com.syrorio.raz.api;

import io.reactivex.z;

import java.util.Map;

import raz.talcloud.razcommonlib.entity.NoteBean;
import raz.talcloud.razcommonlib.entity.NoteBookBean;
import raz.talcloud.razcommonlib.entity.base.PageEntity;
import raz.talcloud.razcommonlib.entity.base.ResultEntity;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface NoteService {

    //v3接口
    @FormUrlEncoded
    @POST("api/student/v3/note/add")
    z<ResultEntity> addNote(@FieldMap Map<String, String> pathMap);

    @POST("api/student/v3/note/del")
    @FormUrlEncoded
    z<ResultEntity> deleteNote(@Field("id") String id);

    @GET("api/student/v3/note/note-list")
    z<ResultEntity<PageEntity<NoteBean>>> getNotePage(@QueryMap Map<String, String> pathMap);

    @GET("api/student/v3/note/book-list")
    z<ResultEntity<PageEntity<NoteBookBean>>> getNoteBookPage(@Query("page") int page);
}
