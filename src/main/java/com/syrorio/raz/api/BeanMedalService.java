package com.syrorio.raz.api;

import io.reactivex.z;

import java.util.Map;

import raz.talcloud.razcommonlib.entity.BeanTaskListEntity;
import raz.talcloud.razcommonlib.entity.MedalEntity;
import raz.talcloud.razcommonlib.entity.MedalsActivityPageEntity;
import raz.talcloud.razcommonlib.entity.SnowBeanDetailEntity;
import raz.talcloud.razcommonlib.entity.base.ResultEntity;
import raz.talcloud.razcommonlib.entity.base.SnowBeanDetailPageEntity;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface BeanMedalService {
    @GET("api/student/v1/bean-task-student/task-index")
    z<ResultEntity<BeanTaskListEntity>> getBeanTaskIndex();

    /**
     * 领取全部雪花豆
     */
    @POST("api/student/v1/bean-task-student/receive-all-beans")
    z<ResultEntity> receiveAllBeans();


    @GET("api/student/v1/bean-task-student/receive-beans-detail")
    z<ResultEntity<SnowBeanDetailPageEntity<SnowBeanDetailEntity>>> getBeanDetailPage(@QueryMap Map<String, String> pathMap);

    @FormUrlEncoded
    @POST("api/student/v1/bean-task-student/receive-beans")
    z<ResultEntity> receiveBeans(@Field("bean_id") int beanId);

    @GET("api/student/v1/student-medal/my-read-medal")
    z<ResultEntity<MedalsActivityPageEntity>> getReadMedals(@Query("page") String page);

    @GET("api/student/v1/student-medal/medal-detail")
    z<ResultEntity<MedalEntity>> getMedalDetail(@Query("user_medal_id") String user_medal_id);

    @GET("api/student/v1/student-medal/receive-medal")
    z<ResultEntity> receiveMedal(@Query("user_medal_id") String user_medal_id);
}
