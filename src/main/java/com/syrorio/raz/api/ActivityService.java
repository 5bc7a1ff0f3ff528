package com.syrorio.raz.api;

import io.reactivex.z;

import java.util.List;
import java.util.Map;

import raz.talcloud.razcommonlib.entity.BannerEntity;
import raz.talcloud.razcommonlib.entity.EventBookEntity;
import raz.talcloud.razcommonlib.entity.EventDetailEntity;
import raz.talcloud.razcommonlib.entity.EventEntity;
import raz.talcloud.razcommonlib.entity.EventWeekEntity;
import raz.talcloud.razcommonlib.entity.HomeActionEntity;
import raz.talcloud.razcommonlib.entity.TestHomeEntity;
import raz.talcloud.razcommonlib.entity.WakeEarsAwardEntity;
import raz.talcloud.razcommonlib.entity.WakeEarsEntity;
import raz.talcloud.razcommonlib.entity.WakeEarsRankEntity;
import raz.talcloud.razcommonlib.entity.base.PageEntity;
import raz.talcloud.razcommonlib.entity.base.ResultEntity;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface ActivityService {
    @GET("/api/student/v1/activity/list")
    z<ResultEntity<PageEntity<EventEntity>>> getActivityList(@Query("page") int page);

    @GET("/api/student/v1/activity/remind")
    z<ResultEntity> getActivityRemind(@QueryMap Map<String, String> pathMap);

    @GET("/api/student/v1/activity/day-list")
    z<ResultEntity<List<EventBookEntity>>> getActivityDayList(@QueryMap Map<String, String> pathMap);

    @GET("/api/student/v1/activity/detail")
    z<ResultEntity<EventDetailEntity>> getActivityDetail(@Query("act_id") int actId);

    @GET("/api/student/v1/misc/banner")
    z<ResultEntity<List<BannerEntity>>> getBanners();

    @GET("/api/student/v1/misc/home-icons")
    z<ResultEntity<List<HomeActionEntity>>> getHomeIcons();

    @GET("/api/student/v1/activity/notify")
    z<ResultEntity<EventEntity>> getActivityNotify();

    /**
     * @param actId 活动id
     * @param type  排行类型
     */
    @GET("api/student/v1/activity-student/get-ranks-list")
    z<ResultEntity<List<WakeEarsRankEntity>>> getRankList(@Query("act_id") int actId, @Query("rank_type") int type);


    @GET("api/student/v1/activity-student/rouse-index")
    z<ResultEntity<WakeEarsEntity>> getRouseIndex(@Query("act_id") int actId);

    @GET("api/student/v1/activity-student/my-no-show-award")
    z<ResultEntity<List<WakeEarsAwardEntity>>> getUnshownAwards(@Query("act_id") int actId);

    @GET("api/student/v1/activity-student/notify")
    z<ResultEntity<BannerEntity>> getStudentNotify();

    @GET("api/student/v1/student/publish-task-dialog")
    z<ResultEntity<TestHomeEntity>> getPublishTaskDialog();

    @GET("/api/student/v1/activity/week-list")
    z<ResultEntity<List<EventWeekEntity>>> getActivityWeeks(@Query("act_id") int actId);


}
