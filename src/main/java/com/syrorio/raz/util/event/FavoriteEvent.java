/*
 * Reuses CollectionEvent with a null id, keeping only status and position.
 */
package com.syrorio.raz.util.event;

/**
 * 取消收藏成功，position 处的书从收藏列表移除（按 CollectionEvent 接收）
 */
public class FavoriteEvent extends CollectionEvent {

    public FavoriteEvent(int status, int position) {
        super(status, null, position);
    }
}
