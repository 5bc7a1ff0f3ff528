/*
 * Loads paged notifications into a NotificationView and marks single notifications read through
 * NotificationApi. Both calls subscribe with full Observer objects whose onSubscribe stores the
 * Disposable in disposables, so each subscription is held from its start. loadNotifications
 * chooses content, an empty view, a no-more state or an error view from the page number and the
 * response.
 */
package com.syrorio.raz.presenter;

import com.syrorio.raz.data.NotificationApi;
import com.syrorio.raz.view.NotificationView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

import raz.syrorio.razcommonlib.entity.NotificationEntity;
import raz.syrorio.razcommonlib.entity.base.PageEntity;
import raz.syrorio.razcommonlib.entity.base.ResultEntity;

/**
 * Presenter for notification page
 */
public class NotificationPresenter extends BasePresenter<NotificationView> {

    @Inject
    NotificationApi notificationRepository;

    @Inject
    NotificationPresenter() {
    }

    /**
     * isSilent picks the loading cue. When it is true, showLoading is called as the subscription
     * starts. When it is false, stopRefreshing is called once a result or error arrives.
     */
    public void loadNotifications(int type,int page, boolean isSilent) {

        notificationRepository.getNotifications(type,page)
                .subscribe(new Observer<ResultEntity<PageEntity<NotificationEntity>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                        if (isSilent)
                            view.showLoading();
                    }

                    @Override
                    public void onNext(ResultEntity<PageEntity<NotificationEntity>> responses) {
                        if (!isSilent)
                            view.stopRefreshing();
                        // Only page 1 switches to an empty or error view, so later pages keep what
                        // is already shown. For example, page 3 with an empty list calls setNoMore
                        // and toasts that there are no more messages, while page 1 with the same
                        // result shows the empty view.
                        if (responses.data == null) {
                            if (page == 1)
                                view.showEmptyView();
                        } else {
                            // The inner item list must be non-null whenever the page is, because
                            // size() is called on it with no check.
                            if (responses.data.data.size() > 0) {
                                view.showContent();
                                view.showNotifications(responses.data.data);
                            } else {
                                if (page == 1) {
                                    view.showEmptyView();
                                } else {
                                    view.setNoMore();
                                    view.showToast("没有更多的消息了");
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        if (!isSilent)
                            view.stopRefreshing();
                        if (page == 1)
                            view.showErrorView();
                        view.showMessage(throwable.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    public void markNotificationRead(String id) {
        // Only the disposable is kept: the view is not updated on either a result or an error.
        notificationRepository.markRead(id)
                .subscribe(new Observer<ResultEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(ResultEntity responses) {
                    }

                    @Override
                    public void onError(Throwable throwable) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
