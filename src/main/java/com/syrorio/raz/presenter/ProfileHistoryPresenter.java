/*
 * Loads VIP products from OrderApi into a VipView and reacts to phone-binding events on RxBus.
 * loadHistory clears the VIP status before fetching. On both success and failure, the loader is
 * hidden and showVipSuccess is called before the product list, empty state or error message is
 * applied.
 */
package com.syrorio.raz.presenter;

import androidx.annotation.NonNull;

import com.syrorio.raz.data.OrderApi;
import com.syrorio.raz.util.LogUtils;
import com.syrorio.raz.util.event.PhoneBindEvent;
import com.syrorio.raz.view.VipView;

import app.util.RxBus;

import javax.inject.Inject;

public class ProfileHistoryPresenter extends BasePresenter<VipView> {
    @Inject
    OrderApi repository;

    @Inject
    public ProfileHistoryPresenter() {

    }

    public void loadHistory() {
        view.showLoading();
        // The status is set to false before the request starts; nothing in this class sets it back
        // to true.
        view.setVipStatus(false);

        disposables.add(repository.getVipProducts()
                .subscribe(productEntityListBaseEntity -> {
                    view.hideLoading();
                    view.showVipSuccess();

                    // A null list and an empty list both lead to the empty state.
                    if (productEntityListBaseEntity.data == null || productEntityListBaseEntity.data.size() == 0) {
                        view.showVipEmpty();
                    } else {
                        view.showVipProducts(productEntityListBaseEntity.data);
                    }
                }, throwable -> {
                    view.showVipSuccess();
                    view.hideLoading();
                    view.showVipEmpty();
                    view.showMessage(throwable.getMessage());
                    LogUtils.logWarning(throwable.getMessage());
                }));
    }

    @Override
    public void attachView(@NonNull VipView view) {
        super.attachView(view);

        disposables.add(RxBus.getInstance().toObservable(PhoneBindEvent.class)
                .subscribe(event -> {
                    // Here view is the attachView parameter; a bound event shows the error state
                    // and an unbound one shows the prompt.
                    if (event.bound) {
                        view.showVipError();
                    } else {
                        view.showVipPrompt();
                    }
                }));
    }
}
