/*
 * Loads books shared from a teacher through the repository and hands the result, or an error, to
 * the attached view. It subscribes only while a view is attached, and it keeps each subscription
 * in the inherited disposables.
 */
package com.syrorio.raz.presenter;

import com.syrorio.raz.data.BookRepository;
import com.syrorio.raz.view.SharedListCallback;
import com.syrorio.raz.util.LogUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import javax.inject.Inject;

public class SharedFromTeacherPresenter extends BasePresenter<SharedListCallback> {
    @Inject
    BookRepository sharedRepository;

    @Inject
    public SharedFromTeacherPresenter() {
    }

    /**
     * Does nothing without a view. Passing false for showLoading refreshes without showing the
     * loading indicator.
     */
    public void loadSharedContent(String bookId, String subject, String status, String pubId, boolean showLoading) {
        if (this.view != null) {
            if (showLoading)
                view.showLoading();
            this.disposables.add(this.sharedRepository.getSharedFromTeacher(bookId, subject, status, pubId).subscribeOn(AndroidSchedulers.mainThread()).subscribe(entity -> {
                // The view is checked again because it may be cleared before the result arrives.
                if (view != null) {
                    view.showSharedBooks(entity.data);
                }
            }, th -> {
                if (view != null) {
                    // Only the message is logged, and the view gets a generic error.
                    LogUtils.logWarning(th.getMessage());
                    view.showError();
                }
            }));
        }
    }

    /**
     * Adds nothing to the base detach behaviour.
     */
    @Override
    public void detachView() {
        super.detachView();
    }
}
