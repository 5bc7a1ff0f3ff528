/*
 * Presents a paged task list for a TaskListView, loading pages from BookRepository and reacting to
 * four RxBus event types registered in attachView. loadPage fetches one page. A first page ends in
 * content, empty or error screens, while a later page ends in content, no-more or an inline
 * message. Every subscription goes into the inherited disposables set, and each attachView call
 * adds another four event subscriptions.
 */
package com.syrorio.raz.presenter;

import androidx.annotation.NonNull;

import com.syrorio.raz.data.BookRepository;
import com.syrorio.raz.util.event.BookAddedEvent;
import com.syrorio.raz.util.event.PhoneBindEvent;
import com.syrorio.raz.util.event.QuizUpdateEvent;
import com.syrorio.raz.util.event.TaskFragmentEvent;
import com.syrorio.raz.view.TaskListView;

import app.util.RxBus;

import javax.inject.Inject;

public class ReaderPagePresenter extends BasePresenter<TaskListView> {

    @Inject
    BookRepository repository;

    @Inject
    public ReaderPagePresenter() {
    }

    @Override
    public void attachView(@NonNull TaskListView view) {
        super.attachView(view);

        bindEvents();
    }

    private void bindEvents() {
        disposables.add(RxBus.getInstance().toObservable(BookAddedEvent.class)
                .subscribe(event -> {
                    if (view != null) {
                        view.hideTasks();
                    }
                }));

        disposables.add(RxBus.getInstance().toObservable(QuizUpdateEvent.class)
                .subscribe(event -> {
                    if (view != null) {
                        view.showBookInfo(event.data);
                    }
                }));

        disposables.add(RxBus.getInstance().toObservable(PhoneBindEvent.class)
                .subscribe(event -> {
                    // Only a bound PhoneBindEvent, with a view attached, shows the no-tasks state.
                    if (view != null && event.bound) {
                        view.showNoTasks();
                    }
                }));

        disposables.add(RxBus.getInstance().toObservable(TaskFragmentEvent.class)
                .subscribe(event -> {
                    // equals is called on event.tag, so the tag must not be null; tags other than
                    // this fixed string are ignored.
                    if (event.tag.equals("taskFragment")) {
                        view.showTaskError();
                    }
                }));

    }

    /**
     * size is forwarded as the page size, and the first argument to getTaskPage is always 1.
     */
    public void loadPage(final int page, int size) {
        if (view == null) {
            return;
        }

        disposables.add(repository.getTaskPage(1, page, size)
                .subscribe(pageEntityResultEntity -> {
                    if (view == null) {
                        return;
                    }

                    view.hideLoading();
                    // With no data object, the loader is hidden and nothing else changes.
                    if (pageEntityResultEntity.data == null) {
                        return;
                    }

                    // Example: page 1 with an empty list shows the empty screen, and page 2 empty
                    // shows no-more plus a toast. A null inner list fails this test and goes to
                    // showTaskList.
                    if (pageEntityResultEntity.data.data != null && pageEntityResultEntity.data.data.size() == 0) {
                        if (page == 1) {
                            view.showEmpty();
                        } else {
                            view.showNoMore();
                            view.showToast("没有更多读本了");
                        }
                    } else {
                        view.showContent();
                        view.showTaskList(pageEntityResultEntity.data.data);
                    }
                }, throwable -> {
                    if (view == null) {
                        return;
                    }

                    view.hideLoading();

                    // A failed first page replaces the screen with the error view; later pages
                    // only show the message.
                    if (page == 1) {
                        view.showErrorView();
                    } else {
                        view.showMessage(throwable.getMessage());
                    }
                }));
    }

    @Override
    public void detachView() {
        super.detachView();
    }
}
