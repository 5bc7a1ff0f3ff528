/*
 * Loads one book's details by id and passes the outcome to the attached view: it shows loading,
 * asks the repository, then hides loading and shows the book, the server message or the error
 * text.
 */
package com.syrorio.raz.ui.presenter;

import com.syrorio.raz.data.BookRepository;
import com.syrorio.raz.presenter.BasePresenter;
import com.syrorio.raz.ui.view.TwoCodeResultView;
import com.syrorio.raz.util.LogUtils;

import javax.inject.Inject;

/**
 * 扫码结果页：按扫到的书号查询书籍详情
 */
public class TwoCodeResultPresenter extends BasePresenter<TwoCodeResultView> {

    private final BookRepository bookRepository;

    @Inject
    public TwoCodeResultPresenter(BookRepository bookRepository) {
        this.bookRepository = bookRepository;
    }

    public void getBookDetail(int bid) {
        if (view == null) {
            return;
        }
        view.showLoading();
        // The subscription is kept in the inherited disposables collection, and the view is
        // checked again in both callbacks because it can be detached before the result arrives.
        disposables.add(bookRepository.getBookDetail(bid, -1, null)
                .subscribe(result -> {
                    if (view == null) {
                        return;
                    }
                    view.hideLoading();
                    // A response without data is not treated as an error; its message is shown
                    // instead.
                    if (result.data != null) {
                        view.showBookDetail(result.data);
                    } else {
                        view.showMessage(result.message);
                    }
                }, throwable -> {
                    if (view == null) {
                        return;
                    }
                    view.hideLoading();
                    LogUtils.logWarning(throwable.getMessage());
                    view.showError(throwable.getMessage());
                }));
    }
}
