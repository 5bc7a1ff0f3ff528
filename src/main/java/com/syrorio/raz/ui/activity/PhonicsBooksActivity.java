/*
 * Shows the phonics reading books as a list with sticky section headers and opens a book when a
 * row is tapped. initData binds presenter8 to this view, wraps a PhonicsBookAdapter (held in
 * presenter) in an LRecyclerViewAdapter (held in emptyView) and asks presenter8 for the list.
 * showPhonics then passes the loaded sections to the adapter. The empty view and the error view
 * both retry by calling loadList again.
 */
package com.syrorio.raz.ui.activity;

import android.content.Context;
import android.content.Intent;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.View;

import com.syrorio.raz.R;
import com.syrorio.raz.customview.StatusViewController;
import com.syrorio.raz.customview.StickyHeaderDecoration;
import com.syrorio.raz.customview.dialog.DialogFactory;
import com.syrorio.raz.customview.recyclerview.adapter.LRecyclerViewAdapter;
import com.syrorio.raz.adapter.BaseRecyclerAdapter;
import com.syrorio.raz.adapter.PhonicsBookAdapter;
import com.syrorio.raz.presenter.ResultListPresenter;
import com.syrorio.raz.view.PhonicsView;
import com.syrorio.raz.util.SessionManager;

import java.util.List;

import javax.inject.Inject;

import raz.syrorio.razcommonlib.db.StudentEntity;
import raz.syrorio.razcommonlib.entity.BookBean;
import raz.syrorio.razcommonlib.entity.PhonicsEntity;

public class PhonicsBooksActivity extends BaseTitleRecycleActivity implements PhonicsView, BaseRecyclerAdapter.OnItemClickListener {

    private StickyHeaderDecoration itemDecoration;
    @Inject
    SessionManager userHelper;
    StudentEntity  student;

    @Inject
    ResultListPresenter presenter8;

    public static void start(Context activity) {
        Intent intent = new Intent(activity, PhonicsBooksActivity.class);
        activity.startActivity(intent);
    }


    @Override
    public void initViews() {
        // presenter8 and userHelper stay null until this injection runs, and initData calls
        // methods on presenter8.
        activityComponent.inject(this);
    }

    @Override
    protected void initData() {
        presenter8.attachView( this);
        tvTitleTitle.setText("自然拼读读本");
        listHelper = new StatusViewController(this, llRecycleViewContent, lRecyclerView);
        listHelper.setEmptyMessage("还没有读本");
        listHelper.setEmptyClickListener(view -> {
            presenter8.loadList();
        });
        listHelper.setErrorClickListener(view -> {
            presenter8.loadList();
        });

        lRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        presenter = new PhonicsBookAdapter(this);
        presenter.setOnItemClickListener(this);
        itemDecoration = new StickyHeaderDecoration(((PhonicsBookAdapter) presenter));

        emptyView = new LRecyclerViewAdapter(presenter);
        lRecyclerView.setAdapter(emptyView);
        // Inserted at index 0, ahead of any other decorations on the list.
        lRecyclerView.addItemDecoration(itemDecoration, 0);
        lRecyclerView.setPullRefreshEnabled(false);
        lRecyclerView.setLoadMoreEnabled(false);
        lRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);



        student = SessionManager.getCurrentStudent();
        presenter8.loadList();
    }


    @Override
    public void showPhonics(List<PhonicsEntity> list) {

        ((PhonicsBookAdapter) presenter).setSections(list);
        // The wrapper is notified rather than the inner adapter, because the wrapper is the
        // adapter attached to lRecyclerView.
        emptyView.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(View view, int position) {
        // The click position is one past the adapter's item index, so position 1 reads item 0. The
        // item is cast to BookBean.
        BookBean bean = (BookBean) presenter.getItems().get(position - 1);

        // Only is_locked equal to 1 blocks the book. Any other value, including 0, opens the
        // detail page with the source "bookstore".
        if (bean.is_locked != 1) {
            BookDetailActivity.start(PhonicsBooksActivity.this, bean.bid, "bookstore");
        } else {
            DialogFactory.showExpiredDialog(context);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.act_phonics_books;
    }
}
