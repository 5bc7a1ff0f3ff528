/*
 * Wraps one EventEntity and stores the same reference in both event and data, so either field can
 * be read.
 */
package com.syrorio.raz.util.event;

import raz.syrorio.razcommonlib.entity.EventEntity;

/**
 * 活动页通知活动状态变化
 */
public class EventMessage {
    public EventEntity event;
    public EventEntity data;

    public EventMessage(EventEntity event) {
        this.event = event;
        this.data = event;
    }
}
