/*
 * Wraps OrderService to create an Alipay order, page through orders, fetch one product and list
 * VIP products. Each call is subscribed on the IO scheduler and observed on the Android main
 * thread, and its arguments reach the service unchanged.
 */
package com.syrorio.raz.data;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

import javax.inject.Inject;

import com.syrorio.raz.api.OrderService;

import raz.syrorio.razcommonlib.entity.OrderAliEntity;
import raz.syrorio.razcommonlib.entity.OrderEntity;
import raz.syrorio.razcommonlib.entity.ProductEntity;
import raz.syrorio.razcommonlib.entity.VipProductEntity;
import raz.syrorio.razcommonlib.entity.base.PageEntity;
import raz.syrorio.razcommonlib.entity.base.ResultEntity;

import retrofit2.Retrofit;

public class OrderApi {

    OrderService service;
    @Inject
    public OrderApi(Retrofit retrofit) {
        service = retrofit.create(OrderService.class);
    }

    /**
     * pid is the only argument passed to createAlipayOrder.
     */
    public io.reactivex.Observable<ResultEntity<OrderAliEntity>> getAliOrder(int pid){
        return service.createAlipayOrder(pid).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public io.reactivex.Observable<ResultEntity<PageEntity<OrderEntity>>> getOrders(int page){
        return service.getOrderPage(page).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public io.reactivex.Observable<ResultEntity<ProductEntity>> getProduct(int productId){
        return service.getProductDetail(productId).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public io.reactivex.Observable<ResultEntity<List<VipProductEntity>>> getVipProducts(){
        return service.getVipProducts().subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    
}
