/*
 * Uploads reading time for a book page through BookRepository and tells a RefreshViewCallback to
 * reload on success or show the error text on failure. The loader is shown before the request and
 * hidden on both outcomes.
 */
package com.syrorio.raz.presenter;

import com.syrorio.raz.data.BookRepository;
import com.syrorio.raz.view.RefreshViewCallback;

import io.reactivex.functions.Consumer;

import javax.inject.Inject;

import raz.syrorio.razcommonlib.entity.base.ResultEntity;

public class DurationPresenter extends BasePresenter<RefreshViewCallback> {

  @Inject
  BookRepository repository;

  @Inject
  DurationPresenter() {

  }

  //  上传时长
  public void submitDuration(int bookId, long duration, int pageNo,String recordId) {
    view.showLoading();
    // Builds the JSON body by hand; a duration of 1500 gives {"duration":1500}.
    String time = "{\"duration\"" + ":" + duration + "}";
    // Registered in the shared set so detachView cancels an upload still in flight.
    disposables.add(
        repository.submitBookRecord(0, String.valueOf(bookId), time, 5, pageNo,recordId)
            .subscribe(
                new Consumer<ResultEntity>() {
                  @Override
                  public void accept(ResultEntity entity) throws Exception {
                    view.hideLoading();
                    view.refreshView();
                  }
                },
                new Consumer<Throwable>() {
                  @Override
                  public void accept(Throwable throwable) throws Exception {
                    view.hideLoading();
                    view.showMessage(throwable.getMessage());
                  }
                }
            )
    );

  }
}
