package com.syrorio.raz.presenter;

import android.support.annotation.f0;

import app.util.RxBus;

import com.syrorio.raz.util.event.BookAddedEvent;
import com.syrorio.raz.view.EmptyStateView;

import javax.inject.Inject;

public class EventPresenter extends BasePresenter<EmptyStateView> {

    @Inject
    public EventPresenter() {}

    @Override
    public void attachView(@f0 EmptyStateView emptyStateView) {
        super.attachView(emptyStateView);
        disposables.b(RxBus.getInstance().toObservable(BookAddedEvent.class).subscribe(bookAddedEvent -> emptyStateView.showPageEmpty()));
    }
}
