package com.syrorio.raz.util.event;

/**
 * 取消收藏某本书（按 CollectionEvent 接收：id 为书的 bid）
 */
public class BookCancelEvent extends CollectionEvent {

    public BookCancelEvent(String bid, int position) {
        // status is always 0; the non-null bid marks a cancel request.
        super(0, bid, position);
    }
}
