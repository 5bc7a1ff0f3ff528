/*
 * Builds the English picture-book home screen: two banner tiles sized from the screen width, a
 * three-column grid of book cards filled by ReportPresenter2 through showTable, and a timer that
 * flips card covers. initView attaches the presenter, lays out the views, starts the flip timer
 * and asks for the data. Pull-to-refresh asks for the same data again. bookCovers is shared by
 * showTable and flipPage: each entry is the list of cover images for one card, and each flip moves
 * that card to its next image. onDestroyView detaches the presenter and stops the timer.
 */
package com.syrorio.raz.ui.fragment;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.syrorio.raz.R;
import com.syrorio.raz.customview.GridSpacingItemDecoration;
import com.syrorio.raz.adapter.BaseRecyclerAdapter;
import com.syrorio.raz.adapter.CardFlipAdapter;
import com.syrorio.raz.presenter.ReportPresenter2;
import com.syrorio.raz.view.TableView;
import com.syrorio.raz.ui.activity.BookRoomEnglishActivity;
import com.syrorio.raz.ui.activity.FrequencyBooksActivity;
import com.syrorio.raz.ui.activity.PhonicsBooksActivity;
import com.syrorio.raz.util.CoverFlipAnimator;
import com.syrorio.raz.util.DisplayUtils;
import com.syrorio.raz.util.EventTracker;
import com.syrorio.raz.util.ImageUtils;
import com.syrorio.raz.util.ScreenUtil;
import com.syrorio.raz.util.UserPrefs;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import raz.syrorio.razcommonlib.db.StudentEntity;

public class BookHomeENFragment extends BaseFragment implements TableView, BaseRecyclerAdapter.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener {
    @Inject
    ReportPresenter2 presenter;
    @Inject
    UserPrefs userSession;
    @BindView(R.id.rvBooks)
    RecyclerView rvBooks;
    @BindView(R.id.rlPhonics)
    RelativeLayout rlPhonics;
    @BindView(R.id.rlHigh)
    RelativeLayout rlHigh;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    @Inject
    EventTracker eventTracker;

    public StudentEntity studentEntity;
    public Disposable flipSubscription;
    CoverFlipAnimator coverFlipAnimator;
    CardFlipAdapter bookAdapter;
    /**
     * Starts empty, so any flip tick that fires before the first showTable returns early in
     * flipPage.
     */
    List<List<String>> bookCovers = new ArrayList<>();//全部书
    View bookItemView;
    View flipRootView;
    ImageView backImageView;
    ImageView frontImageView;

    public static BookHomeENFragment newInstance() {
        BookHomeENFragment instance = new BookHomeENFragment();
        return instance;
    }

    @Override
    public int getLayoutId() {
        return R.layout.frag_book_home_en;
    }

    @Override
    public void showTable(List<List<String>> data) {
        // Replaced whole rather than merged, so flipPage always indexes the list the adapter is
        // showing.
        bookCovers = data;
        bookAdapter.setItems(data);
    }

    @Override
    public void injectComponent() {
        fragmentComponent.inject(this);
    }

    @Override
    public void initView() {
        presenter.attachView(this);

        // Banner width is the screen width less 15dp on each side, and height is 23/69 of that
        // width. For example, on a 1080px screen at 3x density: 1080 - 2 * 45 = 990px wide and
        // 330px high.
        int imageWidth = ScreenUtil.screenWidth - DisplayUtils.dpToPx(15) * 2;
        LinearLayout.LayoutParams imgParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        imgParams.width = imageWidth;
        imgParams.height = (int) (imageWidth * 23 / 69f);
        imgParams.leftMargin = DisplayUtils.dpToPx(15);
        imgParams.topMargin = DisplayUtils.dpToPx(18);
        rlPhonics.setLayoutParams(imgParams);
        rlHigh.setLayoutParams(imgParams);

        // Three columns, but item 4 spans two of them, so the second row holds items 3 and 4 (1 +
        // 2 = 3 columns).
        final GridLayoutManager gridManger = new GridLayoutManager(activity, 3);
        gridManger.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (position == 4) {
                    return 2;
                }
                return 1;
            }
        });
        rvBooks.setLayoutManager(gridManger);
        rvBooks.addItemDecoration(new GridSpacingItemDecoration(3, ScreenUtil.dp2px(6), ScreenUtil.dp2px(4), false));//分割线
        bookAdapter = new CardFlipAdapter(activity);
        bookAdapter.setOnItemClickListener(this);
        rvBooks.setAdapter(bookAdapter);
        rvBooks.setHasFixedSize(true);

        // flips one of the first five covers every three seconds
        flipSubscription = Observable.interval(3L, 3L, TimeUnit.SECONDS).observeOn(AndroidSchedulers
                .mainThread()).subscribe(aLong -> flipPage((int) (aLong % 5)));

        // The timer's first tick arrives three seconds after subscribing, on the main thread, so
        // this animator exists before flipPage first uses it.
        coverFlipAnimator = new CoverFlipAnimator(activity);
        refreshLayout.setOnRefreshListener(this);

        presenter.loadReport();
    }

    @Override
    public void showTableEmpty() {
        showLoading2();

    }

    /**
     * Clears both the pull-to-refresh spinner and the fragment's loading indicator.
     */
    @Override
    public void showTableLoading() {
        refreshLayout.setRefreshing(false);
        dismissLoading();
    }

    @Override
    public void onRefresh() {
        presenter.loadReport();
    }

    /**
     * rlBookHomeEn has no field and is reached only through this click binding. Each branch
     * reports a tracking event before opening its activity.
     */
    @OnClick({R.id.rlBookHomeEn, R.id.rlHigh, R.id.rlPhonics})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlPhonics:
                eventTracker.report(activity,"英语绘本馆点击--自然拼读");
                PhonicsBooksActivity.start(activity);
                break;
            case R.id.rlHigh:
                eventTracker.report(activity,"英语绘本馆点击--高频词");
                FrequencyBooksActivity.start(activity);
                break;
            case R.id.rlBookHomeEn:
                eventTracker.report(activity,"英语绘本馆点击--分级阅读");
                BookRoomEnglishActivity.start(activity);
                break;
        }
    }


    @Override
    public void onDestroyView() {
        presenter.detachView();
        // Checked so that a subscription that is already disposed is not disposed again.
        if (!flipSubscription.isDisposed()) {
            flipSubscription.dispose();
        }
        super.onDestroyView();
    }

    /**
     * Returns without effect when the position has no data yet or no attached child view.
     * getChildAt counts the currently attached children, so the card changed here is the one at
     * that adapter position only when the first attached child is item 0.
     */
    public void flipPage(int adapterPosition) {
        if (adapterPosition >= bookCovers.size()) {
            return;
        }
        bookItemView = rvBooks.getChildAt(adapterPosition);
        if (bookItemView == null) {
            return;
        }

        flipRootView = bookItemView.findViewById(R.id.fl_root);
        backImageView = (ImageView) bookItemView.findViewById(R.id.ivBack);
        frontImageView = (ImageView) bookItemView.findViewById(R.id.ivFront);

        //change this img
        int i = (Integer) flipRootView.getTag();
        int imgCount = bookCovers.get(adapterPosition).size();
        if ((i + 1) % 2 == 1) {
            ImageUtils.loadImageOptionalCrop(activity, bookCovers.get(adapterPosition).get((i + 1) % imgCount), backImageView, R.mipmap.default_img, false);
            // The direction argument is position % 2, so neighbouring cards flip in alternate
            // directions.
            coverFlipAnimator.switchViewsWithDirection(backImageView, frontImageView, adapterPosition % 2);
        } else {
            ImageUtils.loadImageOptionalCrop(activity, bookCovers.get(adapterPosition).get((i + 1) % imgCount), frontImageView, R.mipmap.default_img, false);
            coverFlipAnimator.switchViewsWithDirection(frontImageView, backImageView, adapterPosition % 2);
        }
        // Stores the new count so the next tick for this card shows the following cover.
        flipRootView.setTag(i + 1);
    }

    @Override
    public void onItemClick(View itemView, int position) {
        // The position is ignored: every card opens the same graded-reading activity.
        BookRoomEnglishActivity.start(activity);
    }
}
