/*
 * Presents a paged task list for a BookTaskView and reacts to app-wide RxBus events. attachView
 * subscribes to four event types once the view is set. loadBooks fetches one page per subject from
 * BookRepository and switches among empty, no-more, content and error states. removeFavorite
 * deletes a collect entry and posts a FavoriteEvent carrying the item position. All subscriptions
 * are collected in the inherited disposables set.
 */
package com.syrorio.raz.presenter;

import androidx.annotation.NonNull;

import com.syrorio.raz.data.BookRepository;
import com.syrorio.raz.util.event.BookAddedEvent;
import com.syrorio.raz.util.event.FavoriteEvent;
import com.syrorio.raz.util.event.PhoneBindEvent;
import com.syrorio.raz.util.event.QuizUpdateEvent;
import com.syrorio.raz.util.event.RetryEvent;
import com.syrorio.raz.view.BookTaskView;

import app.util.RxBus;

import io.reactivex.android.schedulers.AndroidSchedulers;

import javax.inject.Inject;

public class BookListPresenter extends BasePresenter<BookTaskView> {
    @Inject
    BookRepository repository;

    @Inject
    public BookListPresenter() {
    }

    @Override
    public void attachView(@NonNull BookTaskView view) {
        super.attachView(view);
        // bindEvents runs after super.attachView, and each attachView call adds four more event
        // subscriptions.
        bindEvents();
    }

    /**
     * Page 1 is the first page: an empty result there means no data at all, while an empty later
     * page marks the end of the list.
     */
    public void loadBooks(final int subject_id, final int page, final boolean isRefresh) {
        if (view == null) {
            return;
        }

        if (isRefresh) {
            view.showLoading();
        }

        disposables.add(repository.getTaskPageBySubjectPage(subject_id, page)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(pageEntityResultEntity -> {
                    view.hideLoading();
                    // A null entity or null data ends the callback with only the loader hidden.
                    // Example: page 2 returning an empty list shows a toast and the no-more state;
                    // page 1 empty shows the empty screen.
                    if (pageEntityResultEntity != null && pageEntityResultEntity.data != null) {
                        if (pageEntityResultEntity.data.data.size() == 0) {
                            if (page == 1) {
                                view.showEmpty();
                            } else {
                                view.showToast("没有更多数据了");
                                view.showNoMore();
                            }
                        } else {
                            view.showContent();
                            view.showTasks(pageEntityResultEntity.data.data);
                        }
                    }
                }, throwable -> {
                    view.hideLoading();
                    // Only a refresh swaps in the full error view; every failure still shows its
                    // message.
                    if (isRefresh) {
                        view.showErrorView();
                    }
                    view.showMessage(throwable.getMessage());
                }));
    }

    private void bindEvents() {
        disposables.add(RxBus.getInstance().toObservable(PhoneBindEvent.class)
                .subscribe(event -> {
                    // Only a bound PhoneBindEvent changes the view; an unbound one is ignored.
                    if (event.bound) {
                        view.showTaskEmpty();
                    }
                }));

        disposables.add(RxBus.getInstance().toObservable(BookAddedEvent.class)
                .subscribe(event -> {
                    if (view != null ) {
                        view.showTaskError();
                    }
                }));

        disposables.add(RxBus.getInstance().toObservable(QuizUpdateEvent.class)
                .subscribe(event -> {
                    if (view != null) {
                        view.showDetail(event.data);
                    }
                }));

        disposables.add(RxBus.getInstance().toObservable(RetryEvent.class)
                .subscribe(event -> {
                    if (view != null) {
                        view.showRetry();
                    }
                }));
    }

    /**
     * position plays no part in the request; it is only carried in the FavoriteEvent posted after
     * a successful delete.
     */
    public void removeFavorite(String id, final int position) {
        if (view != null) {
            view.showLoading();
        }

        disposables.add(repository.deleteCollect(id)
                .subscribe(result -> {
                    if (view != null) {
                        view.hideLoading();
                        // The event is posted only while a view is attached, because the post sits
                        // inside the null check.
                        RxBus.getInstance().post(new FavoriteEvent(1, position));
                        view.showMessage("已取消收藏");
                    }
                }, throwable -> {
                    if (view != null) {
                        view.hideLoading();
                        view.showMessage("移除收藏失败");
                    }
                }));
    }

    @Override
    public void detachView() {
        super.detachView();
    }
}
