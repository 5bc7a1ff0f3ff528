/*
 * Wraps one BookDetailEntity and stores the same reference in both data and summary, so either
 * field can be read.
 */
package com.syrorio.raz.util.event;

import raz.syrorio.razcommonlib.entity.BookDetailEntity;

/**
 * 做完测验或读完书后书的完成情况有更新
 */
public class QuizUpdateEvent {
    public BookDetailEntity data;
    public BookDetailEntity summary;

    public QuizUpdateEvent(BookDetailEntity data) {
        this.data = data;
        this.summary = data;
    }
}
