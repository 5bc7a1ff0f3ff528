/*
 * Content view that receives a list of notification entities to display.
 */
package com.syrorio.raz.view;

import java.util.List;

import raz.syrorio.razcommonlib.entity.NotificationEntity;

public interface NotificationView extends ContentView{

    /**
     * 通知列表
     */
    void showNotifications(List<NotificationEntity> notificationList);
}
