/*
 * Sends one answer submission to BookRepository and reports the outcome to a SaveView: success
 * calls showSaveResult(true, "") and failure logs, then calls showSaveResult(false, message).
 */
package com.syrorio.raz.presenter;

import com.syrorio.raz.data.BookRepository;
import com.syrorio.raz.view.SaveView;
import com.syrorio.raz.util.LogUtils;

import javax.inject.Inject;

public class SubmitPresenter extends BasePresenter<SaveView> {

    @Inject BookRepository dataManager;

    @Inject
    public SubmitPresenter(){

    }

    public void submit(int bookId, int unitId, String answer, int time, String json){
        // submitBookData takes json before time, the reverse of the order of submit's own
        // parameters.
        this.disposables.add(dataManager.submitBookData(bookId,unitId,answer,json,time).subscribe(result -> {
            view.showSaveResult(true,"");
        },throwable -> {
            LogUtils.logWarning(throwable.getMessage());
            view.showSaveResult(false,throwable.getMessage());
        }));
    }
}
