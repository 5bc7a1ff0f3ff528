/*
 * Presenter that loads pages of reading tasks from BookRepository and moves a BookSummaryView
 * through loading, empty, content and error states. On attach it also subscribes to three bus
 * events. A bound PhoneBindEvent hides the summary, a BookAddedEvent shows the empty summary, and
 * a QuizUpdateEvent pushes a new summary. Page results are observed on the main thread. Each
 * callback checks view again, since the view may detach before the response arrives.
 */
package com.syrorio.raz.presenter;

import androidx.annotation.NonNull;

import com.syrorio.raz.data.BookRepository;
import com.syrorio.raz.util.event.BookAddedEvent;
import com.syrorio.raz.util.event.PhoneBindEvent;
import com.syrorio.raz.util.event.QuizUpdateEvent;
import com.syrorio.raz.view.BookSummaryView;

import app.util.RxBus;

import io.reactivex.android.schedulers.AndroidSchedulers;

import javax.inject.Inject;

public class ReadBookPresenter extends BasePresenter<BookSummaryView> {
    @Inject
    BookRepository bookRepository;

    @Inject
    public ReadBookPresenter() {

    }

    private void subscribeEvents() {
        disposables.add(RxBus.getInstance()
                .toObservable(PhoneBindEvent.class)
                .subscribe(summaryEvent -> {
                    // Unlike the other two handlers, this one calls view without a null check.
                    if (summaryEvent.bound) {
                        view.hideSummary();
                    }
                }));
        disposables.add(RxBus.getInstance()
                .toObservable(BookAddedEvent.class)
                .subscribe(summaryEvent -> {
                    if (view != null) {
                        view.showSummaryEmpty();
                    }
                }));
        disposables.add(RxBus.getInstance()
                .toObservable(QuizUpdateEvent.class)
                .subscribe(summaryEvent -> {
                    if (view != null) {
                        view.showBookSummary(summaryEvent.summary);
                    }
                }));
    }


    @Override
    public void attachView(@NonNull BookSummaryView view) {
        super.attachView(view);
        subscribeEvents();
    }



    public void loadPages(int task_book, final int pageSize, final int pageNum,boolean asProgress){

        // With no attached view, nothing is shown and no request is sent.
        if(view==null){
            return;
        }

        if (asProgress){
            view.showLoading();
        }

        disposables.add(bookRepository.getTaskPageByStatus(task_book,pageSize,pageNum)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(taskResult -> {
                if (view == null) {
                    return;
                }
                view.stopRefreshing();
                if(taskResult.data!=null) {
                    // An empty list on page 1 shows the empty view; on a later page it shows only
                    // a no-more-items toast. If the inner list is null, the else branch passes
                    // null to showSummaryTasks. If data itself is null, only stopRefreshing runs.
                    if(taskResult.data.data!=null&&taskResult.data.data.size()==0){
                        view.showEmpty();
                        if(pageNum==1){
                            view.showEmptyView();
                        }else {
                            view.showToast("没有更多读本了");
                        }
                    }else {
                        view.showContent();
                        view.showSummaryTasks(taskResult.data.data);
                    }
                }
            },throwable -> {
                if (view == null) {
                    return;
                }
                view.stopRefreshing();
                // The full error view is shown only for requests started with asProgress, but the
                // message is shown either way.
                if (asProgress){
                    view.showErrorView();
                }
                view.showMessage(throwable.getMessage());
            }));


    }





    @Override
    public void detachView() {
        super.detachView();
    }

}
