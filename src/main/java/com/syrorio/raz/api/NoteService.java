/*
 * Declares Retrofit endpoints to add and delete notes and to page through notes and the books that
 * have notes, each an Observable that sends its request on subscription. Adding and deleting notes
 * are form-encoded POSTs that return only the bare wrapper.
 */
package com.syrorio.raz.api;

import io.reactivex.Observable;

import java.util.Map;

import raz.syrorio.razcommonlib.entity.NoteBean;
import raz.syrorio.razcommonlib.entity.NoteBookBean;
import raz.syrorio.razcommonlib.entity.base.PageEntity;
import raz.syrorio.razcommonlib.entity.base.ResultEntity;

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
    Observable<ResultEntity> addNote(@FieldMap Map<String, String> pathMap);

    /**
     * Sends the single id field as form body, so the annotation order here has no effect on the
     * request.
     */
    @POST("api/student/v3/note/del")
    @FormUrlEncoded
    Observable<ResultEntity> deleteNote(@Field("id") String id);

    @GET("api/student/v3/note/note-list")
    Observable<ResultEntity<PageEntity<NoteBean>>> getNotePage(@QueryMap Map<String, String> pathMap);

    @GET("api/student/v3/note/book-list")
    Observable<ResultEntity<PageEntity<NoteBookBean>>> getNoteBookPage(@Query("page") int page);
}
