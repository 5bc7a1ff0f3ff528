/*
 * Fetches single values from UserService (the app version, the server time, or code info for a
 * name) and shows each string result through showHint. loadNothing calls clearCache and ignores
 * its result. Every call adds its subscription to the inherited disposables and reports failures
 * through showMessage.
 */
package com.syrorio.raz.presenter;

import com.syrorio.raz.data.UserService;
import com.syrorio.raz.view.MessageCallback;

import javax.inject.Inject;

public class StringPresenter extends BasePresenter<MessageCallback> {

    @Inject
    UserService repository;

    @Inject
    public StringPresenter() {

    }

    public void loadFirstString() {
        disposables.add(repository.getAppVersion()
                .subscribe(stringResultEntity -> {
                    view.showHint(stringResultEntity.data);
                }, e -> {
                    view.showMessage(e.getMessage());
                }));
    }

    public void loadSecondString() {
        disposables.add(repository.getServerTime()
                .subscribe(stringResultEntity -> {
                    view.showHint(stringResultEntity.data);
                }, e -> {
                    view.showMessage(e.getMessage());
                }));
    }

    /**
     * Success does nothing, so only a failure reaches the view.
     */
    public void loadNothing() {
        disposables.add(repository.clearCache()
                .subscribe(objectResultEntity -> {

                }, e -> {
                    view.showMessage(e.getMessage());
                }));
    }

    /**
     * name is passed unchanged to getCodeInfo, and the returned string goes to the same hint slot
     * as the other loads.
     */
    public void loadStringByName(String name) {
        disposables.add(repository.getCodeInfo(name)
                .subscribe(stringResultEntity -> {
                    view.showHint(stringResultEntity.data);
                }, e -> {
                    view.showMessage(e.getMessage());
                }));
    }
}
