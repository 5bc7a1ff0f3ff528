/*
 * Loads a page of orders from OrderApi and maps the result onto an OrderView's list states. isPull
 * marks a pull-to-refresh and shows the loading indicator. isPull together with page 1 also
 * chooses between full-screen empty or error states and the end-of-list handling used when paging
 * further. The inline Observer adds its disposable to the inherited set on subscribe.
 */
package com.syrorio.raz.presenter;

import com.syrorio.raz.data.OrderApi;
import com.syrorio.raz.view.OrderView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

import raz.syrorio.razcommonlib.entity.OrderEntity;
import raz.syrorio.razcommonlib.entity.base.PageEntity;
import raz.syrorio.razcommonlib.entity.base.ResultEntity;

public class OrderListPresenter extends BasePresenter<OrderView> {

    @Inject
    OrderApi repository;

    @Inject
    public OrderListPresenter() {
    }

    public void loadOrders(int page, boolean isPull) {
        repository
                .getOrders(page)
                .subscribe(new Observer<ResultEntity<PageEntity<OrderEntity>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                        if (isPull)
                            view.showLoading();
                    }

                    @Override
                    public void onNext(ResultEntity<PageEntity<OrderEntity>> result) {

                        // showLoadMore is called on every response, before the content check and
                        // whatever its outcome.
                        view.showLoadMore();
                        if (result.data.data != null && result.data.data.size() > 0) {
                            view.showContent();
                            view.showOrders(result.data.data);
                        } else {
                            view.showNoMore();
                            // For example, page 3 with no rows and isPull false shows a toast
                            // saying there are no more activation records. Page 1, or any pull,
                            // shows the empty screen instead.
                            if (isPull || page == 1) {
                                view.showEmpty();
                            } else {
                                view.showToast("没有更多开通记录了");
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable error) {
                        // Errors on page 1 or a pull show the error screen; on later pages
                        // showEmptyOrders is called instead.
                        if (isPull || page == 1) {
                            view.showError();
                        } else {
                            view.showEmptyOrders();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
