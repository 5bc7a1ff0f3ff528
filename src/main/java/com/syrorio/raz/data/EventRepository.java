package com.syrorio.raz.data;

import io.reactivex.q0.d.a_2;
import io.reactivex.w0.b_2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import com.syrorio.raz.api.ActivityService;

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

import retrofit2.Retrofit;

public class EventRepository {
    ActivityService api;

    @Inject
    public EventRepository(Retrofit retrofit) {
        this.api = retrofit.create(ActivityService.class);
    }

    public io.reactivex.z<ResultEntity<EventDetailEntity>> getEventDetail(int eventId) {
        return api.getActivityDetail(eventId)
                .subscribeOn(b_2.b())
                .observeOn(a_2.a());
    }

    public io.reactivex.z<ResultEntity<PageEntity<EventEntity>>> getEventPage(int page) {
        return api.getActivityList(page)
                .subscribeOn(b_2.b())
                .observeOn(a_2.a());
    }

    public io.reactivex.z<ResultEntity<EventEntity>> getCurrentEvent() {
        return api.getActivityNotify()
                .subscribeOn(b_2.b())
                .observeOn(a_2.a());
    }

    //测试首页弹窗
    public io.reactivex.z<ResultEntity<TestHomeEntity>> getTestHome() {
        return api.getPublishTaskDialog()
                .subscribeOn(b_2.b())
                .observeOn(a_2.a());
    }

    public io.reactivex.z<ResultEntity<BannerEntity>> getBanners() {
        return api.getStudentNotify()
                .subscribeOn(b_2.b())
                .observeOn(a_2.a());
    }

    public io.reactivex.z<ResultEntity<List<EventBookEntity>>> getEventBooks(int id, int page) {
        Map<String, String> params = new HashMap<>();
        params.put("act_id", "" + id);
        params.put("week", "" + page);

        return api.getActivityDayList(params)
                .subscribeOn(b_2.b())
                .observeOn(a_2.a());
    }

    public io.reactivex.z<ResultEntity<List<HomeActionEntity>>> getHomeActions() {
        return api.getHomeIcons()
                .subscribeOn(b_2.b())
                .observeOn(a_2.a());
    }

    public io.reactivex.z<ResultEntity<List<EventWeekEntity>>> getEventWeeks(int id) {
        return api.getActivityWeeks(id)
                .subscribeOn(b_2.b())
                .observeOn(a_2.a());
    }

    public io.reactivex.z<ResultEntity<List<WakeEarsAwardEntity>>> getWakeEarsAwards(int id) {
        return api.getUnshownAwards(id)
                .subscribeOn(b_2.b())
                .observeOn(a_2.a());
    }

    public io.reactivex.z<ResultEntity<WakeEarsEntity>> getWakeEars(int id) {
        return api.getRouseIndex(id)
                .subscribeOn(b_2.b())
                .observeOn(a_2.a());
    }

    public io.reactivex.z<ResultEntity<List<WakeEarsRankEntity>>> getWakeEarsRank(int id, int day) {
        return api.getRankList(id, day)
                .subscribeOn(b_2.b())
                .observeOn(a_2.a());
    }

    public io.reactivex.z<ResultEntity> submitEventAction(int id, int subject) {
        Map<String, String> params = new HashMap<>();
        params.put("act_id", "" + id);
        params.put("type", "" + subject);
        return api.getActivityRemind(params)
                .subscribeOn(b_2.b())
                .observeOn(a_2.a());
    }

    public io.reactivex.z<ResultEntity<List<BannerEntity>>> getBannerList() {
        return api.getBanners()
                .subscribeOn(b_2.b())
                .observeOn(a_2.a());
    }
}
