/*
 * Loads paged book lists into a BookPageView from a BookRepository, either by category id and
 * title or by category id and book list id. Both methods handle results the same way: page 1
 * chooses between the empty state and the list, and later pages add books, report the end of data
 * or show a message. isFirstLevel picks the loading style, either the full loader with a content
 * switch or just hiding the loader. Both methods expect an attached view, since they call it
 * without a null check.
 */
package com.syrorio.raz.presenter;

import android.text.TextUtils;

import com.syrorio.raz.data.BookRepository;
import com.syrorio.raz.view.BookPageView;

import javax.inject.Inject;

public class PagedPresenter extends BasePresenter<BookPageView> {
    @Inject
    BookRepository pageRepository;

    /**
     * Package-private, so instances can only be created from within this package.
     */
    @Inject
    PagedPresenter() {

    }

    public void loadPage(int category_id, String title, int page, boolean isFirstLevel) {
        if (isFirstLevel) {
            this.view.showLoading();
        }
        // The third repository argument is always 1, and the page number is passed last.
        this.disposables.add(this.pageRepository.getBookPageByCidSubject(category_id, title, 1, page).subscribe(entity -> {
            if (isFirstLevel) {
                view.showContent();
            } else {
                view.hideLoading();
            }
            // Example: page 3 with an empty list calls showNoMore, while page 1 with an empty list
            // calls showEmpty. A null body on a later page shows a fixed failure message instead.
            if (page != 1) {
                if (entity.data == null || entity.data.data == null) {
                    view.showMessage("加载下一页失败");
                } else if (entity.data.data.size() > 0) {
                    view.showBooksAt(entity.data.total, entity.data.data);
                } else {
                    view.showNoMore();
                }
            } else if (entity.data == null || entity.data.data == null || entity.data.data.size() <= 0) {
                view.showEmpty();
            } else {
                view.showBooksAt(entity.data.total, entity.data.data);
            }
        }, th -> {
            // A failure on page 1 switches to the error state. On later pages the loader is hidden
            // and the error text is shown, or the fixed failure message when that text is empty.
            if (page == 1) {
                view.showError();
            } else {
                view.hideLoading();
                String message = th.getMessage();
                if (TextUtils.isEmpty(message)) {
                    message = "加载下一页失败";
                }
                view.showMessage(message);
            }
        }));
    }

    /**
     * Handles pages the same way as loadPage, but queries by category id and book list id, and the
     * page number comes first in the repository call.
     */
    public void loadPageWithQuery(final boolean isFirstLevel, final int page, int categoryId, String bookListId) {
        if (isFirstLevel) {
            this.view.showLoading();
        }
        this.disposables.add(this.pageRepository.getBookPageByCategory(page, categoryId, bookListId).subscribe(entity -> {
            if (isFirstLevel) {
                view.showContent();
            } else {
                view.hideLoading();
            }
            if (page != 1) {
                if (entity.data == null || entity.data.data == null) {
                    view.showMessage("加载下一页失败");
                } else if (entity.data.data.size() > 0) {
                    view.showBooksAt(entity.data.total, entity.data.data);
                } else {
                    view.showNoMore();
                }
            } else if (entity.data == null || entity.data.data == null || entity.data.data.size() <= 0) {
                view.showEmpty();
            } else {
                view.showBooksAt(entity.data.total, entity.data.data);
            }
        }, th -> {
            if (page == 1) {
                view.showError();
            } else {
                view.hideLoading();
                String message = th.getMessage();
                if (TextUtils.isEmpty(message)) {
                    message = "加载下一页失败";
                }
                view.showMessage(message);
            }
        }));
    }
}
