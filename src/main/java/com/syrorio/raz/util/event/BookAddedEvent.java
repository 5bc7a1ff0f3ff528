/*
 * Holds one BookBean; the no-argument constructor leaves it null, which is the removed-task case.
 */
package com.syrorio.raz.util.event;

import raz.syrorio.razcommonlib.entity.BookBean;

/**
 * 下载列表变化：下载完成的书加入书架（book 不为空），或删除了下载任务（book 为空）
 */
public class BookAddedEvent {
    public BookBean book;

    public BookAddedEvent() {
    }

    public BookAddedEvent(BookBean book) {
        this.book = book;
    }
}
