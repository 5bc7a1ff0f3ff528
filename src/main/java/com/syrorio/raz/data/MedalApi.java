/*
 * Turns BeanMedalService calls into Observables for bean details, bean tasks, medal activity and
 * medal details, and for claiming beans or a medal. Each method makes one service call, subscribes
 * it on the IO scheduler and delivers the result on the Android main thread, so observers can
 * update views directly.
 */
package com.syrorio.raz.data;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;

import javax.inject.Inject;

import com.syrorio.raz.api.BeanMedalService;

import raz.syrorio.razcommonlib.entity.BeanTaskListEntity;
import raz.syrorio.razcommonlib.entity.MedalEntity;
import raz.syrorio.razcommonlib.entity.MedalsActivityPageEntity;
import raz.syrorio.razcommonlib.entity.SnowBeanDetailEntity;
import raz.syrorio.razcommonlib.entity.base.ResultEntity;
import raz.syrorio.razcommonlib.entity.base.SnowBeanDetailPageEntity;

import retrofit2.Retrofit;

public class MedalApi {
    /**
     * Created once by Retrofit in the constructor and shared by every method.
     */
    BeanMedalService service;
    @Inject
    public MedalApi(Retrofit retrofit) {
        service = retrofit.create(BeanMedalService.class);
    }

    public io.reactivex.Observable<ResultEntity<SnowBeanDetailPageEntity<SnowBeanDetailEntity>>> getSnowBeanDetails(int page){
        HashMap<String,String> body = new HashMap<>();
        // The page number is sent as its decimal string, so 3 becomes "3", in a one-entry map.
        body.put("page",page+"");
        return service.getBeanDetailPage(body).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    public io.reactivex.Observable<ResultEntity> claimReward(int taskId){
        return service.receiveBeans(taskId).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * medalId goes to receiveMedal unchanged.
     */
    public io.reactivex.Observable<ResultEntity> markSnowBean(String medalId ){
        return service.receiveMedal(medalId).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public io.reactivex.Observable<ResultEntity> claimAllRewards(){
        return service.receiveAllBeans().subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public io.reactivex.Observable<ResultEntity<MedalsActivityPageEntity>> getMedalActivity(String type){
        return service.getReadMedals(type).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public io.reactivex.Observable<ResultEntity<BeanTaskListEntity>> getBeanTasks(){
        return service.getBeanTaskIndex().subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    public io.reactivex.Observable<ResultEntity<MedalEntity>> getMedal(String medalId){
        return service.getMedalDetail(medalId).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
