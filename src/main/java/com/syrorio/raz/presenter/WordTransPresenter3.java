/*
 * Presenter for a word's translation screen. It loads a word's translation and reports the outcome
 * of adding or removing a word to a WordTransView, with results observed on the main thread. Each
 * method sends one request and tracks it in the shared disposables. Each turns an error into a
 * logged warning plus a view call.
 */
package com.syrorio.raz.presenter;

import androidx.annotation.NonNull;

import com.syrorio.raz.data.WordService;
import com.syrorio.raz.view.WordTransView;
import com.syrorio.raz.util.LogUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import javax.inject.Inject;

public class WordTransPresenter3 extends BasePresenter<WordTransView> {

    @Inject
    WordService dictRepository;

    @Inject
    public WordTransPresenter3() {

    }

    public void addWord(String word) {
        // A null result gives no view call; a non-null result reports true with an empty message.
        disposables.add(dictRepository.reportWord(word)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(scoreResultEntity -> {
                    if (scoreResultEntity != null) {
                        view.showWordSaved(true, "");
                    }
                }, throwable -> {
                    LogUtils.logWarning(throwable.getMessage());
                    view.showWordSaved(false, throwable.getMessage());
                }));
    }

    public void removeWord(String word) {
        // Removal is reported from getWordDetail's result, with the same pattern as addWord: true
        // with an empty message, or false with the error message.
        disposables.add(dictRepository.getWordDetail(word)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(scoreResultEntity -> {
                    if (scoreResultEntity != null) {
                        view.showWordRemoved(true, "");
                    }
                }, throwable -> {
                    LogUtils.logWarning(throwable.getMessage());
                    view.showWordRemoved(false, throwable.getMessage());
                }));


    }

    public void loadWordTrans(String wordName) {
        // Only showLoading is guarded here; the callbacks below call view without a null check.
        if (view != null) {
            view.showLoading();
        }
        disposables.add(dictRepository.getWordTrans(wordName)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(wordTransEntityResultEntity -> {

                    // A non-null wrapper shows content even when its data is null. A null wrapper
                    // or any error shows the empty state.
                    if (wordTransEntityResultEntity != null) {
                        view.showContent();
                        view.showWordTrans(wordTransEntityResultEntity.data);
                    } else {
                        view.showEmpty();
                    }

                }, error -> {
                    LogUtils.logWarning(error.getMessage());
                    view.showEmpty();
                }));
    }

    @Override
    public void attachView(@NonNull WordTransView view) {
        super.attachView(view);
    }

    @Override
    public void detachView() {
        super.detachView();
    }
}
