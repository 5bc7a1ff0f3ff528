/*
 * Wraps the Retrofit ActivityService for activities, banners, home icons and the WakeEars ranking
 * and award screens. Methods either pass ids straight to the service or build a String-to-String
 * parameter map. Each returns the service Observable subscribed on the RxJava io scheduler and
 * observed on the Android main thread. The service is created once from the Retrofit instance
 * injected into the constructor.
 */
package com.syrorio.raz.data;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import com.syrorio.raz.api.ActivityService;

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

import retrofit2.Retrofit;

public class EventRepository {
    ActivityService api;

    @Inject
    public EventRepository(Retrofit retrofit) {
        this.api = retrofit.create(ActivityService.class);
    }

    /**
     * eventId goes directly to getActivityDetail; no map is built.
     */
    public io.reactivex.Observable<ResultEntity<EventDetailEntity>> getEventDetail(int eventId) {
        return api.getActivityDetail(eventId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public io.reactivex.Observable<ResultEntity<PageEntity<EventEntity>>> getEventPage(int page) {
        return api.getActivityList(page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Returns a single EventEntity from getActivityNotify, unlike getEventPage, which returns a
     * page of them.
     */
    public io.reactivex.Observable<ResultEntity<EventEntity>> getCurrentEvent() {
        return api.getActivityNotify()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //测试首页弹窗
    public io.reactivex.Observable<ResultEntity<TestHomeEntity>> getTestHome() {
        return api.getPublishTaskDialog()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Yields a single BannerEntity from getStudentNotify; the list of banners comes from
     * getBannerList, which calls the service method named getBanners.
     */
    public io.reactivex.Observable<ResultEntity<BannerEntity>> getBanners() {
        return api.getStudentNotify()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public io.reactivex.Observable<ResultEntity<List<EventBookEntity>>> getEventBooks(int id, int page) {
        Map<String, String> params = new HashMap<>();
        // The page argument is sent as week, so getEventBooks(5, 2) sends act_id "5" and week "2".
        params.put("act_id", "" + id);
        params.put("week", "" + page);

        return api.getActivityDayList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public io.reactivex.Observable<ResultEntity<List<HomeActionEntity>>> getHomeActions() {
        return api.getHomeIcons()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * getEventWeeks, getWakeEarsAwards and getWakeEars pass id unchanged to their service methods
     * without building a map.
     */
    public io.reactivex.Observable<ResultEntity<List<EventWeekEntity>>> getEventWeeks(int id) {
        return api.getActivityWeeks(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public io.reactivex.Observable<ResultEntity<List<WakeEarsAwardEntity>>> getWakeEarsAwards(int id) {
        return api.getUnshownAwards(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public io.reactivex.Observable<ResultEntity<WakeEarsEntity>> getWakeEars(int id) {
        return api.getRouseIndex(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * day is passed as a second argument alongside id, without a map.
     */
    public io.reactivex.Observable<ResultEntity<List<WakeEarsRankEntity>>> getWakeEarsRank(int id, int day) {
        return api.getRankList(id, day)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The subject argument is sent under the key type, so submitEventAction(5, 1) sends act_id "5"
     * and type "1" to getActivityRemind and returns a raw ResultEntity.
     */
    public io.reactivex.Observable<ResultEntity> submitEventAction(int id, int subject) {
        Map<String, String> params = new HashMap<>();
        params.put("act_id", "" + id);
        params.put("type", "" + subject);
        return api.getActivityRemind(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Returns a list of BannerEntity, unlike getBanners, which yields one.
     */
    public io.reactivex.Observable<ResultEntity<List<BannerEntity>>> getBannerList() {
        return api.getBanners()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
