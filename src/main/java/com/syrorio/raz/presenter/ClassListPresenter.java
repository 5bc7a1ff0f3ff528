/*
 * Loads active cards from UserService and drives an ActiveCardView through loading, empty, content
 * and toast states. loadClasses is the only request, returns at once when no view is set, and
 * keeps its subscription in the inherited disposables set.
 */
package com.syrorio.raz.presenter;

import com.syrorio.raz.data.UserService;
import com.syrorio.raz.util.LogUtils;
import com.syrorio.raz.view.ActiveCardView;

import io.reactivex.android.schedulers.AndroidSchedulers;

import javax.inject.Inject;

public class ClassListPresenter extends BasePresenter<ActiveCardView> {

    @Inject
    UserService repository;

    @Inject
    public ClassListPresenter() {}

    public void loadClasses() {
        if (view == null) {
            return;
        }
        view.showLoading();
        // subscribeOn makes the subscription itself happen on the Android main thread; both
        // callbacks recheck the view for null before using it.
        disposables.add(repository.getActiveCards().subscribeOn(AndroidSchedulers.mainThread()).subscribe(resultEntity -> {
            if (view == null) {
                return;
            }
            view.hideLoading();
            // Null and zero-size lists both lead to the empty state.
            if (resultEntity.data == null || resultEntity.data.size() == 0) {
                view.showEmpty();
            } else {
                view.showContent();
                view.showActiveCards(resultEntity.data);
            }
        }, throwable -> {
            if (view == null) {
                return;
            }
            // On failure the loading indicator is hidden and the error text is shown as a toast
            // and logged.
            view.hideLoading();
            view.showToast(throwable.getMessage());
            LogUtils.logWarning(throwable.getMessage());
        }));
    }

    @Override
    public void detachView() {
        super.detachView();
    }
}
