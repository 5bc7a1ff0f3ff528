/*
 * Starts and finishes a test through TestService and tells a TestStartView the outcome. Both calls
 * pass true to setTestEnabled before the request and false on either outcome. Results are observed
 * on the Android main thread.
 */
package com.syrorio.raz.presenter;

import com.syrorio.raz.data.TestService;
import com.syrorio.raz.view.TestStartView;

import io.reactivex.android.schedulers.AndroidSchedulers;

import javax.inject.Inject;

public class TestStartPresenter extends BasePresenter<TestStartView> {

    @Inject
    TestService testApi;

    @Inject
    public TestStartPresenter() {
    }

    /**
     * A start response whose itemDetail is null shows flags (true, false) instead of the start
     * screen. Errors show a toast and then the same flags.
     */
    public void loadTestStart(String testId) {
        view.setTestEnabled(true);
        disposables.add(testApi.startTest(testId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    view.setTestEnabled(false);
                    if (result.data.itemDetail == null) {
                        view.showTestFlags(true, false);
                    } else {
                        view.showTestStart(result.data, false);
                    }
                }, throwable -> {
                    view.setTestEnabled(false);
                    view.showToast(throwable.getMessage());
                    view.showTestFlags(true, false);
                }));
    }

    /**
     * Sends finishTest with all five identifiers. Success shows the data with true as the second
     * argument, and failure shows flags (true, true). That second value is what separates this
     * path from loadTestStart.
     */
    public void startTest(String testId, String studentId, String itemId, String bookId, int workId) {
        view.setTestEnabled(true);
        disposables.add(testApi.finishTest(testId, studentId, itemId, bookId, workId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    view.setTestEnabled(false);
                    view.showTestStart(result.data, true);
                }, throwable -> {
                    view.setTestEnabled(false);
                    view.showToast(throwable.getMessage());
                    view.showTestFlags(true, true);
                }));
    }
}
