/*
 * Shows the end page after a Chinese picture book is read. It displays the finished book's cover
 * and name, buttons to read again or leave, and a list of recommended books. initData reads the
 * book from the intent, sets up the list hidden, and asks WordListPresenter2 for recommendations
 * keyed by the book id; the presenter answers through showRecommendBooks. Tapping a recommendation
 * either shows the lock dialog or opens that book's Chinese detail page and closes this one. The
 * presenter is attached in initData and detached in onDestroy.
 */
package com.syrorio.raz.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syrorio.raz.R;
import com.syrorio.raz.adapter.BaseRecyclerAdapter;
import com.syrorio.raz.adapter.ChapterEndAdapter;
import com.syrorio.raz.customview.dialog.DialogFactory;
import com.syrorio.raz.presenter.WordListPresenter2;
import com.syrorio.raz.util.ImageUtils;
import com.syrorio.raz.view.RecommendCallback;

import java.util.List;

import javax.inject.Inject;

import raz.syrorio.razcommonlib.entity.BookBean;
import raz.syrorio.razcommonlib.entity.BookDetailEntity;

/**
 * 中文绘本读完后的结束页：再读一遍、返回，以及根据本书推荐的读本
 */
public class ChEndActivity extends BaseLoadingActivity implements RecommendCallback, BaseRecyclerAdapter.OnItemClickListener {

    @Inject
    WordListPresenter2 presenter;

    @BindView(R.id.ivBookCover)
    ImageView ivBookCover;
    @BindView(R.id.tvBookName)
    TextView tvBookName;
    @BindView(R.id.llRecommend)
    View llRecommend;
    @BindView(R.id.rvRecommend)
    RecyclerView rvRecommend;

    /**
     * Set once from the intent extra. Every later method assumes it is non-null, because initData
     * finishes the activity when it is missing.
     */
    private BookDetailEntity bookDetail;
    private ChapterEndAdapter recommendAdapter;

    public static void start(Context context, BookDetailEntity bookDetail) {
        // The key "book_detail" must match the one read in initData.
        context.startActivity(new Intent(context, ChEndActivity.class).putExtra("book_detail", bookDetail));
    }

    @Override
    public int getLayoutResId() {
        return R.layout.act_ch_end;
    }

    @Override
    protected void initInjector() {
        activityComponent.inject(this);
    }

    @Override
    protected void initData() {
        // This runs before the null check, so an activity that finishes at once still has an
        // attachment, and onDestroy detaches it.
        presenter.attachView(this);
        bookDetail = getIntent().getParcelableExtra("book_detail");
        // With no book there is nothing to show. Returning skips the adapter setup and the
        // recommendation request.
        if (bookDetail == null) {
            finish();
            return;
        }
        tvBookName.setText(bookDetail.book_name);
        ImageUtils.loadImageOptionalCrop(context, bookDetail.pic, ivBookCover, R.mipmap.default_img, false);

        recommendAdapter = new ChapterEndAdapter(context);
        recommendAdapter.setOnItemClickListener(this);
        rvRecommend.setLayoutManager(new LinearLayoutManager(context));
        rvRecommend.setAdapter(recommendAdapter);
        // The section stays hidden until showRecommendBooks receives a non-empty list.
        llRecommend.setVisibility(View.GONE);
        // 根据读完的这本书加载推荐读本
        presenter.loadWordList(String.valueOf(bookDetail.bid));
    }

    @OnClick({R.id.tvReadAgain, R.id.tvBack})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.tvReadAgain:
                ChReadActivity.start(context, bookDetail);
                // Finishing after starting the reader means that pressing back on the new reading
                // page does not return to this end page.
                finish();
                break;
            case R.id.tvBack:
                finish();
                break;
        }
    }

    @Override
    public void showRecommendBooks(List<BookBean> books) {
        // An empty list leaves the section hidden and the adapter untouched.
        if (books.isEmpty()) {
            llRecommend.setVisibility(View.GONE);
            return;
        }
        // Items are set before fillsScreen is asked, so the height is chosen with the new list
        // already in the adapter.
        recommendAdapter.setItems(books);
        // 推荐读本不足以铺满时，列表按内容高度居中显示
        ViewGroup.LayoutParams params = rvRecommend.getLayoutParams();
        params.height = recommendAdapter.fillsScreen() ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;
        rvRecommend.setLayoutParams(params);
        llRecommend.setVisibility(View.VISIBLE);
    }

    @Override
    public void onItemClick(View view, int position) {
        // The position is used without an offset because rvRecommend holds this adapter directly,
        // with no wrapping header adapter.
        BookBean book = recommendAdapter.getItem(position);
        // Only is_locked equal to 1 counts as locked; any other value opens the book.
        if (book.is_locked == 1) {
            DialogFactory.showLockDialog(context);
            return;
        }
        BookDetailChineseActivity.newIntentBuilder(context, book.bid, "bookstore").start();
        finish();
    }

    @Override
    protected void onDestroy() {
        // Ends the attachment made in initData before the activity is torn down.
        presenter.detachView();
        super.onDestroy();
    }
}
