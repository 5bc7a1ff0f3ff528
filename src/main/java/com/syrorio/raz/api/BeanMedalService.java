/*
 * Declares Retrofit endpoints for the bean task index, collecting beans one at a time or all at
 * once, the paged bean detail list, and reading medals with their detail and receipt. Each method
 * returns an Observable that sends its request on subscription and emits a ResultEntity. Calls
 * that only change state return the bare wrapper with no typed payload.
 */
package com.syrorio.raz.api;

import io.reactivex.Observable;

import java.util.Map;

import raz.syrorio.razcommonlib.entity.BeanTaskListEntity;
import raz.syrorio.razcommonlib.entity.MedalEntity;
import raz.syrorio.razcommonlib.entity.MedalsActivityPageEntity;
import raz.syrorio.razcommonlib.entity.SnowBeanDetailEntity;
import raz.syrorio.razcommonlib.entity.base.ResultEntity;
import raz.syrorio.razcommonlib.entity.base.SnowBeanDetailPageEntity;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface BeanMedalService {
    @GET("api/student/v1/bean-task-student/task-index")
    Observable<ResultEntity<BeanTaskListEntity>> getBeanTaskIndex();

    /**
     * 领取全部雪花豆
     */
    @POST("api/student/v1/bean-task-student/receive-all-beans")
    Observable<ResultEntity> receiveAllBeans();


    /**
     * Every map entry becomes a query parameter, so paging and any filters are named by the
     * caller.
     */
    @GET("api/student/v1/bean-task-student/receive-beans-detail")
    Observable<ResultEntity<SnowBeanDetailPageEntity<SnowBeanDetailEntity>>> getBeanDetailPage(@QueryMap Map<String, String> pathMap);

    /**
     * The form body carries bean_id as its only field, while receiveAllBeans above sends no
     * parameters at all.
     */
    @FormUrlEncoded
    @POST("api/student/v1/bean-task-student/receive-beans")
    Observable<ResultEntity> receiveBeans(@Field("bean_id") int beanId);

    /**
     * page is a String here, unlike the int page parameters elsewhere, so the caller formats the
     * number itself.
     */
    @GET("api/student/v1/student-medal/my-read-medal")
    Observable<ResultEntity<MedalsActivityPageEntity>> getReadMedals(@Query("page") String page);

    @GET("api/student/v1/student-medal/medal-detail")
    Observable<ResultEntity<MedalEntity>> getMedalDetail(@Query("user_medal_id") String user_medal_id);

    /**
     * This GET takes the same user_medal_id as getMedalDetail and returns only the bare wrapper.
     */
    @GET("api/student/v1/student-medal/receive-medal")
    Observable<ResultEntity> receiveMedal(@Query("user_medal_id") String user_medal_id);
}
