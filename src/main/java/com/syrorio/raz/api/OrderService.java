/*
 * Declares Retrofit GET endpoints for the VIP product list, paged orders, product detail and
 * creating an Alipay order, each emitting a ResultEntity when subscribed.
 */
package com.syrorio.raz.api;

import io.reactivex.Observable;

import java.util.List;

import raz.syrorio.razcommonlib.entity.OrderAliEntity;
import raz.syrorio.razcommonlib.entity.OrderEntity;
import raz.syrorio.razcommonlib.entity.ProductEntity;
import raz.syrorio.razcommonlib.entity.VipProductEntity;
import raz.syrorio.razcommonlib.entity.base.PageEntity;
import raz.syrorio.razcommonlib.entity.base.ResultEntity;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface OrderService {
    @GET("api/student/v1/product/list")
    Observable<ResultEntity<List<VipProductEntity>>> getVipProducts();

    @GET("api/student/v1/order/list")
    Observable<ResultEntity<PageEntity<OrderEntity>>> getOrderPage(@Query("page") int page);

    @GET("api/student/v1/product/detail")
    Observable<ResultEntity<ProductEntity>> getProductDetail(@Query("product_id") int productId);

    /**
     * Placing the order is a GET keyed only by product_id, and the reply carries an OrderAliEntity
     * payload.
     */
    @GET("api/student/v1/alipay/pay")
    Observable<ResultEntity<OrderAliEntity>> createAlipayOrder(@Query("product_id") int productId);
}
