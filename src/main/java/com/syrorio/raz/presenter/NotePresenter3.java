/*
 * Loads pages of notes for a unit and deletes single notes, reporting progress, content, empty and
 * error states to a NoteCallback. The force flag marks a full reload: only then does the code show
 * loading, content, empty or error states. A non-forced load that finds nothing shows a toast
 * instead.
 */
package com.syrorio.raz.presenter;

import androidx.annotation.NonNull;

import com.syrorio.raz.data.NoteApi;
import com.syrorio.raz.view.NoteCallback;
import com.syrorio.raz.util.LogUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import javax.inject.Inject;

import raz.syrorio.razcommonlib.entity.NoteBean;

public class NotePresenter3 extends BasePresenter<NoteCallback> {

    @Inject
    NoteApi noteApi;

    @Inject
    public NotePresenter3() {
    }

    @Override
    public void attachView(@NonNull NoteCallback mvpView) {
        super.attachView(mvpView);
    }

    /**
     * With force true, an empty page shows the empty state; with force false, an empty page shows
     * a toast saying there are no more items. stopRefreshing runs on success and on failure alike,
     * and a failure always shows its message.
     */
    public void loadNotePage(String unitId, int page, boolean force) {
        if (force) {
            view.showLoading();
        }
        disposables.add(noteApi.getPageNotes(unitId, page)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(resultEntity -> {
                    view.stopRefreshing();
                    if (force) {
                        view.showContent();
                    }
                    if (resultEntity.data.data.size() == 0) {
                        if (force) {
                            view.showEmpty();
                        } else {
                            view.showToast("没有更多活动了");
                        }
                    } else {
                        view.showNotes(resultEntity.data.data);
                    }
                }, throwable -> {
                    view.stopRefreshing();
                    if (force) {
                        view.showError();
                    }
                    view.showMessage(throwable.getMessage());
                    LogUtils.logWarning(throwable.getMessage());
                }));
    }

    /**
     * After the server confirms, showNote receives the removed note and a deletion-success toast
     * appears. On failure the error text is shown as a toast and logged.
     */
    public void deleteNote(NoteBean noteBean) {
        view.showLoading();

        disposables.add(noteApi.deleteNote(noteBean.id)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(resultEntity -> {
                    view.hideLoading();
                    view.showNote(noteBean);
                    view.showToast("删除笔记成功");
                }, throwable -> {
                    view.hideLoading();
                    view.showToast(throwable.getMessage());
                    LogUtils.logWarning(throwable.getMessage());
                }));
    }

    @Override
    public void detachView() {
        super.detachView();
    }
}
