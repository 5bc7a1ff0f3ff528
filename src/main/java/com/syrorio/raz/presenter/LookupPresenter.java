/*
 * Fetches word meanings and book details for a word-lookup screen. queryWordMeans shows loading
 * when it subscribes, and on error it still passes an empty WordMeansEntity to the view.
 * loadBookDetail requests the book detail and, when data comes back, chains into loadUnits.
 * loadUnits fetches a list of strings for the same id and shows it together with the detail. Each
 * Observer registers its Disposable with the base class in onSubscribe, so pending requests are
 * tracked like the lambda subscriptions elsewhere.
 */
package com.syrorio.raz.presenter;

import com.syrorio.raz.data.BookRepository;
import com.syrorio.raz.data.WordService;
import com.syrorio.raz.view.WordMeansCallback;
import com.syrorio.raz.util.LogUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

import javax.inject.Inject;

import raz.syrorio.razcommonlib.entity.BookDetailEntity;
import raz.syrorio.razcommonlib.entity.WordMeansEntity;
import raz.syrorio.razcommonlib.entity.base.ResultEntity;

public class LookupPresenter extends BasePresenter<WordMeansCallback> {

    @Inject
    WordService wordApi;
    @Inject
    BookRepository bookApi;
    @Inject
    WordService unitApi;

    @Inject
    public LookupPresenter() {
    }

    public void queryWordMeans(String word, String url) {
        // An Observer is used here rather than a lambda subscribe, so the Disposable arrives in
        // onSubscribe and must be handed to addDisposable there.
        wordApi.getWordMeans(word, url).subscribe(new Observer<ResultEntity<WordMeansEntity>>() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
                if (view != null) {
                    view.showLoading();
                }
            }

            @Override
            public void onNext(ResultEntity<WordMeansEntity> resultEntity) {
                if (view != null) {
                    view.hideLoading();
                    view.showWordMeans(resultEntity.data);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Even on failure the view receives an empty WordMeansEntity, after the message is
                // shown and loading is hidden.
                if (view != null) {
                    view.showMessage(e.getMessage());
                    view.hideLoading();
                    view.showWordMeans(new WordMeansEntity());
                }
                LogUtils.logWarning(e.getMessage());
            }
        });
    }

    public void loadBookDetail(int bookId) {
        // Passes -1 and null as the second and third arguments. The result is observed on the
        // Android main thread before it reaches the view.
        bookApi.getBookDetail(bookId, -1, null)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResultEntity<BookDetailEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(ResultEntity<BookDetailEntity> resultEntity) {
                        // With data present, the detail is not shown yet; it is forwarded to
                        // loadUnits along with the book id. Without data, the server's message
                        // appears as a toast.
                        if (resultEntity.data != null) {
                            loadUnits(bookId, resultEntity.data);
                        } else if (view != null) {
                            view.showToast(resultEntity.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view != null) {
                            view.hideLoading();
                            view.showMessage(e.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Uses unitApi, the second WordService field, rather than wordApi. The detail is displayed
     * only once the string list arrives, so a failure here hides loading and shows the error
     * without displaying the detail.
     */
    public void loadUnits(int id, BookDetailEntity detail) {
        unitApi.getWordSuggestions(id)
                .subscribe(new Observer<ResultEntity<List<String>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(ResultEntity<List<String>> resultEntity) {
                        if (view != null) {
                            view.showBookDetail(detail, resultEntity.data);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view != null) {
                            view.hideLoading();
                            view.showMessage(e.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
