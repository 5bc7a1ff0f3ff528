/*
 * Loads pages of books of a given type for the current student through BookRepository and shows
 * them in a BookListView. While attached, it also forwards the index from each PageIndexEvent
 * posted on RxBus to the view.
 */
package com.syrorio.raz.presenter;

import androidx.annotation.NonNull;

import com.syrorio.raz.data.BookRepository;
import com.syrorio.raz.util.LogUtils;
import com.syrorio.raz.util.SessionManager;
import com.syrorio.raz.util.event.PageIndexEvent;
import com.syrorio.raz.view.BookListView;

import app.util.RxBus;

import javax.inject.Inject;

import raz.syrorio.razcommonlib.db.StudentEntity;

public class StudentRecordListPresenter extends BasePresenter<BookListView> {
    @Inject
    BookRepository repository;

    @Inject
    SessionManager userManager;

    private StudentEntity student;

    @Inject
    StudentRecordListPresenter() {
        // The student is read once at construction. If SessionManager returns null then, every
        // loadRecordList on this instance returns early, even after a student becomes available.
        this.student = SessionManager.getCurrentStudent();
    }

    @Override
    public void attachView(@NonNull BookListView view) {
        super.attachView(view);
        disposables.add(RxBus.getInstance().toObservable(PageIndexEvent.class).subscribe(event -> {
            if (view != null) {
                view.showPageIndex(event.index);
            }
        }));
    }

    public void loadRecordList(int dataType, boolean showLoading, String remoteId, int pageNo) {
        if (student == null) {
            return;
        }
        if (showLoading) {
            view.showLoading();
        }
        disposables.add(repository.getBookListByType(dataType, remoteId, pageNo)
                .subscribe(sources -> {
                    view.stopRefreshing();
                    if (sources.data != null && sources.data.size() > 0) {
                        view.showContent();
                        view.showBooks(sources.data);
                    } else {
                        // Empty results combine two flags. showLoading true shows the empty state,
                        // and any page other than 1 also shows no-more. So page 2 with the loader
                        // shows both states, while page 1 without it only stops refreshing.
                        if (showLoading) {
                            view.showEmpty();
                        }
                        if (pageNo != 1) {
                            view.showNoMore();
                        }
                    }
                }, err -> {
                    view.stopRefreshing();
                    // The error state appears only for loads that showed the loader; the message
                    // is shown in every case.
                    if (showLoading) {
                        view.showError();
                    }
                    LogUtils.logWarning(err.getMessage());
                    view.showMessage(err.getMessage());

                }));
    }
}
