/*
 * Callbacks for an order list or an empty order state.
 */
package com.syrorio.raz.view;

import java.util.List;

import raz.syrorio.razcommonlib.entity.OrderEntity;

public interface OrderView extends ContentView {

    void showEmptyOrders();

    void showOrders(List<OrderEntity> orders);
}
