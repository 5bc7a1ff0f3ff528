/*
 * Callbacks for reading events: weekly entries, one event's detail, a result flag with its
 * message, and an empty state.
 */
package com.syrorio.raz.view;

import java.util.List;

import raz.syrorio.razcommonlib.entity.EventDetailEntity;
import raz.syrorio.razcommonlib.entity.EventWeekEntity;

/**
 * 后端阅读活动接口
 */

public interface EventView extends BaseView {
    void showEventWeeks(List<EventWeekEntity> eventWeeks);

    void showEventDetail(EventDetailEntity eventDetailEntity);

    void showEventResult(boolean success, String eventMsg);

    void showEventEmpty();
}
