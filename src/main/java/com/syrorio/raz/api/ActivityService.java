/*
 * Declares the Retrofit GET endpoints for activities, home-screen banners and icons, and activity
 * rankings, awards and weeks, each as an RxJava Observable that sends its request when subscribed
 * and emits the server's ResultEntity wrapper. Typed ids and page numbers each become one named
 * query parameter, while a string map turns every entry into a query parameter whose name the
 * caller chooses. Paths that begin with a slash resolve from the host root, while the others are
 * appended to the base URL's own path, so the two forms reach the same place only when the base
 * URL has no path segment.
 */
package com.syrorio.raz.api;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import raz.syrorio.razcommonlib.entity.BannerEntity;
import raz.syrorio.razcommonlib.entity.EventBookEntity;
import raz.syrorio.razcommonlib.entity.EventDetailEntity;
import raz.syrorio.razcommonlib.entity.EventEntity;
import raz.syrorio.razcommonlib.entity.EventWeekEntity;
import raz.syrorio.razcommonlib.entity.HomeActionEntity;
import raz.syrorio.razcommonlib.entity.TestHomeEntity;
import raz.syrorio.razcommonlib.entity.WakeEarsAwardEntity;
import raz.syrorio.razcommonlib.entity.WakeEarsEntity;
import raz.syrorio.razcommonlib.entity.WakeEarsRankEntity;
import raz.syrorio.razcommonlib.entity.base.PageEntity;
import raz.syrorio.razcommonlib.entity.base.ResultEntity;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface ActivityService {
    @GET("/api/student/v1/activity/list")
    Observable<ResultEntity<PageEntity<EventEntity>>> getActivityList(@Query("page") int page);

    /**
     * The raw ResultEntity gives no typed payload, so only the wrapper's own fields can be read
     * from the reply.
     */
    @GET("/api/student/v1/activity/remind")
    Observable<ResultEntity> getActivityRemind(@QueryMap Map<String, String> pathMap);

    @GET("/api/student/v1/activity/day-list")
    Observable<ResultEntity<List<EventBookEntity>>> getActivityDayList(@QueryMap Map<String, String> pathMap);

    /**
     * The act_id query name is shared with getRankList, getRouseIndex, getUnshownAwards and
     * getActivityWeeks, so the same activity id drives all of them.
     */
    @GET("/api/student/v1/activity/detail")
    Observable<ResultEntity<EventDetailEntity>> getActivityDetail(@Query("act_id") int actId);

    @GET("/api/student/v1/misc/banner")
    Observable<ResultEntity<List<BannerEntity>>> getBanners();

    @GET("/api/student/v1/misc/home-icons")
    Observable<ResultEntity<List<HomeActionEntity>>> getHomeIcons();

    @GET("/api/student/v1/activity/notify")
    Observable<ResultEntity<EventEntity>> getActivityNotify();

    /**
     * @param actId 活动id
     * @param type  排行类型
     */
    @GET("api/student/v1/activity-student/get-ranks-list")
    Observable<ResultEntity<List<WakeEarsRankEntity>>> getRankList(@Query("act_id") int actId, @Query("rank_type") int type);


    /**
     * This and the following activity-student and student paths have no leading slash, unlike the
     * activity paths above, so they are appended to any path the base URL already holds.
     */
    @GET("api/student/v1/activity-student/rouse-index")
    Observable<ResultEntity<WakeEarsEntity>> getRouseIndex(@Query("act_id") int actId);

    @GET("api/student/v1/activity-student/my-no-show-award")
    Observable<ResultEntity<List<WakeEarsAwardEntity>>> getUnshownAwards(@Query("act_id") int actId);

    @GET("api/student/v1/activity-student/notify")
    Observable<ResultEntity<BannerEntity>> getStudentNotify();

    @GET("api/student/v1/student/publish-task-dialog")
    Observable<ResultEntity<TestHomeEntity>> getPublishTaskDialog();

    /**
     * Starts with a slash again and returns a list of EventWeekEntity for the given act_id.
     */
    @GET("/api/student/v1/activity/week-list")
    Observable<ResultEntity<List<EventWeekEntity>>> getActivityWeeks(@Query("act_id") int actId);


}
