/*
 * Loads a page of books by cid from BookRepository for a FavoriteCallback view, observing results
 * on the main thread. The refresh flag marks a first load: it shows loading before the request,
 * and an empty result shows the empty state rather than the no-more state.
 */
package com.syrorio.raz.presenter;

import androidx.annotation.NonNull;

import com.syrorio.raz.data.BookRepository;
import com.syrorio.raz.view.FavoriteCallback;
import com.syrorio.raz.util.LogUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import javax.inject.Inject;

public class VideoPagePresenter extends BasePresenter<FavoriteCallback> {

    @Inject
    BookRepository readingApi;

    @Inject
    public VideoPagePresenter() {
    }

    @Override
    public void attachView(@NonNull FavoriteCallback mvpView) {
        super.attachView(mvpView);
    }

    /**
     * Returns without a request when no view is attached. Each callback checks again, since the
     * view may detach while the request runs.
     */
    public void loadVideoPage(String cid, int page, int count, boolean refresh) {
        if (view == null) {
            return;
        }
        if (refresh) {
            view.showLoading();
        }
        disposables.add(readingApi.getBookPageByCid(cid, page, count)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bookPageEntityResultEntity -> {
                    if (view == null) {
                        return;
                    }
                    // showLoadMore runs before the payload check, so it fires for empty and
                    // non-empty pages alike. A null data object counts as empty: with refresh true
                    // and data null, for example, the empty state is shown.
                    view.showLoadMore();
                    if (bookPageEntityResultEntity.data == null || bookPageEntityResultEntity.data.data.size() <= 0) {
                        if (refresh) {
                            view.showEmpty();
                        } else {
                            view.showNoMore();
                        }
                        return;
                    }
                    view.showContent();
                    view.showFavorites(bookPageEntityResultEntity.data.data);
                }, throwable -> {
                    if (view == null) {
                        return;
                    }
                    // Failures always show the error state and the message, whatever refresh was.
                    view.showError();
                    view.showMessage(throwable.getMessage());
                    LogUtils.logWarning(throwable.getMessage());
                }));
    }
}
