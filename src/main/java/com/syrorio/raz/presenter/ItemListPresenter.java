/*
 * Fetches the phonics list from BookRepository and shows it on a PhonicsListView; null or
 * zero-size data shows the empty state and any error shows the error state.
 */
package com.syrorio.raz.presenter;

import androidx.annotation.NonNull;

import com.syrorio.raz.data.BookRepository;
import com.syrorio.raz.view.PhonicsListView;

import javax.inject.Inject;

public class ItemListPresenter extends BasePresenter<PhonicsListView> {

    @Inject
    BookRepository repository;

    @Inject
    ItemListPresenter() {
    }

    public void loadItems() {
        // view is used without a null check, so loadItems must only be called while a view is
        // attached.
        view.showLoading();
        disposables.add(repository.getPhonicsList().subscribe(phonicsListResultEntity -> {
            if (phonicsListResultEntity.data != null && phonicsListResultEntity.data.size() > 0) {
                view.showContent();
                view.showPhonicsList(phonicsListResultEntity.data);
            } else {
                view.showEmpty();
            }
        }, throwable -> view.showError()));
    }


    @Override
    public void attachView(@NonNull PhonicsListView phonicsListView) {
        super.attachView(phonicsListView);

    }

}
