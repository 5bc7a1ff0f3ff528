/*
 * Loading-capable VIP callbacks: a product list, empty, error and success states, a VIP status
 * flag, and a prompt.
 */
package com.syrorio.raz.view;

import java.util.List;

import raz.syrorio.razcommonlib.entity.VipProductEntity;

public interface VipView extends LoadingView{
    void showVipProducts(List<VipProductEntity> vipProducts);

    void showVipEmpty();

    void showVipError();
    void showVipSuccess();

    void setVipStatus(boolean isVip);

    void showVipPrompt();
}
