/*
 * Fetches practise words of a given type and picks the practise screen. A non-empty list shows the
 * words, an empty or missing list shows the start state and a failure shows the end state. No
 * callback checks view for null, so loadByType needs an attached view until its result arrives.
 */
package com.syrorio.raz.presenter;

import com.syrorio.raz.data.WordService;
import com.syrorio.raz.view.PractiseCallback;

import javax.inject.Inject;

public class ClassPresenter extends BasePresenter<PractiseCallback> {

    @Inject
    WordService dataRepo;

    @Inject
    ClassPresenter() {
    }

    public void loadByType(int type) {
        view.showLoading();
        disposables.add(dataRepo.getPractiseWords(type)
                .subscribe(listResultEntity -> {
                    view.hideLoading();
                    if (listResultEntity.data != null && listResultEntity.data.size() > 0) {
                        view.showPractiseError();
                        view.showPractiseWords(listResultEntity.data);
                    } else {
                        view.showPractiseStart();
                    }
                }, throwable -> {
                    view.hideLoading();
                    view.showPractiseEnd();
                }));
    }
}
