package com.syrorio.raz.util.event;

/**
 * 取消收藏某本书
 */
public class BookCancelEvent {
    public String bid;
    public int position;

    public BookCancelEvent(String bid, int position) {
        this.bid = bid;
        this.position = position;
    }
}
