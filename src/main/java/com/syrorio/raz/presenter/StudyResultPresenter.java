/*
 * Adds a note for a page through NoteApi and reports the result to a RefreshView, with a loading
 * state shown while the request runs.
 */
package com.syrorio.raz.presenter;

import com.syrorio.raz.data.NoteApi;
import com.syrorio.raz.view.RefreshView;
import com.syrorio.raz.util.LogUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import javax.inject.Inject;

public class StudyResultPresenter extends BasePresenter<RefreshView> {

    @Inject
    NoteApi studyRepository;

    @Inject
    public StudyResultPresenter() {
    }

    /**
     * Returns at once if no view is attached. The handlers check view again, since it can be
     * detached before the response arrives.
     */
    public void submitResult(int pageId, String content, String tags) {
        if (view == null) {
            return;
        }
        view.showLoading();
        disposables.add(studyRepository.addNote(pageId, content, tags)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        voidRestResult -> {
                            if (view == null) {
                                return;
                            }
                            view.hideLoading();
                            // On success the view is asked to refresh. On failure it shows the
                            // message, stops refreshing, and the message is logged.
                            view.setRefreshing(true);
                        },
                        throwable -> {
                            if (view == null) {
                                return;
                            }
                            view.hideLoading();
                            view.showToast(throwable.getMessage());
                            view.setRefreshing(false);
                            LogUtils.logWarning(throwable.getMessage());
                        }));
    }

    @Override
    public void detachView() {
        super.detachView();
    }

}
