/*
 * Callbacks for a list of event entities and for a single event entity.
 */
package com.syrorio.raz.view;

import java.util.List;

import raz.syrorio.razcommonlib.entity.EventEntity;

public interface EventListView extends ContentView{

    void showEvents(List<EventEntity> eventEntityList);

    void showEvent(EventEntity event);
}
