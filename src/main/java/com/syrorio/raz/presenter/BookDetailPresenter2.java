/*
 * Loads one page of books from BookRepository for a SearchView and maps the response onto view
 * states. The anonymous Observer registers its Disposable in the inherited disposables set in
 * onSubscribe, before any data arrives, and shows the loader there only for a refresh. Page 1 and
 * later pages are handled differently. Page 1 can end in the empty or error screen, while later
 * pages fall back to the no-more state or showSearchKeyword.
 */
package com.syrorio.raz.presenter;

import com.syrorio.raz.data.BookRepository;
import com.syrorio.raz.view.SearchView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

import raz.syrorio.razcommonlib.entity.BookBean;
import raz.syrorio.razcommonlib.entity.base.PageEntity;
import raz.syrorio.razcommonlib.entity.base.ResultEntity;

public class BookDetailPresenter2 extends BasePresenter<SearchView> {

    @Inject
    BookRepository repository;

    @Inject
    BookDetailPresenter2() {
    }

    /**
     * Only page == 1 selects the first-page branches below; any other value is treated as a later
     * page.
     */
    public void loadBookPages(final int page, final boolean isRefresh) {
        repository.getBookPage(page)
                .subscribe(new Observer<ResultEntity<PageEntity<BookBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                        if (isRefresh) {
                            view.showLoading();
                        }
                    }

                    @Override
                    public void onNext(ResultEntity<PageEntity<BookBean>> pageEntityResultEntity) {
                        // A refresh moves from the loading screen to content; a paging load only
                        // hides the loader.
                        if (isRefresh) {
                            view.showContent();
                        } else {
                            view.hideLoading();
                        }

                        // Example: page 1 with data.data empty or null shows the empty state. Page
                        // 3 with an empty list shows no-more. Page 3 with data or data.data null
                        // calls showSearchKeyword(null).
                        if (page == 1) {
                            if (pageEntityResultEntity.data != null && pageEntityResultEntity.data.data != null && pageEntityResultEntity.data.data.size() > 0) {
                                view.showSearchBooks(pageEntityResultEntity.data.data);
                            } else {
                                view.showEmpty();
                            }
                        } else {
                            if (pageEntityResultEntity.data != null && pageEntityResultEntity.data.data != null) {
                                if (pageEntityResultEntity.data.data.size() > 0) {
                                    view.showSearchBooks(pageEntityResultEntity.data.data);
                                } else {
                                    view.showNoMore();
                                }
                            } else {
                                view.showSearchKeyword(null);
                            }
                        }

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        view.hideLoading();
                        // A failed first page shows the full error view, while a later page passes
                        // the throwable's message to showSearchKeyword.
                        if (page == 1) {
                            view.showErrorView();
                        } else {
                            view.showSearchKeyword(throwable.getMessage());
                        }
                    }

                    // Nothing is needed here because every view update happens in onNext or
                    // onError.
                    @Override
                    public void onComplete() {

                    }
                });
    }
}
