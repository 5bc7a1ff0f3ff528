package com.syrorio.raz.api;

import io.reactivex.Observable;

import java.util.Map;

import raz.syrorio.razcommonlib.entity.NotificationEntity;
import raz.syrorio.razcommonlib.entity.UnreadNotificationEntity;
import raz.syrorio.razcommonlib.entity.base.PageEntity;
import raz.syrorio.razcommonlib.entity.base.ResultEntity;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface NoticeService {
    /**
     * A null username is left out of the query rather than sent empty.
     */
    @GET("api/student/v1/notice/unread-count")
    Observable<ResultEntity<UnreadNotificationEntity>> getUnreadCount(@Query("username") String username);

    @GET("api/student/v1/notice/list")
    Observable<ResultEntity<PageEntity<NotificationEntity>>> getNotificationList(@QueryMap Map<String, String> pathMap);

    @FormUrlEncoded
    @POST("api/student/v1/notice/read")
    Observable<ResultEntity> markNotificationRead(@Field("id") String id);
}
