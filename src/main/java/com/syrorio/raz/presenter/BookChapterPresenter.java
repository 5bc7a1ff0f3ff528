/*
 * Loads book chapters and an audio/video list from two injected repositories and pushes each
 * result to the attached MediaView as content, empty, error or message states. Each call
 * subscribes to a repository stream and adds the subscription to the inherited disposables set.
 * Only loadAudioList checks for a null view, so loadBookChapters must run while a view is
 * attached.
 */
package com.syrorio.raz.presenter;

import androidx.annotation.NonNull;

import com.syrorio.raz.data.AudioVideoRepository;
import com.syrorio.raz.data.BookRepository;
import com.syrorio.raz.util.LogUtils;
import com.syrorio.raz.view.MediaView;

import javax.inject.Inject;

public class BookChapterPresenter extends BasePresenter<MediaView> {

    @Inject
    BookRepository bookRepository;

    @Inject
    AudioVideoRepository audioRepository;

    @Inject
    public BookChapterPresenter() {}

    /**
     * fromRefresh only decides whether the loading and error states are shown; the failure message
     * is shown on every error. A null data field shows the empty state after showContent has
     * already run.
     */
    public void loadBookChapters(boolean fromRefresh) {
        if (fromRefresh) {
            view.showLoading();
        }
        disposables.add(bookRepository.getBookCHEntity().subscribe(bookCHEntityResultEntity -> {
            view.showContent();
            if (bookCHEntityResultEntity.data != null) {
                view.showChapters(bookCHEntityResultEntity.data);
            } else {
                view.showEmpty();
            }
        }, throwable -> {
            if (fromRefresh) {
                view.showError();
            }
            view.showMessage(throwable.getMessage());
        }));
    }


    public void loadAudioList() {
        // Returns early when view is null, and the callbacks check again before touching the view.
        if (view==null) {
            return;
        }
        disposables.add(audioRepository.getAudioVideoList().subscribe(resultEntity -> {
            if (view==null){
                return;
            }
            view.hideLoading();
            // Only a null list counts as empty; a non-null empty list is still passed to
            // showAudioVideoList.
            if (resultEntity.data==null){
                view.showEmpty();
            }else {
                view.showContent();
                view.showAudioVideoList(resultEntity.data);
            }

        }, throwable -> {

            if (view==null){
                return;
            }
            view.hideLoading();
            view.showError();
            view.showMessage(throwable.getMessage());
            LogUtils.logWarning(throwable.getMessage());
        }));
    }


    @Override
    public void attachView(@NonNull MediaView mediaView) {
        super.attachView(mediaView);
    }

    @Override
    public void detachView() {
        super.detachView();
    }
}
