/*
 * Drives a medals page: it fetches a medal activity page by id and submits a medal, sending
 * content, tab changes and errors to the attached view. Both calls use full Observer objects, and
 * each onSubscribe adds its Disposable to the inherited disposables. This lets loadMedals show the
 * loading indicator at subscription time. No scheduler is set, so callbacks run on whatever thread
 * the MedalApi observables emit on.
 */
package com.syrorio.raz.presenter;

import androidx.annotation.NonNull;

import com.syrorio.raz.data.MedalApi;
import com.syrorio.raz.view.MedalsPageView;
import com.syrorio.raz.util.LogUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

import raz.syrorio.razcommonlib.entity.MedalsActivityPageEntity;
import raz.syrorio.razcommonlib.entity.base.ResultEntity;

public class MedalsPresenter extends BasePresenter<MedalsPageView> {

    @Inject
    MedalApi repository;

    @Inject
    MedalsPresenter() {

    }

    @Override
    public void attachView(@NonNull MedalsPageView chapterListview) {
        super.attachView(chapterListview);

    }

    /**
     * 加载勋章活动信息
     */
    public void loadMedals(int medalActivityId, boolean muteFlag) {
        // The int id becomes a string by concatenation, e.g. 42 becomes "42", because
        // getMedalActivity takes a string.
        repository.getMedalActivity(medalActivityId + "")
                .subscribe(new Observer<ResultEntity<MedalsActivityPageEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                        // When muteFlag is true the loading indicator is skipped. showContent or
                        // showError still runs when the call ends.
                        if (!muteFlag) {
                            view.showLoading();
                        }
                    }

                    @Override
                    public void onNext(ResultEntity<MedalsActivityPageEntity> activityResultEntity) {
                        view.showContent();
                        view.showMedalsPage(activityResultEntity.data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.logWarning("--------e--" + e.getMessage());
                        view.showError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * position is not sent with the request. It is passed back to showMedalTab only after the call
     * succeeds.
     */
    public void submitMedal(String medalId, int position) {
        repository.markSnowBean(medalId)
                .subscribe(new Observer<ResultEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(ResultEntity obj) {
                        view.showMedalTab(position);
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.logWarning("--------e--" + e.getMessage());
                        view.showError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
