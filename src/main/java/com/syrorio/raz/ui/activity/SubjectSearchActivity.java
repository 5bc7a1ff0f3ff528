/*
 * Lists the books that match one category and a set of subjects, both read from the launching
 * intent, and pages further as the list scrolls. initView reads the extras and calls
 * resetSystemUi, which sets up the title, the status views and the list and starts the first load.
 * The presenter answers through showFavorites, which replaces or appends rows depending on pageNum
 * and then advances it. Tapping a row opens the book detail unless the book is locked.
 */
package com.syrorio.raz.ui.activity;

import android.content.Context;
import android.content.Intent;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.syrorio.raz.R;
import com.syrorio.raz.adapter.BaseRecyclerAdapter;
import com.syrorio.raz.adapter.SubjectBookAdapter;
import com.syrorio.raz.customview.LRecyclerView.listener.OnLoadMoreListener;
import com.syrorio.raz.customview.StatusViewController;
import com.syrorio.raz.customview.dialog.DialogFactory;
import com.syrorio.raz.customview.recyclerview.adapter.LRecyclerViewAdapter;
import com.syrorio.raz.presenter.VideoPagePresenter;
import com.syrorio.raz.util.TagStyleUtils;
import com.syrorio.raz.util.SessionManager;
import com.syrorio.raz.view.FavoriteCallback;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import raz.syrorio.razcommonlib.entity.BookBean;
import raz.syrorio.razcommonlib.entity.CatEntity;
import raz.syrorio.razcommonlib.entity.SubjectEntity;

public class SubjectSearchActivity extends BaseTitleRecycleActivity implements FavoriteCallback, BaseRecyclerAdapter.OnItemClickListener, OnLoadMoreListener {
    @Inject
    SessionManager userUtils;

    @BindView(R.id.tvLevel)
    TextView tvLevel;
    @Inject
    VideoPagePresenter searchPresenter;

    public CatEntity selectedCat;
    public ArrayList<SubjectEntity> selectedSubjects = new ArrayList<>();
    /**
     * Next page to request; set back to 1 for a fresh load and incremented after each page is
     * shown, so once page 1 arrives, a load-more asks for page 2.
     */
    int pageNum = 1;

    private void resetSystemUi() {
        tvTitleTitle.setText("分类筛选");
        if(selectedCat != null) {
            tvLevel.setText("Level " + selectedCat.cat_name);
        }
        listHelper = new StatusViewController(context, llRecycleViewContent, lRecyclerView, -1);
        listHelper.setEmptyMessage("该级别暂无此类读本");
        // The error and empty retries both start over from page 1 and replace the list.
        listHelper.setErrorClickListener(v -> {
            pageNum = 1;
            loadBooks(true);
        });
        listHelper.setEmptyClickListener(v -> {
            pageNum = 1;
            loadBooks(true);
        });

        lRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The book adapter is held in the field named presenter and wrapped by the
        // LRecyclerViewAdapter held as emptyView; the wrapper is what gets notified of changes.
        presenter = new SubjectBookAdapter(context);
        presenter.setOnItemClickListener(this);
        emptyView = new LRecyclerViewAdapter(presenter);
        lRecyclerView.setAdapter(emptyView);
        lRecyclerView.setLoadMoreEnabled(true);
        lRecyclerView.setOnLoadMoreListener(this);
        // Only load-more paging is active; pull-to-refresh is turned off.
        lRecyclerView.setPullRefreshEnabled(false);
        loadBooks(true);
    }

    @Override
    public void onLoadMore() {
        loadBooks(false);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.act_subject_search;
    }

    @Override
    public void initInjector() {
        activityComponent.inject(this);
    }

    @Override
    protected void initView() {
        searchPresenter.attachView(this);
        selectedSubjects = getIntent().getParcelableArrayListExtra("subjectSelectedList");
        selectedCat = getIntent().getParcelableExtra("catEntity");
        resetSystemUi();
    }
    private void loadBooks(boolean clear) {
        // Nothing is requested without a category and at least one subject, as when the screen is
        // opened through start(Context) with no extras.
        if(selectedSubjects != null && selectedSubjects.size() != 0 && selectedCat != null) {
            if(clear) {
                pageNum = 1;
            }
            String subjectStr = TagStyleUtils.joinSubjectIds(selectedSubjects);
            searchPresenter.loadVideoPage(subjectStr, selectedCat.cid, pageNum, clear);
        }
    }

    @Override
    public void showFavorites(List<BookBean> list) {
        // pageNum is 1 only for a fresh load, so the list is replaced and scrolled back to the
        // top; later pages are appended.
        if(pageNum == 1) {
            presenter.setItems(list);
            lRecyclerView.scrollToPosition(0);
        } else {
            presenter.appendItems(list);
        }

        emptyView.notifyDataSetChanged();
        pageNum++;
    }

    public void onNoMoreBooks() {
        showToast("没有更多读本了");
    }

    @Override
    public void onItemClick(View view, int position) {
        // The clicked position is reduced by one before the lookup, and a null result is ignored.
        BookBean bookEntity = ((SubjectBookAdapter)presenter).getItem(position - 1);
        if (bookEntity == null) {
            return;
        }
        // Only books with is_locked equal to 0 open; any other value shows the expired dialog.
        if (bookEntity.is_locked == 0) {
            BookDetailActivity.start(context, bookEntity.bid, "bookstore");
        } else {
            DialogFactory.showExpiredDialog(context);
        }
    }

    @Override
    protected void onDestroy() {
        searchPresenter.detachView();
        super.onDestroy();
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, SubjectSearchActivity.class));
    }
    public static void start(Context context, CatEntity catEntity, ArrayList<SubjectEntity> selectedSubjects) {
        context.startActivity(new Intent(context, SubjectSearchActivity.class).putParcelableArrayListExtra("subjectSelectedList", selectedSubjects).putExtra("catEntity", catEntity));
    }
}
