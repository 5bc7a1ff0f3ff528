package com.syrorio.raz.data;

import io.reactivex.q0.d.a_2;

import java.util.HashMap;

import javax.inject.Inject;

import com.syrorio.raz.api.BeanMedalService;

import raz.talcloud.razcommonlib.entity.BeanTaskListEntity;
import raz.talcloud.razcommonlib.entity.MedalEntity;
import raz.talcloud.razcommonlib.entity.MedalsActivityPageEntity;
import raz.talcloud.razcommonlib.entity.SnowBeanDetailEntity;
import raz.talcloud.razcommonlib.entity.base.ResultEntity;
import raz.talcloud.razcommonlib.entity.base.SnowBeanDetailPageEntity;

import retrofit2.Retrofit;

public class MedalApi {
    BeanMedalService service;
    @Inject
    public MedalApi(Retrofit retrofit) {
        service = retrofit.create(BeanMedalService.class);
    }

    public io.reactivex.z<ResultEntity<SnowBeanDetailPageEntity<SnowBeanDetailEntity>>> getSnowBeanDetails(int page){
        HashMap<String,String> body = new HashMap<>();
        body.put("page",page+"");
        return service.getBeanDetailPage(body).subscribeOn(io.reactivex.w0.b_2.b()).observeOn(a_2.a());
    }
    public io.reactivex.z<ResultEntity> claimReward(int taskId){
        return service.receiveBeans(taskId).subscribeOn(io.reactivex.w0.b_2.b()).observeOn(a_2.a());
    }

    public io.reactivex.z<ResultEntity> markSnowBean(String medalId ){
        return service.receiveMedal(medalId).subscribeOn(io.reactivex.w0.b_2.b()).observeOn(a_2.a());
    }

    public io.reactivex.z<ResultEntity> claimAllRewards(){
        return service.receiveAllBeans().subscribeOn(io.reactivex.w0.b_2.b()).observeOn(a_2.a());
    }

    public io.reactivex.z<ResultEntity<MedalsActivityPageEntity>> getMedalActivity(String type){
        return service.getReadMedals(type).subscribeOn(io.reactivex.w0.b_2.b()).observeOn(a_2.a());
    }

    public io.reactivex.z<ResultEntity<BeanTaskListEntity>> getBeanTasks(){
        return service.getBeanTaskIndex().subscribeOn(io.reactivex.w0.b_2.b()).observeOn(a_2.a());
    }
    public io.reactivex.z<ResultEntity<MedalEntity>> getMedal(String medalId){
        return service.getMedalDetail(medalId).subscribeOn(io.reactivex.w0.b_2.b()).observeOn(a_2.a());
    }
}
