/*
 * Shows a paged three-column grid of books and opens a detail screen or a lock dialog when a book
 * is tapped. initView attaches the fragment to the injected presenter, reads the "type" argument
 * and loads page 1. The presenter answers through showBooks, which replaces the list on page 1,
 * appends on later pages, then advances the inherited page counter. Pull-to-refresh and the empty
 * and error views restart at page 1, while load-more requests the current page; onDestroyView
 * detaches the presenter.
 */
package com.syrorio.raz.ui.fragment;

import android.os.Bundle;
import androidx.recyclerview.widget.GridLayoutManager;
import android.view.View;

import com.syrorio.raz.R;
import com.syrorio.raz.adapter.BaseRecyclerAdapter;
import com.syrorio.raz.adapter.CommonBookAdapter;
import com.syrorio.raz.customview.LRecyclerView.listener.OnLoadMoreListener;
import com.syrorio.raz.customview.LRecyclerView.listener.OnRefreshListener;
import com.syrorio.raz.customview.StatusViewController;
import com.syrorio.raz.customview.dialog.DialogFactory;
import com.syrorio.raz.customview.recyclerview.adapter.LRecyclerViewAdapter;
import com.syrorio.raz.presenter.StudentRecordListPresenter;
import com.syrorio.raz.ui.activity.BookDetailActivity;
import com.syrorio.raz.ui.activity.BookDetailChineseActivity;
import com.syrorio.raz.view.BookListView;

import java.util.List;

import javax.inject.Inject;

import raz.syrorio.razcommonlib.entity.BookBean;

public class BookListFragment
        extends BaseLRecycleViewFragment
        implements OnLoadMoreListener, OnRefreshListener, BookListView, BaseRecyclerAdapter.OnItemClickListener {
    @Inject
    StudentRecordListPresenter bookRepository;
    private CommonBookAdapter bookAdapter;
    private String bookType;
    /**
     * Subject code sent with every request; it stays 3 until showPageIndex replaces it.
     */
    private int bookSubject = 3;


    /**
     * Records the requested page before the call so that showBooks, which checks page, knows
     * whether the result replaces or extends the list.
     */
    private void loadBooks(boolean showError, int page) {
        this.page = page;
        bookRepository.loadRecordList(bookSubject, showError, bookType, page);
    }

    /**
     * The type string is kept in the fragment arguments, and initView reads it back.
     */
    public static BookListFragment newInstance(String type) {
        BookListFragment fragment = new BookListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.frag_book;
    }

    @Override
    public void injectComponent() {
        fragmentComponent.inject(this);
    }

    @Override
    public void initView() {
        bookRepository.attachView(this);
        bookType = getArguments().getString("type");
        loadMoreHelper = new StatusViewController(hostActivity, rlRecycleViewContent, lRecyclerView);
        // Type "3" gets its own empty-list message; any other type, including null, gets the
        // default one.
        if("3".equals(bookType)){
            loadMoreHelper.setEmptyMessage("大波新书即将上榜，敬请期待");
        }else{
            loadMoreHelper.setEmptyMessage("暂无读本");
        }
        loadMoreHelper.setEmptyClickListener((View v) -> {
            loadBooks(true, 1);
        });
        loadMoreHelper.setErrorClickListener((View v) -> {
            loadBooks(true, 1);
        });
        bookAdapter = new CommonBookAdapter(hostActivity);
        bookAdapter.setOnItemClickListener(this);
        lRecyclerView.setLayoutManager(new GridLayoutManager(hostActivity, 3));
        lRecyclerAdapter = new LRecyclerViewAdapter(bookAdapter);
        lRecyclerView.setAdapter(lRecyclerAdapter);
        lRecyclerView.setOnLoadMoreListener(this);
        lRecyclerView.setOnRefreshListener(this);
        loadBooks(true, 1);

    }

    /**
     * Trace: the initial load uses page 1, so the items are replaced and page becomes 2.
     * onLoadMore then requests page 2, the result is appended and page becomes 3. A refresh resets
     * page to 1.
     */
    @Override
    public void showBooks(List<BookBean> bookBeen) {
        if (page == 1) {
            bookAdapter.setItems(bookBeen);
        } else {
            bookAdapter.appendItems(bookBeen);
        }
        lRecyclerAdapter.notifyDataSetChanged();
        page++;
    }

    /**
     * Switching subject drops the current list by reloading from page 1 with errors shown.
     */
    @Override
    public void showPageIndex(int bookType) {
        this.bookSubject = bookType;
        loadBooks(true, 1);
    }


    @Override
    public void onRefresh() {
        loadBooks(false, 1);
    }

    /**
     * Detaches the presenter before the base class tears down the view.
     */
    @Override
    public void onDestroyView() {
        bookRepository.detachView();
        super.onDestroyView();
    }

    /**
     * The click position is shifted down by one before indexing bookAdapter, so position 1 reads
     * item 0. Unlocked books open the Chinese detail screen for subject "1" and the general detail
     * screen otherwise. Locked books with subject "3" show the expired dialog; other locked books
     * show the lock dialog.
     */
    @Override
    public void onItemClick(View view, int position) {
        BookBean book = bookAdapter.getItem(position - 1);
        if (book.is_locked == 0) {
            if ("1".equals(book.subject)) {
                BookDetailChineseActivity.newIntentBuilder(hostActivity, book.bid, "bookstore").start();
            } else {
                BookDetailActivity.start(hostActivity, book.bid, "bookstore");
            }
        } else if ("3".equals(book.subject)) {
            DialogFactory.showExpiredDialog(hostActivity);
        } else {
            DialogFactory.showLockDialog(hostActivity);
        }
    }

    /**
     * Requests the page that showBooks last advanced to, without an error view.
     */
    @Override
    public void onLoadMore() {
        loadBooks(false, page);
    }


}
