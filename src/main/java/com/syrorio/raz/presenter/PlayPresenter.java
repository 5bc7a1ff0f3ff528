/*
 * Submits a reading record (book, index, ltp, recording path, star rating and speech text) through
 * BookRepository. The view shows banners on success or the error message on failure. view is never
 * checked for null, so it must stay attached until the call finishes.
 */
package com.syrorio.raz.presenter;

import com.syrorio.raz.data.BookRepository;
import com.syrorio.raz.data.LocalStore;
import com.syrorio.raz.view.BannerView;

import javax.inject.Inject;

public class PlayPresenter extends BasePresenter<BannerView> {

    @Inject
    BookRepository courseRepo;
    @Inject
    LocalStore userRepo;

    @Inject
    public PlayPresenter() {
    }

    public void submitRecord(int book_id, int index, String ltp, String tempFilePath, int star, String speech) {
        view.showLoading();
        disposables.add(courseRepo.submitBookRecordAlt(book_id, index, ltp, tempFilePath, star, speech).subscribe(bean -> {
            view.hideLoading();
            view.showBanners();
        }, throwable -> {
            view.hideLoading();
            view.showMessage(throwable.getMessage());
        }));
    }

}
