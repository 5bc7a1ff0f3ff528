/*
 * Loads an event's details and submits an answer through EventRepository. On attach it also
 * listens on RxBus for MessageEvent and switches the view to its empty state. All three
 * subscriptions share the base disposable set, so detachView ends the bus listener together with
 * any pending request.
 */
package com.syrorio.raz.presenter;

import androidx.annotation.NonNull;

import com.syrorio.raz.data.EventRepository;
import com.syrorio.raz.util.LogUtils;
import com.syrorio.raz.util.event.MessageEvent;
import com.syrorio.raz.view.EventView;

import app.util.RxBus;

import io.reactivex.android.schedulers.AndroidSchedulers;

import javax.inject.Inject;

public class EventDetailPresenter extends BasePresenter<EventView> {

  @Inject
  EventRepository eventRepository;

  @Inject
  public EventDetailPresenter() {
  }

  @Override
  public void attachView(@NonNull EventView view) {
    super.attachView(view);
    // Bus events are observed on the main thread. Any code other than -1 triggers the empty state,
    // so events with code 0 or 5 both do, while -1 is ignored.
    disposables.add(
        RxBus.getInstance().toObservable(MessageEvent.class)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(event -> {
              if (event.code != -1) {
                view.showEventEmpty();
              }
            })
    );
  }

  public void loadEventDetail(int eventId) {
    disposables.add(
        eventRepository.getEventDetail(eventId)
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe(
                entity -> {
                  view.showEventDetail(entity.data);
                },
                err -> {
                  // Failures are only logged; the view gets no callback and keeps whatever it
                  // showed before.
                  LogUtils.logWarning(err.getMessage());
                }
            )
    );
  }

  public void submitResult(int eventId, int answerId) {
    // Returns quietly when no view is attached, since both callbacks report to it.
    if (view == null) {
      return;
    }
    disposables.add(
        eventRepository.submitEventAction(eventId, answerId)
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe(
                stringResultEntity -> {
                  view.showEventResult(true, "");
                },
                err -> {
                  LogUtils.logWarning(err.getMessage());
                  view.showEventResult(false, err.getMessage());
                }
            )
    );
  }

  @Override
  public void detachView() {
    super.detachView();
  }
}
