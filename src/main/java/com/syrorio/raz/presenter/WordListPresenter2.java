/*
 * Presenter that asks BookRepository for the books of a given category string and shows them on a
 * RecommendCallback.
 */
package com.syrorio.raz.presenter;

import androidx.annotation.NonNull;

import com.syrorio.raz.data.BookRepository;
import com.syrorio.raz.view.RecommendCallback;

import javax.inject.Inject;

public class WordListPresenter2 extends BasePresenter<RecommendCallback> {

    @Inject
    BookRepository dataRepository;

    @Inject
    public WordListPresenter2() {

    }

    @Override
    public void attachView(@NonNull RecommendCallback view) {
        super.attachView(view);

    }

    public void loadWordList(String stage) {
        view.showLoading();
        disposables.add(dataRepository.getBooksByCategory(stage)
                .subscribe(booksResultEntity -> {
                    view.hideLoading();
                    // Null data shows the response's own message as a toast, while a thrown error
                    // shows the throwable's message instead. No observeOn is used, so callbacks
                    // run on the thread the repository emits on.
                    if (booksResultEntity.data != null) {
                        view.showRecommendBooks(booksResultEntity.data);
                    } else {
                        view.showToast(booksResultEntity.message);
                    }
                }, throwable -> {
                    view.hideLoading();
                    view.showMessage(throwable.getMessage());
                }));
    }



}
