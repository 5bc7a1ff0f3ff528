package com.syrorio.raz.data;

import io.reactivex.q0.d.a_2;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import com.syrorio.raz.api.NoticeService;

import raz.talcloud.razcommonlib.entity.NotificationEntity;
import raz.talcloud.razcommonlib.entity.UnreadNotificationEntity;
import raz.talcloud.razcommonlib.entity.base.PageEntity;
import raz.talcloud.razcommonlib.entity.base.ResultEntity;

import retrofit2.Retrofit;

public class NotificationApi {
    NoticeService service;
    @Inject
    public NotificationApi(Retrofit retrofit) {
        service = retrofit.create(NoticeService.class);
    }

    public io.reactivex.z<ResultEntity<PageEntity<NotificationEntity>>> getNotifications(int tab,int page){
        Map<String,String> body = new HashMap<>();
        body.put("page",page+"");
        body.put("msg_type",tab+"");
        return service.getNotificationList(body).subscribeOn(io.reactivex.w0.b_2.b()).observeOn(a_2.a());
    }
    public io.reactivex.z<ResultEntity> markRead(String id){
        return service.markNotificationRead(id).subscribeOn(io.reactivex.w0.b_2.b()).observeOn(a_2.a());
    }

    public io.reactivex.z<ResultEntity<UnreadNotificationEntity>> getUnreadCount(String id){
        return service.getUnreadCount(id).subscribeOn(io.reactivex.w0.b_2.b()).observeOn(a_2.a());
    }
}
