/*
 * Presents a book's task pages on a BookDetailView, combining a BookRepository request with RxBus
 * events. attachView must run before loadPage: it stores the view and subscribes to three event
 * types. All of these subscriptions are tracked in the inherited disposables. loadPage fetches a
 * page for a category id and maps empty, filled and failed responses to different view calls,
 * treating pageType 1 apart from other page types.
 */
package com.syrorio.raz.presenter;

import androidx.annotation.NonNull;

import com.syrorio.raz.data.BookRepository;
import com.syrorio.raz.view.BookDetailView;
import com.syrorio.raz.util.event.BookAddedEvent;
import com.syrorio.raz.util.event.QuizUpdateEvent;
import com.syrorio.raz.util.event.TaskFragmentEvent;

import app.util.RxBus;

import javax.inject.Inject;

public class PageListPresenter extends BasePresenter<BookDetailView> {

    @Inject
    BookRepository repository;

    @Inject
    public PageListPresenter() {
    }

    @Override
    public void attachView(@NonNull BookDetailView mvpView) {
        super.attachView(mvpView);
        // Subscribing after the base attach means the handlers run once a view is stored. Each
        // call to attachView adds another set of the three subscriptions.
        subscribeEvents();
    }

    private void subscribeEvents() {
        disposables.add(RxBus.getInstance().toObservable(BookAddedEvent.class).subscribe(event -> {
            if (view != null)
                view.showEmpty();
        }));

        disposables.add(RxBus.getInstance().toObservable(QuizUpdateEvent.class).subscribe(event-> {
            if (view != null) {
                view.showBookDetail(event.data);
            }
        }));

        disposables.add(RxBus.getInstance().toObservable(TaskFragmentEvent.class).subscribe(event->{
            // Only events whose tag equals taskFragment reach the view; others are ignored.
            if (event.tag.equals("taskFragment"))
                view.showError();
        }));

    }

    public void loadPage(int pageType, int cid, boolean isBook, int hasScore) {
        // Returns without a request when no view is attached, so nothing is fetched for a detached
        // screen.
        if (view == null) {
            return;
        }
        if(isBook) {
            view.showProgress(cid);
        }
        disposables.add(repository
                .getTaskPage(cid, pageType, hasScore)
                .subscribe(data -> {
                    view.setPageSize();
                    if (data.data != null && data.data.data != null) {
                        // A null body or list skips every view update below except setPageSize. An
                        // empty list is split by page type: pageType 1 calls showPosition, while
                        // other types show a no-more-books toast and call showStars.
                        if (data.data.data.size() == 0) {
                            if (pageType == 1) {
                                view.showPosition(cid);
                            } else {
                                view.showToast("没有更多读本了");
                                view.showStars(cid);
                            }
                        } else {
                            view.showScore(cid);
                            view.showTasks(cid, data.data.data);
                        }
                    }
                }, throwable -> {
                    view.setPageSize();
                    if (pageType == 1)
                        view.showLevel(cid);
                    else
                        view.showMessage(throwable.getMessage());
                }));

    }

    /**
     * Adds nothing to the base detach.
     */
    @Override
    public void detachView() {
        super.detachView();
    }
}
