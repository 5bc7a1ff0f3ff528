/*
 * Drives a book detail screen through a BookActionView: it loads a book's detail, and adds or
 * removes a favorite, through BookRepository, and on attach it listens on RxBus for
 * QuizUpdateEvent. Each request shows loading first and hides it in both its success and error
 * handlers. Every subscription is kept in disposables.
 */
package com.syrorio.raz.presenter;

import androidx.annotation.NonNull;

import com.syrorio.raz.data.BookRepository;
import com.syrorio.raz.view.BookActionView;
import com.syrorio.raz.util.LogUtils;
import com.syrorio.raz.util.event.QuizUpdateEvent;

import app.util.RxBus;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class BookDetailPresenter3 extends BasePresenter<BookActionView> {

    @Inject
    BookRepository bookRepository;

    @Inject
    BookDetailPresenter3() {
    }

    /**
     * Non-null data goes to showBookRemoved, and otherwise the server message is shown as a toast.
     * An error only hides loading and logs, so the user gets no message.
     */
    public void loadBookDetail(int worksId, int worksType, String worksCode) {
        view.showLoading();

        disposables.add(bookRepository
                .getBookDetail(worksId, worksType, worksCode)
                .subscribe(t -> {
                    view.hideLoading();
                    if (t.data != null) {
                        view.showBookRemoved(t.data);
                    } else
                        view.showToast(t.message);
                }, throwable -> {
                    view.hideLoading();
                    LogUtils.logWarning(throwable.getMessage());
                }));
    }
    public void addFavorite(String id){
        view.showLoading();
        Disposable disposable = bookRepository.getResultByName(id).subscribe(t->{
            view.hideLoading();

            // Code 0 counts as success and calls showReadEnd. Any other code shows the server
            // message, and a failed request shows a fixed failure text.
            if (t.code==0)
                view.showReadEnd();
            else {
                view.showMessage(t.message);
            }
        },throwable -> {
            view.hideLoading();
            view.showMessage("添加收藏失败");
        });
        disposables.add(disposable);
    }
    public void removeFavorite(String id){
        view.showLoading();
        Disposable disposable = bookRepository.deleteCollect(id).subscribe(t->{
            view.hideLoading();

            // This mirrors addFavorite, but code 0 calls showReadStart.
            if (t.code==0)
                view.showReadStart();
            else {
                view.showMessage(t.message);
            }
        },throwable -> {
            view.hideLoading();
            view.showMessage("移除收藏失败");
        });
        disposables.add(disposable);
    }

    @Override
    public void attachView(@NonNull BookActionView view) {
        super.attachView(view);

        // Events are moved to the Android main thread before touching the view. The view checked
        // below is the attachView argument captured by the lambda, not the presenter field.
        Disposable disposable = RxBus.getInstance().toObservable(QuizUpdateEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(event -> {
                    if (view != null)
                        view.showBookCollected(event.data);
                });
        disposables.add(disposable);
    }
}
