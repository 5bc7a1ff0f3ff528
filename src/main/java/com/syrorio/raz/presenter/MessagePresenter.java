/*
 * Refreshes a RefreshableView when a MessageEvent is posted on RxBus. attachView subscribes on the
 * main thread and calls reload for each event whose type is not -1; the subscription sits in the
 * inherited disposables, which getSubscription hands to callers.
 */
package com.syrorio.raz.presenter;

import androidx.annotation.NonNull;

import app.util.RxBus;

import com.syrorio.raz.view.RefreshableView;
import com.syrorio.raz.util.event.MessageEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class MessagePresenter extends BasePresenter<RefreshableView>{


    @Inject public MessagePresenter() {
    }

    /**
     * Returns the container itself, not a copy, so callers can add to it or clear it.
     */
    public CompositeDisposable getSubscription() {
        return disposables;
    }

    @Override
    public void attachView(@NonNull RefreshableView view) {
        super.attachView(view);

        this.disposables.add(RxBus.getInstance().toObservable(MessageEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(messageEvent -> {
                    // 刷新消息界面。
                    if (messageEvent.type!=-1) {
                        view.reload();
                    }
                }));
    }


    @Override
    public void detachView() {
        super.detachView();
    }

}
