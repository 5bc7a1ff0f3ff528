/*
 * Presenter that loads score info of a given type from UserService and shows it on a
 * ScoreCallback, with results observed on the main thread.
 */
package com.syrorio.raz.presenter;

import com.syrorio.raz.data.LocalStore;
import com.syrorio.raz.data.UserService;
import com.syrorio.raz.view.ScoreCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;

import javax.inject.Inject;

public class ScorePresenter extends BasePresenter<ScoreCallback> {

    @Inject
    UserService userRepository;

    @Inject
    LocalStore localStore;

    @Inject
    public ScorePresenter() {

    }

    public void loadScore(int type,boolean asProgress) {
        // asProgress controls both showing and hiding the loader, so a request made without it
        // never touches the loading indicator.
        if (asProgress){
            view.showLoading();
        }
        disposables.add(userRepository.getScoreInfo(type)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(scoreInfoEntityResultEntity -> {
                    if (asProgress){
                        view.hideLoading();
                    }

                    // A null data payload leaves the view unchanged.
                    if (scoreInfoEntityResultEntity.data != null) {
                        view.showScoreInfo(scoreInfoEntityResultEntity.data);
                    }

                }, throwable -> {
                    if (asProgress){
                        view.hideLoading();
                    }
                    // Errors are reported through showToast with the throwable's message, whatever
                    // asProgress was.
                    view.showToast(throwable.getMessage());
                }));

    }

    @Override
    public void detachView() {
        super.detachView();
    }

}
