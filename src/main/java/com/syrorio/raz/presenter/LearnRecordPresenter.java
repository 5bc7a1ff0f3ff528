/*
 * Fetches the learn record for a category id from UserService. Its base section goes to a
 * LearnBaseCallback view; on failure the error message goes to the view and to the warning log.
 */
package com.syrorio.raz.presenter;

import com.syrorio.raz.data.UserService;
import com.syrorio.raz.view.LearnBaseCallback;
import com.syrorio.raz.util.LogUtils;

import javax.inject.Inject;

public class LearnRecordPresenter extends BasePresenter<LearnBaseCallback> {

    @Inject
    UserService repository;

    @Inject
    public LearnRecordPresenter() {
    }

    public void loadLearnRecord(String cid) {
        view.hideLoading();
        // The subscription joins the inherited disposables, so clearing them drops a pending
        // result before it reaches the view.
        disposables.add(repository
                .getLearnRecord(cid)
                .subscribe(result -> {
                    view.showLoading();
                    view.showLearnBase(result.data.base);
                }, throwable -> {
                    view.showLoading();
                    view.showMessage(throwable.getMessage());
                    LogUtils.logWarning(throwable.getMessage());
                }));
    }
}
