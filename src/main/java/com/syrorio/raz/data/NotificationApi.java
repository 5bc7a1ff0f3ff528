package com.syrorio.raz.data;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import com.syrorio.raz.api.NoticeService;

import raz.syrorio.razcommonlib.entity.NotificationEntity;
import raz.syrorio.razcommonlib.entity.UnreadNotificationEntity;
import raz.syrorio.razcommonlib.entity.base.PageEntity;
import raz.syrorio.razcommonlib.entity.base.ResultEntity;

import retrofit2.Retrofit;

/**
 * Wraps NoticeService. Requests run on an IO thread and results arrive on the Android main thread,
 * only once subscribed.
 */
public class NotificationApi {
    NoticeService service;
    @Inject
    public NotificationApi(Retrofit retrofit) {
        service = retrofit.create(NoticeService.class);
    }

    public io.reactivex.Observable<ResultEntity<PageEntity<NotificationEntity>>> getNotifications(int tab,int page){
        Map<String,String> body = new HashMap<>();
        body.put("page",page+"");
        // The tab number is sent under msg_type as a string, so tab 1 becomes "1".
        body.put("msg_type",tab+"");
        return service.getNotificationList(body).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    public io.reactivex.Observable<ResultEntity> markRead(String id){
        return service.markNotificationRead(id).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public io.reactivex.Observable<ResultEntity<UnreadNotificationEntity>> getUnreadCount(String id){
        return service.getUnreadCount(id).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
