/*
 * Carries a status, a book id and a list position; FavoriteEvent passes null for id, which is the
 * removed-book case.
 */
package com.syrorio.raz.util.event;

/**
 * 我的收藏列表的变化：id 不为空时表示要取消收藏该书，id 为空时表示 position 处的书已被移除
 */
public class CollectionEvent {
    public int status;
    public String id;
    public int position;

    public CollectionEvent(int status, String id, int position) {
        this.status = status;
        this.id = id;
        this.position = position;
    }
}
