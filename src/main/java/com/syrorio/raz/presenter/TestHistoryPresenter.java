/*
 * Feeds a TestHistoryView with paged test history and level status from TestService, and on attach
 * it listens on RxBus for PhoneBindEvent. loadTestHistory falls back to loadTestLevelStatus when a
 * fresh load finds nothing, so an empty history screen still gets level status.
 */
package com.syrorio.raz.presenter;

import androidx.annotation.NonNull;

import com.syrorio.raz.data.TestService;
import com.syrorio.raz.view.TestHistoryView;
import com.syrorio.raz.util.LogUtils;
import com.syrorio.raz.util.event.PhoneBindEvent;

import app.util.RxBus;

import javax.inject.Inject;

public class TestHistoryPresenter extends BasePresenter<TestHistoryView> {

    @Inject
    TestService testRepository;

    @Inject
    TestHistoryPresenter() {
    }

    /**
     * Content is shown even when the data is null. Only non-null data reaches showLevelStatus.
     */
    public void loadTestLevelStatus() {

        disposables.add(testRepository
                .getTestLevelStatus()
                .subscribe(t -> {
                    view.showContent();
                    if (t.data != null)
                        view.showLevelStatus(t.data);
                }, throwable -> {
                    view.showError();
                    view.showMessage(throwable.getMessage());
                    LogUtils.logWarning(throwable.getMessage());
                }));
    }

    @Override
    public void attachView(@NonNull TestHistoryView view) {
        super.attachView(view);

        // Only a successful bind event calls showEmptyHistory. The view checked is the attachView
        // argument captured by the lambda.
        disposables.add(RxBus.getInstance()
                .toObservable(PhoneBindEvent.class)
                .subscribe(event -> {
                    if (view != null) {
                        if (event.success) {
                            view.showEmptyHistory();
                        }
                    }
                }));
    }


    /**
     * loadNew marks a fresh load, and offset is passed straight to getTestHistory. When loadNew is
     * true and the list is empty, loadTestLevelStatus is called and content is not shown. When
     * loadNew is false, an empty list calls showNoMore. Null page data on a fresh load shows empty
     * and loads level status, but on a later load it does nothing beyond showLoadMore.
     */
    public void loadTestHistory(boolean loadNew, int offset) {
        if (loadNew)
            view.showLoading();
        disposables.add(testRepository
                .getTestHistory(offset)
                .subscribe(t -> {
                    view.showLoadMore();
                    if (t.data != null) {

                        if (t.data.data != null && t.data.data.size() > 0) {
                            if (loadNew) view.showContent();
                            view.showHistoryPage(t.data);
                        } else {
                            if (loadNew)
                                loadTestLevelStatus();
                            else view.showNoMore();
                        }

                    } else {
                        if (loadNew) {
                            view.showEmpty();
                            loadTestLevelStatus();
                        }

                    }
                }, throwable -> {
                    // As on success, errors call showLoadMore first, then showError whatever
                    // loadNew is.
                    view.showLoadMore();
                    view.showError();
                    view.showMessage(throwable.getMessage());
                    LogUtils.logWarning(throwable.getMessage());
                }));
    }

}
