/*
 * Carries a BookDetailEntity and copies the single eventId into position, type and code, so all
 * three start with the same value, -1 outside an event.
 */
package com.syrorio.raz.util.event;

import raz.syrorio.razcommonlib.entity.BookDetailEntity;

/**
 * 活动书籍完成了一次练习，活动页需要刷新；eventId 为 -1 表示不在活动中
 */
public class MessageEvent {
    public BookDetailEntity book;
    public int position;
    public int type;
    public int code;

    public MessageEvent(BookDetailEntity book, int eventId) {
        this.book = book;
        this.position = eventId;
        this.type = eventId;
        this.code = eventId;
    }
}
