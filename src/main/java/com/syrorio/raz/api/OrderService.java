package com.syrorio.raz.api;

import io.reactivex.z;

import java.util.List;

import raz.talcloud.razcommonlib.entity.OrderAliEntity;
import raz.talcloud.razcommonlib.entity.OrderEntity;
import raz.talcloud.razcommonlib.entity.ProductEntity;
import raz.talcloud.razcommonlib.entity.VipProductEntity;
import raz.talcloud.razcommonlib.entity.base.PageEntity;
import raz.talcloud.razcommonlib.entity.base.ResultEntity;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface OrderService {
    @GET("api/student/v1/product/list")
    z<ResultEntity<List<VipProductEntity>>> getVipProducts();

    @GET("api/student/v1/order/list")
    z<ResultEntity<PageEntity<OrderEntity>>> getOrderPage(@Query("page") int page);

    @GET("api/student/v1/product/detail")
    z<ResultEntity<ProductEntity>> getProductDetail(@Query("product_id") int productId);

    @GET("api/student/v1/alipay/pay")
    z<ResultEntity<OrderAliEntity>> createAlipayOrder(@Query("product_id") int productId);
}
