/*
 * Loads pages of snow-bean records from MedalApi for a SnowBeanCallback. It shows them with the
 * total bean count, or shows an empty, no-more or error state.
 */
package com.syrorio.raz.presenter;

import androidx.annotation.NonNull;

import com.syrorio.raz.data.MedalApi;
import com.syrorio.raz.view.SnowBeanCallback;

import javax.inject.Inject;

public class SnowBeanDetailPresenter extends BasePresenter<SnowBeanCallback> {
    @Inject
    MedalApi repository;

    @Inject
    public SnowBeanDetailPresenter() {
    }

    @Override
    public void attachView(@NonNull SnowBeanCallback view) {
        super.attachView(view);
    }

    public void loadSnowBeanDetail(int currentPage, boolean showLoader) {
        // Skips the request when no view is attached; both callbacks repeat the same check before
        // using the view.
        if (view == null) {
            return;
        }
        if (showLoader) {
            view.showLoading();
        }
        disposables.add(
                repository.getSnowBeanDetails(currentPage)
                        .subscribe(
                                resultEntity -> {
                                    if (view == null) {
                                        return;
                                    }
                                    // showLoadMore runs first on every response, success or
                                    // failure, before the page's own state is applied.
                                    view.showLoadMore();
                                    // Null data, a null list or zero rows all count as empty. With
                                    // showLoader true the view shows its empty state; with false
                                    // it shows its no-more state.
                                    if (resultEntity.data == null || (resultEntity.data.data) == null || resultEntity.data.data.size() == 0) {
                                        if (showLoader) {
                                            view.showEmpty();
                                        } else {
                                            view.showNoMore();
                                        }
                                    } else {
                                        view.showContent();
                                        // Rows and bean_total come from the same response, so the
                                        // total shown matches the page just delivered.
                                        view.showSnowBeans(resultEntity.data.data, resultEntity.data.bean_total);
                                    }
                                },
                                err -> {
                                    if (view == null) {
                                        return;
                                    }
                                    view.showLoadMore();
                                    view.showError();
                                })
        );
    }
}
