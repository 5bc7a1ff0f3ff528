/*
 * Requests the English book cover list from BookRepository and shows it in a TableView. loadReport
 * first puts the table in its empty state; on success it calls showTableLoading and, for a
 * non-empty list, showTable, and on failure it logs, then calls showTableLoading and shows the
 * message.
 */
package com.syrorio.raz.presenter;

import androidx.annotation.NonNull;

import com.syrorio.raz.data.BookRepository;
import com.syrorio.raz.view.TableView;
import com.syrorio.raz.util.LogUtils;

import javax.inject.Inject;

public class ReportPresenter2 extends BasePresenter<TableView>{

    @Inject BookRepository dataManager;

    @Inject
    public ReportPresenter2(){

    }

    public void loadReport() {
        if(view==null)
            return;
        view.showTableEmpty();

        this.disposables.add(dataManager.getEnglishBookCoversList().subscribe(chapterEntity -> {
            view.showTableLoading();
            if(chapterEntity.data!=null&&chapterEntity.data.size()>0){

                view.showTable(chapterEntity.data);
            }
        },throwable -> {
            LogUtils.logWarning(throwable.getMessage());
            if(view==null)
                return;
            view.showTableLoading();
            view.showMessage(throwable.getMessage());
        }));
    }

    @Override
    public void attachView(@NonNull TableView view) {
        super.attachView(view);

    }
}
