package com.syrorio.raz.data;

import io.reactivex.q0.d.a_2;

import java.util.List;

import javax.inject.Inject;

import com.syrorio.raz.api.OrderService;

import raz.talcloud.razcommonlib.entity.OrderAliEntity;
import raz.talcloud.razcommonlib.entity.OrderEntity;
import raz.talcloud.razcommonlib.entity.ProductEntity;
import raz.talcloud.razcommonlib.entity.VipProductEntity;
import raz.talcloud.razcommonlib.entity.base.PageEntity;
import raz.talcloud.razcommonlib.entity.base.ResultEntity;

import retrofit2.Retrofit;

public class OrderApi {

    OrderService service;
    @Inject
    public OrderApi(Retrofit retrofit) {
        service = retrofit.create(OrderService.class);
    }

    public io.reactivex.z<ResultEntity<OrderAliEntity>> getAliOrder(int pid){
        return service.createAlipayOrder(pid).subscribeOn(io.reactivex.w0.b_2.b()).observeOn(a_2.a());
    }

    public io.reactivex.z<ResultEntity<PageEntity<OrderEntity>>> getOrders(int page){
        return service.getOrderPage(page).subscribeOn(io.reactivex.w0.b_2.b()).observeOn(a_2.a());
    }

    public io.reactivex.z<ResultEntity<ProductEntity>> getProduct(int productId){
        return service.getProductDetail(productId).subscribeOn(io.reactivex.w0.b_2.b()).observeOn(a_2.a());
    }

    public io.reactivex.z<ResultEntity<List<VipProductEntity>>> getVipProducts(){
        return service.getVipProducts().subscribeOn(io.reactivex.w0.b_2.b()).observeOn(a_2.a());
    }
    
}
