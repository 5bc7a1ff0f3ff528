/*
 * Shows the books of one event week in a BookCollectionView and keeps the view in step with events
 * posted on RxBus. loadList fetches once per call. attachView adds two bus subscriptions, so the
 * view reacts to collected books and account changes only while it is attached. Every subscription
 * goes into the shared disposables container.
 */
package com.syrorio.raz.presenter;

import androidx.annotation.NonNull;

import com.syrorio.raz.data.EventRepository;
import com.syrorio.raz.view.BookCollectionView;
import com.syrorio.raz.util.LogUtils;
import com.syrorio.raz.util.SessionManager;
import com.syrorio.raz.util.UserPrefs;
import com.syrorio.raz.util.event.MessageEvent;
import com.syrorio.raz.util.event.PhoneBindEvent;

import app.util.RxBus;

import io.reactivex.android.schedulers.AndroidSchedulers;

import javax.inject.Inject;

public class ListPresenter2 extends BasePresenter<BookCollectionView> {
    @Inject
    EventRepository listRepository;

    @Inject
    UserPrefs utilRepository;
    @Inject
    SessionManager storageRepository;

    @Inject
    public ListPresenter2() {
    }

    /**
     * An empty result list shows the empty state; otherwise the books are shown. Any error hides
     * the loader, logs the message and shows the error state.
     */
    public void loadList(int eventId, int week) {
        this.disposables.add(this.listRepository.getEventBooks(eventId, week).subscribeOn(AndroidSchedulers.mainThread()).subscribe(result -> {
            view.hideLoading();
            if (result.data.size() == 0) {
                view.showEmpty();
            } else {
                view.showContent();
                view.showEventBooks(result.data);
            }
        }, th -> {
            view.hideLoading();
            LogUtils.logWarning(th.getMessage());
            view.showError();
        }));
    }

    @Override
    public void attachView(@NonNull BookCollectionView bookCollectionView) {
        super.attachView(bookCollectionView);
        this.disposables.add(RxBus.getInstance().toObservable(MessageEvent.class).subscribe(messageEvent -> {
            // Events whose position is -1 are ignored. Any other position passes the event's book
            // to the view.
            if (messageEvent.position != -1) {
                bookCollectionView.showCollectedBook(messageEvent.book);
            }
        }));
        this.disposables.add(RxBus.getInstance().toObservable(PhoneBindEvent.class).subscribe(phoneBindEvent -> {
            // Only events flagged as an account change clear the shown collection.
            if (phoneBindEvent.accountChanged) {
                bookCollectionView.showEmptyCollection();
            }
        }));
    }

    @Override
    public void detachView() {
        super.detachView();
    }
}
