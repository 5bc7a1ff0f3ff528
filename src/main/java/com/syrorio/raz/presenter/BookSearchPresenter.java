/*
 * Serves a LevelV3View with three BookRepository queries: the level list, the subject list, and a
 * paged book search filtered by level and keyword. Each query adds its subscription to the
 * inherited disposables set. Each one turns the response into content, empty or error states on
 * the view.
 */
package com.syrorio.raz.presenter;

import com.syrorio.raz.data.BookRepository;
import com.syrorio.raz.util.LogUtils;
import com.syrorio.raz.view.LevelV3View;

import javax.inject.Inject;

public class BookSearchPresenter extends BasePresenter<LevelV3View> {
    @Inject
    BookRepository repository;

    @Inject
    BookSearchPresenter() {
    }

    /**
     * Success ends in showLevelV3 or showEmpty and failure in showErrorView; hideLoading is not
     * called in this method.
     */
    public void loadHotWords() {
        view.showLoading();
        disposables.add(repository.getLevelListV3()
                .subscribe(resultV3Entity -> {
                    if (resultV3Entity.data != null && resultV3Entity.data.size() > 0) {
                        view.showLevelV3(resultV3Entity.data);
                    } else {
                        view.showEmpty();
                    }

                }, throwable -> {
                    view.showErrorView();
                    LogUtils.logWarning(throwable.getMessage());
                }));
    }

    /**
     * No loader is shown, and a null or empty subject list leaves the view unchanged; only a
     * failure reaches the error view.
     */
    public void loadRecommend() {
        disposables.add(repository.getSubjectList()
                .subscribe(subjectListEntityResultEntity -> {
                    if (subjectListEntityResultEntity.data != null && subjectListEntityResultEntity.data.size() > 0) {
                        view.showSubjectV3(subjectListEntityResultEntity.data);
                    }
                }, throwable -> {
                    view.showErrorView();
                    LogUtils.logWarning(throwable.getMessage());
                }));
    }

    public void searchBooks(int level_id, String keyword, final int page, boolean isRefresh) {
        if (isRefresh) {
            view.showLoading();
        }
        // The third argument is the fixed value 3, passed through unchanged.
        disposables.add(repository.getBookPageByCidSubject(level_id, keyword, 3, page)
                .subscribe(bookBeanPageEntityResultEntity -> {
                    view.hideLoading();
                    // Example: a page 1 refresh with 12 results shows the list with its total and
                    // then the content state. Page 4 with no results shows no-more. A refresh with
                    // no results shows empty, and also no-more when page is above 1.
                    if (bookBeanPageEntityResultEntity.data != null && bookBeanPageEntityResultEntity.data.data != null && bookBeanPageEntityResultEntity.data.data.size() > 0) {
                        view.showBookList(bookBeanPageEntityResultEntity.data.total, bookBeanPageEntityResultEntity.data.data);
                        if (isRefresh) {
                            view.showContent();
                        }
                    } else {
                        if (isRefresh) {
                            view.showEmpty();
                        }
                        if (page > 1) {
                            view.showNoMore();
                        }
                    }
                }, throwable -> {
                    // Only a refresh swaps in the error view; the message is shown and logged for
                    // every failure.
                    if (isRefresh) {
                        view.showErrorView();
                    }
                    view.hideLoading();
                    view.showMessage(throwable.getMessage());
                    LogUtils.logWarning(throwable.getMessage());
                }));
    }
}
