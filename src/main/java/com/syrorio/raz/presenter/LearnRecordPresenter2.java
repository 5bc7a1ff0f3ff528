/*
 * Fetches learning records for a term, and base learning data for a subject and term, from
 * UserService and hands them to a LearnChartCallback. Every failure is both shown as a message and
 * logged.
 */
package com.syrorio.raz.presenter;

import com.syrorio.raz.data.UserService;
import com.syrorio.raz.util.LogUtils;
import com.syrorio.raz.view.LearnChartCallback;

import javax.inject.Inject;

public class LearnRecordPresenter2 extends BasePresenter<LearnChartCallback> {

    @Inject
    UserService repository;

    @Inject
    public LearnRecordPresenter2() {
    }

    public void loadLearnRecord(String term_id) {
        view.showLoading();
        disposables.add(repository.getLearnRecord(term_id)
                .subscribe(resultEntity -> {
                    view.hideLoading();
                    view.showChart(resultEntity.data.list);
                    view.showLearnBase(resultEntity.data.base);
                }, err -> {
                    view.hideLoading();
                    view.showMessage(err.getMessage());
                    LogUtils.logWarning(err.getMessage());
                })
        );

    }

    public void loadLearnBase(String subjectId,String term_id) {
        // This method shows no loader itself but still calls hideLoading on both outcomes, so any
        // loader already showing is closed when the request ends.
        disposables.add(repository.getLearnBase(subjectId,term_id)
                .subscribe(resultEntity -> {
                    view.hideLoading();
                    view.showLearnBase(resultEntity.data);
                }, err -> {
                    view.hideLoading();
                    view.showMessage(err.getMessage());
                    LogUtils.logWarning(err.getMessage());
                })
        );
    }
}
