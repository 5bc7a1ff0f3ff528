/*
 * Shows a paged list of books that the injected booksPresenter loads page by page, and lets the
 * user refresh it, load more of it or open a book. loadData asks booksPresenter for currentPage,
 * and the result comes back through showSearchBooks. That method replaces the list on page 1,
 * appends to it otherwise, and advances currentPage. Pull to refresh and the empty and error
 * retries reset currentPage to 1 first, while load more keeps it. Tapping a row opens one of two
 * detail screens or a dialog, depending on the book's lock flag and subject.
 */
package com.syrorio.raz.ui.activity;

import android.content.Context;
import android.content.Intent;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.syrorio.raz.R;
import com.syrorio.raz.customview.LRecyclerView.listener.OnLoadMoreListener;
import com.syrorio.raz.customview.LRecyclerView.listener.OnRefreshListener;
import com.syrorio.raz.customview.StatusViewController;
import com.syrorio.raz.customview.dialog.DialogFactory;
import com.syrorio.raz.customview.recyclerview.adapter.LRecyclerViewAdapter;
import com.syrorio.raz.adapter.BaseRecyclerAdapter;
import com.syrorio.raz.adapter.NewBookAdapter;
import com.syrorio.raz.presenter.BookDetailPresenter2;
import com.syrorio.raz.view.SearchView;

import java.util.List;

import javax.inject.Inject;

import raz.syrorio.razcommonlib.entity.BookBean;

public class NewBooksActivity extends BaseTitleRecycleActivity  implements SearchView,
        OnRefreshListener, OnLoadMoreListener,
        BaseRecyclerAdapter.OnItemClickListener {

    @Inject
    BookDetailPresenter2 booksPresenter;
    /**
     * Number of the next page to request. It starts at 1 and only grows in showSearchBooks, so a
     * failed load leaves it unchanged and the next load more asks for the same page again.
     */
    private int currentPage = 1;

    public static void start(Context activity) {
        Intent intent = new Intent(activity, NewBooksActivity.class);
        activity.startActivity(intent);
    }


    private void loadData(boolean showLoading) {
        // The flag shows the loading indicator only for the first load and for the empty or error
        // retries; refresh and load more pass false.
        booksPresenter.loadBookPages(currentPage,showLoading);
    }

    @Override
    public void showSearchBooks(List<BookBean> list) {
        // Page 1 means a fresh load, so the old rows are replaced. For example, after a refresh
        // currentPage is 1, the items are set, and the counter becomes 2 for the next load more.
        if (currentPage == 1) {
            presenter.setItems(list);
        } else {
            presenter.appendItems(list);
        }
        currentPage++;
        // Refreshes the wrapping adapter that lRecyclerView actually displays.
        emptyView.notifyDataSetChanged();
    }


    @Override
    public void initViews() {
        activityComponent.inject(this);
    }

    @Override
    protected void initData() {
        // Attaches this screen as the view, so loading results reach showSearchBooks and failures
        // reach showSearchKeyword.
        booksPresenter.attachView(this);
        tvTitleTitle.setText(R.string.search_new_book_entry);

        listHelper = new StatusViewController(this, llRecycleViewContent, lRecyclerView);
        listHelper.setEmptyMessage("暂无读本");
        listHelper.setEmptyClickListener(v -> {
            currentPage = 1;
            loadData(true);
        });
        listHelper.setErrorClickListener(v -> {
            currentPage = 1;
            loadData(true);
        });
        lRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        presenter = new NewBookAdapter(this);
        presenter.setOnItemClickListener(this);
        emptyView = new LRecyclerViewAdapter(presenter);
        lRecyclerView.setAdapter(emptyView);
        lRecyclerView.setOnRefreshListener(this);
        lRecyclerView.setOnLoadMoreListener(this);
        loadData(true);
    }

    @Override
    public void showSearchKeyword(String mesage) {
        // Falls back to a fixed text when the presenter passes a null or empty message.
        showMessage(TextUtils.isEmpty(mesage)?"加载下一页失败":mesage);
    }

    @Override
    public void onLoadMore() {
        loadData(false);
    }

    @Override
    public void onRefresh() {
        // Resets to page 1, so the reply replaces the rows instead of appending to them.
        currentPage = 1;
        loadData(false);
    }

    @Override
    public void onItemClick(View view, int position) {
        // The click position is one past the item index, so position 1 reads the first item.
        BookBean news = (BookBean) presenter.getItems().get(position - 1);
        // Only books with is_locked 0 open. Subject "3" picks BookDetailActivity and any other
        // subject picks the Chinese detail screen. A locked book instead shows the expired dialog
        // or the lock dialog, chosen by the same subject test.
        if (news.is_locked == 0) {
            if("3".equals(news.subject)) {
                BookDetailActivity.start(context, news.bid,"bookstore");
            } else {
                BookDetailChineseActivity.newIntentBuilder(context, news.bid,"bookstore").start();
            }
        } else {
            if("3".equals(news.subject)) {
                DialogFactory.showExpiredDialog(context);
            } else {
                DialogFactory.showLockDialog(context);
            }
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.act_new_books;
    }



}
