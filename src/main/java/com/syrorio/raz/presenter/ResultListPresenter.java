/*
 * Fetches the phonics set from BookRepository for a PhonicsView: loadList shows loading, then
 * either content with the list, the empty state for null or zero-size data, or the error state on
 * failure.
 */
package com.syrorio.raz.presenter;

import androidx.annotation.NonNull;

import com.syrorio.raz.data.BookRepository;
import com.syrorio.raz.view.PhonicsView;

import javax.inject.Inject;

public class ResultListPresenter extends BasePresenter<PhonicsView> {

    @Inject
    BookRepository repository;

    @Inject
    ResultListPresenter() {
    }

    public void loadList() {
        // No null check on view, so loadList must be called only after attachView.
        view.showLoading();
        disposables.add(repository.getPhonicsSet().subscribe(listResultEntity -> {
            if (listResultEntity.data != null && listResultEntity.data.size() > 0) {
                view.showContent();
                view.showPhonics(listResultEntity.data);
            } else {
                view.showEmpty();
            }
        }, throwable -> view.showError()));
    }

    @Override
    public void attachView(@NonNull PhonicsView phonicsView) {
        super.attachView(phonicsView);

    }

}
