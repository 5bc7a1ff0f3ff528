/*
 * Connects a WordListView to an injected WordService. Each request method calls the service, moves
 * its result onto the Android main thread and passes it to the view, and every subscription goes
 * into the inherited disposables container. attachView has to run first so that the view is set.
 * It also listens on the RxBus for ReloadEvent. loadWords handles paging and shows an empty view,
 * an error view or a toast depending on the page number.
 */
package com.syrorio.raz.presenter;

import androidx.annotation.NonNull;

import com.syrorio.raz.data.WordService;
import com.syrorio.raz.view.WordListView;
import com.syrorio.raz.util.LogUtils;
import com.syrorio.raz.util.event.ReloadEvent;

import app.util.RxBus;

import io.reactivex.android.schedulers.AndroidSchedulers;

import javax.inject.Inject;

public class WordListPresenter extends BasePresenter<WordListView> {
    /**
     * Filled in by injection, so the request methods can only run after the injector has set this
     * field.
     */
    @Inject
    WordService wordRepository;

    @Inject
    public WordListPresenter() {
    }

    /**
     * The result of reportWord goes to showWordSaveResult: true with an empty message on success,
     * or false with the error message after logging it.
     */
    public void verifyCode(String code) {
        disposables.add(wordRepository.reportWord(code)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resultEntity -> {
                    if (resultEntity != null) {
                        view.showWordSaveResult(true, "");
                    }
                }, throwable -> {
                    LogUtils.logWarning(throwable.getMessage());
                    view.showWordSaveResult(false, throwable.getMessage());

                }));
    }


    @Override
    public void attachView(@NonNull WordListView wordListView) {
        super.attachView(wordListView);
        disposables.add(RxBus.getInstance().toObservable(ReloadEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(event -> {
                    // Only events of type 0 clear the list; any other type is ignored.
                    if (event.type == 0) {
                        wordListView.clearWords();
                    }
                }));
    }

    public void loadWords(int vocabularyId, int pageSize, final int currentPage) {
        // With no view attached, no request is started at all.
        if (view == null) {
            return;
        }
        disposables.add(wordRepository.getWordTransPage(vocabularyId, pageSize, currentPage)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        restResult -> {
                            // The view can detach while the request is still pending, so this
                            // checks it again before touching it.
                            if (view == null) {
                                return;
                            }
                            view.hideLoading();
                            view.stopRefreshing();
                            if (restResult.data != null) {
                                // An empty page always calls setNoMore. Page 1 empty shows the
                                // empty view, while page 3 empty shows a toast instead. A null
                                // inner list goes to showWordList unchanged.
                                if (restResult.data.data != null && restResult.data.data.size() == 0) {
                                    view.setNoMore();
                                    if (currentPage == 1) {
                                        view.showEmptyView();
                                    } else {
                                        view.showToast("\u6ca1\u6709\u66f4\u591a\u8bcd\u6c47\u4e86");

                                    }
                                } else {
                                    view.showWordList(restResult.data.data);
                                }
                            }
                        },
                        throwable -> {
                            if (view == null) {
                                return;
                            }
                            view.stopRefreshing();
                            // Only a failed first page replaces the screen with the error view;
                            // later pages keep the loaded list and just show the toast.
                            if (currentPage == 1) {
                                view.showErrorView();
                            }
                            view.showToast(throwable.getMessage());
                        }));
    }

    /**
     * The result of getWordDetail is reported through showWordDeleteResult, with the same success
     * and failure handling as verifyCode.
     */
    public void sendCode(String code) {
        disposables.add(wordRepository.getWordDetail(code)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resultEntity -> {
                    if (resultEntity != null) {
                        view.showWordDeleteResult(true, "");
                    }
                }, throwable -> {
                    LogUtils.logWarning(throwable.getMessage());
                    view.showWordDeleteResult(false, throwable.getMessage());

                }));
    }


    /**
     * Only delegates to the base class, so disposal of the subscriptions added here depends on
     * BasePresenter.
     */
    @Override
    public void detachView() {
        super.detachView();
    }

}
