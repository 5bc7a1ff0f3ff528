/*
 * Presenter that fetches a wake-ears ranking for an activity id and type from EventRepository and
 * shows it on a WakeEarsRankView.
 */
package com.syrorio.raz.presenter;

import com.syrorio.raz.data.EventRepository;
import com.syrorio.raz.view.WakeEarsRankView;

import javax.inject.Inject;

public class ReportPresenter extends BasePresenter<WakeEarsRankView> {

    @Inject
    public ReportPresenter() {

    }

    @Inject
    public EventRepository eventRepository;

    public void loadReport(int activity_id, int type){

        view.showRankLoading();
        disposables.add(eventRepository.getWakeEarsRank(activity_id, type)
                .subscribe(resultEntity -> {
                    // showRankEmpty runs on every response before any data is shown, and data is
                    // shown only when non-null. No observeOn is applied, so callbacks run on the
                    // emitting thread.
                    view.showRankEmpty();
                    if (resultEntity.data != null) {
                        view.showWakeEarsRank(resultEntity.data);
                    }
                }, throwable -> {
                    view.showRankEmpty();
                    view.showMessage(throwable.getMessage());
                }));
    }

}
