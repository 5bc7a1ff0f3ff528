/*
 * Presenter with no data source that, once attachView runs, listens on the shared RxBus for
 * BookAddedEvent and calls showPageEmpty on the attached view for each event.
 */
package com.syrorio.raz.presenter;

import androidx.annotation.NonNull;

import app.util.RxBus;

import com.syrorio.raz.util.event.BookAddedEvent;
import com.syrorio.raz.view.EmptyStateView;

import javax.inject.Inject;

public class EventPresenter extends BasePresenter<EmptyStateView> {

    @Inject
    public EventPresenter() {}

    @Override
    public void attachView(@NonNull EmptyStateView emptyStateView) {
        super.attachView(emptyStateView);
        disposables.add(RxBus.getInstance().toObservable(BookAddedEvent.class).subscribe(bookAddedEvent -> emptyStateView.showPageEmpty()));
    }
}
