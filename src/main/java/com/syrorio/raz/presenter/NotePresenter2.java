/*
 * Loads book notes page by page from NoteApi and shows them on a NoteBookCallback view, and also
 * listens on RxBus for NoteEvent to show the note-empty state. attachView must run before
 * loadNotes, since loadNotes uses the view without a null check.
 */
package com.syrorio.raz.presenter;

import androidx.annotation.NonNull;

import app.util.RxBus;

import com.syrorio.raz.data.NoteApi;
import com.syrorio.raz.util.LogUtils;
import com.syrorio.raz.util.event.NoteEvent;
import com.syrorio.raz.view.NoteBookCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;

import javax.inject.Inject;

public class NotePresenter2 extends BasePresenter<NoteBookCallback> {

    @Inject
    NoteApi repository;
    @Inject
    public NotePresenter2() {}

    @Override
    public void attachView(@NonNull NoteBookCallback noteView) {
        super.attachView(noteView);
        // Events are moved to the main thread before showNoteEmpty is called on the view passed in
        // here.
        disposables.add(RxBus.getInstance().toObservable(NoteEvent.class).observeOn(AndroidSchedulers.mainThread()).subscribe(noteEvent -> {
            noteView.showNoteEmpty();
        }));
    }

    public void loadNotes(int start, boolean fromRefresh) {
        if (fromRefresh) {
            view.showLoading();
        }
        disposables.add(repository.getBookNotes(start).subscribe(pageEntityResultEntity -> {
            view.hideLoading();
            // With zero notes, a refresh shows the empty state, a later page (start above 1) shows
            // a toast and the no-more state, and a non-refresh load with start 1 or less only
            // hides the loading indicator.
            if (pageEntityResultEntity.data.data.size() == 0) {
                if (fromRefresh) {
                    view.showEmpty();
                } else {
                    if (start > 1) {
                        view.showToast("没有更多笔记了");
                        view.showNoMore();
                    }
                }
            } else {
                // A non-empty page on a non-refresh load skips showContent and only appends
                // through showNoteBooks.
                if (fromRefresh) {
                    view.showContent();
                }
                view.showNoteBooks(pageEntityResultEntity.data.data);
            }
        }, throwable -> {
            view.hideLoading();
            // A failed refresh shows the error state; a failed later page only shows the message.
            // Both cases log a warning.
            if (fromRefresh) {
                view.showError();
            } else {

                view.showMessage(throwable.getMessage());
            }
            LogUtils.logWarning(throwable.getMessage());
        }));
    }
    @Override
    public void detachView() {
        super.detachView();
    }
}
