/*
 * Presenter for a book detail screen with two injected sources: BookRepository for name lookup,
 * detail pages and deleteCollect, and WordService for word suggestions and word cards. Each load
 * method subscribes and adds the subscription to the inherited disposables. It then reports back
 * to the view, usually hiding the loading indicator before showing data or the error message.
 * While attached, FilterOption events from the RxBus reach showSelection on the main thread.
 */
package com.syrorio.raz.presenter;

import androidx.annotation.NonNull;

import com.syrorio.raz.data.BookRepository;
import com.syrorio.raz.data.WordService;
import com.syrorio.raz.view.BookInfoCallback;
import com.syrorio.raz.util.event.FilterOption;

import app.util.RxBus;

import io.reactivex.android.schedulers.AndroidSchedulers;

import javax.inject.Inject;

public class BookDetailPresenter extends BasePresenter<BookInfoCallback> {

    /**
     * Source for lookups by name, detail pages and deleteCollect.
     */
    @Inject
    BookRepository repository;

    /**
     * Source for word suggestions and word cards, even though the field is named bookRepository.
     */
    @Inject
    WordService bookRepository;

    @Inject
    public BookDetailPresenter() {

    }

    @Override
    public void attachView(@NonNull BookInfoCallback callback) {
        super.attachView(callback);
        // observeOn moves selection updates to the main thread. The null check is on the callback
        // captured from this call.
        disposables.add(RxBus.getInstance().toObservable(FilterOption.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(option -> {
                    if (callback != null) callback.showSelection(option);
                }));

    }

    /**
     * Calls hideLoading on both outcomes without calling showLoading, so the caller decides
     * whether the indicator was shown.
     */
    public void loadBookCategory(int classId) {
        disposables.add(bookRepository.getWordSuggestions(classId)
                .subscribe(bookCategoryItemResultEntity -> {
                    view.hideLoading();
                    view.showTags(bookCategoryItemResultEntity.data);
                }, e -> {
                    view.hideLoading();
                    view.showMessage(e.getMessage());
                }));
    }

    public void loadBookList(int classId) {
        disposables.add(bookRepository.getWordCards(classId)
                .subscribe(bookListEntityResultEntity -> {
                    view.hideLoading();
                    view.showWordCards(bookListEntityResultEntity.data);
                }, e -> {
                    view.hideLoading();
                    view.showMessage(e.getMessage());
                }));
    }

    /**
     * The result value is unused. Success only hides the indicator and calls finishLoading, while
     * failure shows the error message.
     */
    public void loadBookByName(String bookName) {
        view.showLoading();
        disposables.add(repository.getResultByName(bookName)
                .subscribe(e -> {
                    view.hideLoading();
                    view.finishLoading();
                }, throwable -> {
                    view.hideLoading();
                    view.showMessage(throwable.getMessage());
                }));
    }

    /**
     * The only load here that observes on the main thread. The success handler passes e.data to
     * showBookInfo without calling hideLoading, which only the error path calls.
     */
    public void loadBookPage(int classId, int typeId, String bookName) {
        view.showLoading();
        disposables.add(repository.getBookDetail(classId, typeId, bookName)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(e -> {
                    view.showBookInfo(e.data);
                }, throwable -> {
                    view.hideLoading();
                    view.showMessage(throwable.getMessage());
                }));
    }

    /**
     * Calls deleteCollect with typeId. On success it hides the indicator and puts the view in its
     * empty state.
     */
    public void loadBookDetail(String typeId) {
        view.showLoading();
        disposables.add(repository.deleteCollect(typeId)
                .subscribe(e -> {
                    view.hideLoading();
                    view.showEmpty();
                }, throwable -> {
                    view.hideLoading();
                    view.showMessage(throwable.getMessage());
                }));
    }
}
