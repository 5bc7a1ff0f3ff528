/*
 * Loads the daily practise list and, while a view is attached, listens on the RxBus for category
 * selections and reload events. Data shows the word practise, an empty list turns practise mode
 * off and a failure turns it on. No handler checks view for null, so loadList needs an attached
 * view until its result arrives.
 */
package com.syrorio.raz.presenter;

import androidx.annotation.NonNull;

import com.syrorio.raz.data.WordService;
import com.syrorio.raz.view.PractiseView;
import com.syrorio.raz.util.event.CategoryItem;
import com.syrorio.raz.util.event.ReloadEvent;

import app.util.RxBus;

import javax.inject.Inject;

public class ListPresenter extends BasePresenter<PractiseView> {

    @Inject
    WordService dataRepo;

    @Inject
    ListPresenter() {
    }

    public void loadList() {
        view.showLoading();
        disposables.add(dataRepo.getDailyPractise()
                .subscribe(listResultEntity -> {
                    view.hideLoading();
                    if (listResultEntity.data != null && listResultEntity.data.size() > 0) {
                        view.showWordPractise(listResultEntity.data);
                    } else {
                        view.setPractiseMode(false);
                    }
                }, throwable -> {
                    view.hideLoading();
                    view.setPractiseMode(true);
                }));
    }

    @Override
    public void attachView(@NonNull PractiseView view) {
        super.attachView(view);

        // Every CategoryItem posted on the bus goes to the view, and both subscriptions are kept
        // in disposables with the other work.
        disposables.add(RxBus.getInstance().toObservable(CategoryItem.class).subscribe(item -> {
            view.showPractiseResult(item);
        }));
        disposables.add(RxBus.getInstance().toObservable(ReloadEvent.class).subscribe(event -> {
            // Only a ReloadEvent with type 1 ends the practise; events of any other type are
            // ignored.
            if (event.type == 1) {
                view.showPractiseEnd();
            }
        }));
    }
}
