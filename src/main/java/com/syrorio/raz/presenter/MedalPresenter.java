/*
 * Fetches medal data for an id from MedalApi and shows it on a MedalView, with a loading indicator
 * around the request. The inline Observer adds its disposable to the inherited set when
 * subscribed. Every callback checks that a view is still attached, since the response can arrive
 * after detach. Errors go only to the warning log and hide the indicator; the view is not told
 * about them.
 */
package com.syrorio.raz.presenter;

import androidx.annotation.NonNull;

import com.syrorio.raz.data.MedalApi;
import com.syrorio.raz.view.MedalView;
import com.syrorio.raz.util.LogUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

import raz.syrorio.razcommonlib.entity.MedalEntity;
import raz.syrorio.razcommonlib.entity.base.ResultEntity;

public class MedalPresenter extends BasePresenter<MedalView> {

    @Inject
    MedalApi repository;

    @Inject
    MedalPresenter() {
    }

    /**
     * Delegates straight to the base class; no event subscriptions are made here.
     */
    @Override
    public void attachView(@NonNull MedalView mvpView) {
        super.attachView(mvpView);
    }

    public void loadMedals(String id) {
        repository
                .getMedal(id)
                .subscribe(new Observer<ResultEntity<MedalEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                        if (view != null) {
                            view.showLoading();
                        }
                    }

                    @Override
                    public void onNext(ResultEntity<MedalEntity> result) {
                        if (view != null) {
                            // The medal is handed over before the indicator is hidden, and
                            // result.data is passed as it is.
                            view.showMedal(result.data);
                            view.hideLoading();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.logWarning("--------e--" + e.getMessage());
                        if (view != null)
                            view.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

}
