/*
 * Activates a card from a code the user enters, and shows a loading state while the request runs.
 * When the request ends, the attached ActiveView gets either the result data or the error message.
 */
package com.syrorio.raz.presenter;

import com.syrorio.raz.data.UserService;
import com.syrorio.raz.view.ActiveView;
import com.syrorio.raz.util.LogUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import javax.inject.Inject;

public class ActivatePresenter extends BasePresenter<ActiveView> {

    @Inject
    UserService activeApi;

    @Inject
    public ActivatePresenter() {
    }

    /**
     * Does nothing when no view is attached. Each callback checks the view again because it can be
     * detached before the request finishes. The subscription goes into the shared disposables
     * collection kept by the base class.
     */
    public void activate(String code) {
        if (view == null) {
            return;
        }
        view.showLoading();
        disposables.add(activeApi.activateCard(code)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (view == null) {
                        return;
                    }
                    view.hideLoading();
                    view.showActiveSuccess(result.data);

                }, throwable -> {
                    if (view == null) {
                        return;
                    }
                    view.hideLoading();
                    view.showActiveError(throwable.getMessage());
                    LogUtils.logWarning(throwable.getMessage());
                }));
    }

    @Override
    public void detachView() {
        super.detachView();
    }
}
