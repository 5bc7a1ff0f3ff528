/*
 * Shows a paged three-column grid of books, with a header row that displays the total result
 * count. The category id, teacher id and fromPage come from the arguments. Whether fromPage is
 * empty decides both the adapter variant and which presenter query runs. page2 is the next page to
 * request: first load, retry and refresh reset it to 1, and every showBooksAt call adds 1 to it.
 * Tapping a book opens its detail screen, or a lock dialog when the book is locked.
 */
package com.syrorio.raz.ui.fragment;

import android.os.Bundle;
import androidx.recyclerview.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.syrorio.raz.R;
import com.syrorio.raz.customview.LRecyclerView.listener.OnLoadMoreListener;
import com.syrorio.raz.customview.LRecyclerView.listener.OnRefreshListener;
import com.syrorio.raz.customview.StatusViewController;
import com.syrorio.raz.customview.dialog.DialogFactory;
import com.syrorio.raz.customview.recyclerview.adapter.LRecyclerViewAdapter;
import com.syrorio.raz.adapter.BaseRecyclerAdapter;
import com.syrorio.raz.adapter.BookRoomAdapter;
import com.syrorio.raz.presenter.PagedPresenter;
import com.syrorio.raz.view.BookPageView;
import com.syrorio.raz.ui.activity.BookDetailChineseActivity;

import java.util.List;

import javax.inject.Inject;

import raz.syrorio.razcommonlib.entity.BookBean;

public class BookRoomCHFragment extends BaseLRecycleViewFragment implements BookPageView, OnRefreshListener, OnLoadMoreListener, BaseRecyclerAdapter.OnItemClickListener {

    @Inject
    PagedPresenter presenter;
    @BindView(R.id.view)
    View view;
    private int categoryId;
    private String teacherId;
    private String categoryName;
    private BookRoomAdapter bookAdapter;
    private TextView countTextView;
    /**
     * Next page number to request. When it is 1, the next delivered page replaces the list instead
     * of appending to it.
     */
    private int page2 = 1;
    private String fromPage;

    public static BookRoomCHFragment newInstance(int cid, String tid, String name, String fromPage) {
        BookRoomCHFragment instance = new BookRoomCHFragment();
        Bundle args = new Bundle();
        args.putInt("cid", cid);
        args.putString("tid", tid);
        args.putString("fromPage", fromPage);
        args.putString("name", name);
        instance.setArguments(args);
        return instance;
    }

    @Override
    public int getLayoutId() {
        return R.layout.frag_book;
    }

    @Override
    public void initView() {
        presenter.attachView(this);
        categoryId = getArguments().getInt("cid");
        teacherId = getArguments().getString("tid");
        fromPage = getArguments().getString("fromPage");
        categoryName = getArguments().getString("name");

        // The empty and error views both retry from page 1 with the flag true, the same as the
        // first load.
        loadMoreHelper = new StatusViewController(hostActivity, rlRecycleViewContent, lRecyclerView);
        loadMoreHelper.setEmptyMessage("暂无读本");
        loadMoreHelper.setEmptyClickListener(v -> {
            page2 = 1;
            loadBooks(true);
        });
        loadMoreHelper.setErrorClickListener(v -> {
            page2 = 1;
            loadBooks(true);
        });
        lRecyclerView.setLayoutManager(new GridLayoutManager(hostActivity, 3));
        if (TextUtils.isEmpty(fromPage)) {
            bookAdapter = new BookRoomAdapter(hostActivity);
        } else {
            bookAdapter = new BookRoomAdapter(hostActivity, true);
        }
        bookAdapter.setOnItemClickListener(this);

        lRecyclerAdapter = new LRecyclerViewAdapter(bookAdapter);
        lRecyclerView.setAdapter(lRecyclerAdapter);
        lRecyclerView.setOnRefreshListener(this);
        lRecyclerView.setOnLoadMoreListener(this);

        // This header sits before the book items in the list, which shifts click positions.
        View headerView = LayoutInflater.from(hostActivity).inflate(R.layout.layout_book_room_item_header, null, false);
        countTextView = (TextView) headerView.findViewById(R.id.tvBookCount);
        lRecyclerAdapter.addHeaderView(headerView);

        page2 = 1;
        loadBooks(true);
    }

    /**
     * The flag is true for the first load and retries, and false for refresh and load-more. Both
     * queries receive the same category, teacher and page values.
     */
    private void loadBooks(boolean isFirstLevel) {
        if (TextUtils.isEmpty(fromPage)) {
            presenter.loadPage(categoryId, teacherId, page2, isFirstLevel);
        } else {
            presenter.loadPageWithQuery(isFirstLevel, page2, categoryId, teacherId);
        }
    }

    @Override
    public void injectComponent() {
        fragmentComponent.inject(this);
    }

    @Override
    public void onLoadMore() {
        loadBooks(false);
    }

    /**
     * Resetting to page 1 makes the next showBooksAt replace the items and update the count.
     */
    @Override
    public void onRefresh() {
        page2 = 1;
        loadBooks(false);
    }

    @Override
    public void showBooksAt(int total, List<BookBean> list) {
        // On the first response page2 is 1, so the items are set, the header shows the total (for
        // example "（42）"), and page2 becomes 2. The next load-more then requests page 2, appends
        // its items, and leaves page2 at 3.
        if (page2 == 1) {
            bookAdapter.setItems(list);
            countTextView.setText(TextUtils.concat("读本搜索结果（", String.valueOf(total), "）"));
        } else {
            bookAdapter.appendItems(list);
        }
        page2 += 1;
    }

    @Override
    public void onItemClick(View itemView, int position) {
        // The click position minus 2 is the item index; for example, position 2 maps to item 0.
        BookBean book = bookAdapter.getItem(position - 2);
        // is_locked 0 opens the detail screen with source "bookstore"; any other value shows the
        // lock dialog.
        if (book.is_locked == 0) {
            BookDetailChineseActivity.newIntentBuilder(hostActivity, book.bid, "bookstore").start();
        } else {
            DialogFactory.showLockDialog(hostActivity);
        }
    }
}
