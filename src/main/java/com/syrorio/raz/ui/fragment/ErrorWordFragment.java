/*
 * Shows the error-word list from ListPresenter in a sticky-header list and starts review practice
 * over a chosen subset of it. initView sets up the empty and error states, the adapters and the
 * decoration, then asks the presenter to load; the presenter answers through showWordPractise or
 * setPractiseMode, and showPractiseEnd reloads. Tapping the review button either opens a count
 * dialog that saves its choice to preferences or goes straight to startReview. startReview picks
 * items by the saved order and count and opens the practice screen. reviewCount and reviewMode are
 * shared between the dialog handlers and startReview.
 */
package com.syrorio.raz.ui.fragment;

import android.app.Dialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syrorio.raz.R;
import com.syrorio.raz.adapter.ErrorWordAdapter;
import com.syrorio.raz.customview.LRecyclerView.listener.ItemClickListener;
import com.syrorio.raz.customview.StatusViewController;
import com.syrorio.raz.customview.StickyHeaderDecoration;
import com.syrorio.raz.customview.recyclerview.adapter.LRecyclerViewAdapter;
import com.syrorio.raz.presenter.ListPresenter;
import com.syrorio.raz.ui.activity.EWDictionaryActivity;
import com.syrorio.raz.ui.activity.WordPractiseActivity;
import com.syrorio.raz.util.ScreenUtil;
import com.syrorio.raz.util.UserPrefs;
import com.syrorio.raz.util.event.CategoryItem;
import com.syrorio.raz.view.PractiseView;

import app.util.RandomUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import raz.syrorio.razcommonlib.entity.WordPractiseEntity;

public class ErrorWordFragment extends BaseLRecycleViewFragment implements PractiseView, ItemClickListener {


    @BindView(R.id.llContent)
    LinearLayout llContent;
    @BindView(R.id.tvWordCount)
    TextView tvWordCount;
    @BindView(R.id.llReview)
    LinearLayout llReview;
    @BindView(R.id.tvWordReview)
    TextView tvWordReview;

    /**
     * Attached in initView and detached in onDestroy; loadList is called at setup, on an
     * error-state click and from showPractiseEnd.
     */
    @Inject
    ListPresenter errorWordPresenter;
    @Inject
    UserPrefs preferenceHelper;

    private StickyHeaderDecoration itemDecoration;
    private ErrorWordAdapter errorWordAdapter;
    /**
     * Built on first use in showReviewCountDialog and reused afterwards, together with the three
     * option views below.
     */
    private Dialog reviewCountDialog;
    private LinearLayout count10View;
    private LinearLayout count20View;
    private LinearLayout count30View;

    public static ErrorWordFragment newInstance() {
        return new ErrorWordFragment();
    }


    @Override
    public void showWordPractise(List<WordPractiseEntity> entities) {
        // Makes the count label and review bar visible again after setPractiseMode hid them; sort
        // type and paraphrase flag come from preferences here but from the event in
        // showPractiseResult.
        tvWordCount.setVisibility(View.VISIBLE);
        llReview.setVisibility(View.VISIBLE);
        errorWordAdapter.setShowParaphrase(preferenceHelper.isShowParaphrase());
        errorWordAdapter.setData(entities, preferenceHelper.getWordSortType());
        tvWordCount.setText(String.format(Locale.CHINA, "共%d个单词", entities.size()));
        errorWordAdapter.notifyDataSetChanged();
        lRecyclerAdapter.notifyDataSetChanged();
    }

    @Override
    public void injectComponent() {
        fragmentComponent.inject(this);
    }

    @Override
    public void initView() {
        errorWordPresenter.attachView(this);

        loadMoreHelper = new StatusViewController(hostActivity, llContent, lRecyclerView);
        loadMoreHelper.setEmptyIcon(getResources().getDrawable(R.drawable.icon_error_word_empty));
        loadMoreHelper.setEmptyMessage("暂无错词");
        loadMoreHelper.setEmptyClickListener(v -> {

        });
        loadMoreHelper.setErrorIcon(getResources().getDrawable(R.drawable.icon_net_error_empty));
        loadMoreHelper.setErrorMessage("网络异常，请稍后重试");
        // Tapping the error state calls loadList again, the same request initView makes at its
        // end.
        loadMoreHelper.setErrorClickListener(v -> {
            errorWordPresenter.loadList();
        });
        lRecyclerView.setLayoutManager(new LinearLayoutManager(hostActivity));
        errorWordAdapter = new ErrorWordAdapter(hostActivity);
        lRecyclerAdapter = new LRecyclerViewAdapter(errorWordAdapter);
        // Row taps go through the wrapping adapter to onItemClick below, unlike
        // CollectWordFragment, which listens on the inner adapter.
        lRecyclerAdapter.setOnItemClickListener(this);
        itemDecoration = new StickyHeaderDecoration(errorWordAdapter);
        lRecyclerView.setAdapter(lRecyclerAdapter);
        lRecyclerView.addItemDecoration(itemDecoration, 0);
        lRecyclerView.setPullRefreshEnabled(false);
        lRecyclerView.setLoadMoreEnabled(false);
        // Called last, so both adapters and the decoration exist by the time showWordPractise
        // writes into them.
        errorWordPresenter.loadList();
    }


    @Override
    public void showPractiseEnd() {
        // Reloads through the presenter instead of editing the adapter directly.
        errorWordPresenter.loadList();
    }

    @Override
    public void showPractiseResult(CategoryItem categoryItem) {
        // Same refresh as in CollectWordFragment: new sort mode and paraphrase flag, a cleared
        // header cache, then both adapters notified.
        errorWordAdapter.setSortMode(categoryItem.sortMode);
        errorWordAdapter.setShowParaphrase(categoryItem.showParaphrase);
        itemDecoration.clearCache();
        errorWordAdapter.notifyDataSetChanged();
        lRecyclerAdapter.notifyDataSetChanged();
    }

    @Override
    public void setPractiseMode(boolean isPractise) {
        // Both the count label and the review bar are hidden in either mode; only the base-class
        // call that follows differs.
        tvWordCount.setVisibility(View.GONE);
        llReview.setVisibility(View.GONE);
        if (isPractise) {
            stopRefreshing();
        } else {
            stopLoadingMore();
        }
    }

    private void startReview() {
        // Both values are reread from preferences on every call, so a count picked in the dialog
        // takes effect only because confirm saves it before calling here.
        reviewCount = preferenceHelper.getWordReviewCount();
        reviewMode = preferenceHelper.getWordReviewOrder();
        ArrayList<WordPractiseEntity> practiseEntities = new ArrayList<>();
        int size = errorWordAdapter.getItemCount();
        // With no items, the method returns and nothing is started.
        if (size == 0) {
            return;
        }
        // Order 1 takes the first reviewCount items in the adapter's current order: with 25 items
        // and a count of 20, subList(0, 20) gives items 0 to 19, while with 8 items all 8 are
        // taken.
        if (reviewMode == 1) {
            if (size < reviewCount) {
                practiseEntities.addAll(errorWordAdapter.getItems());
            } else {
                practiseEntities.addAll(errorWordAdapter.getItems().subList(0, reviewCount));
            }
        } else {
            // Any other order draws indexes from 0 to size - 1, asking for no more than size of
            // them: with 8 items and a count of 10 it requests 8. A null result ends the method
            // without opening practice.
            int[] randomIndexes = RandomUtil.randomSample(
                    0, size - 1, size >= reviewCount ? reviewCount : size);
            if (randomIndexes == null) {
                return;
            }
            for (int randomIndex : randomIndexes) {
                practiseEntities.add(errorWordAdapter.getItem(randomIndex));
            }
        }
        WordPractiseActivity.startErrorPractise(hostActivity, practiseEntities);
    }

    /**
     * Written by startReview from preferences and by the dialog's option clicks; reviewMode is
     * read only in startReview.
     */
    private int reviewCount;
    private int reviewMode;

    @OnClick(R.id.tvWordReview)
    public void click(View v) {
        if (v.getId() == R.id.tvWordReview) {
            // The dialog appears only until its confirm button has been pressed once, since
            // confirm sets the shown flag; later taps go straight to startReview.
            if (preferenceHelper.isWordReviewDialogShown()) {
                startReview();
            } else {
                showReviewCountDialog();
            }
        }
    }

    private void showReviewCountDialog() {
        // The dialog and its views are built once; later calls only refresh the highlight and show
        // it again.
        if (reviewCountDialog == null) {
            reviewCountDialog = new Dialog(hostActivity, R.style.dialog_default_style);
            LayoutInflater inflater = LayoutInflater.from(hostActivity);
            View view = inflater.inflate(R.layout.dialog_word_review_count_card, null);
            // Fixed at 315 by 434 dp, converted to pixels for the layout params.
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ScreenUtil.dp2px(315.0F), ScreenUtil.dp2px(434.0F));
            reviewCountDialog.setContentView(view, params);
            count10View = view.findViewById(R.id.llCount10);
            count20View = view.findViewById(R.id.llCount20);
            count30View = view.findViewById(R.id.llCount30);
            TextView confirmView = view.findViewById(R.id.tvConfirm);

            // Each option outlines itself, resets the other two to the plain background and sets
            // reviewCount; nothing is saved until confirm.
            count10View.setOnClickListener(v -> {
                count10View.setBackgroundResource(R.drawable.round_stroke_2cbaff_bg_ffffff_r5);
                count20View.setBackgroundResource(R.drawable.round_fill_ffffff_r5);
                count30View.setBackgroundResource(R.drawable.round_fill_ffffff_r5);
                reviewCount = 10;
            });

            count20View.setOnClickListener(v -> {
                count20View.setBackgroundResource(R.drawable.round_stroke_2cbaff_bg_ffffff_r5);
                count10View.setBackgroundResource(R.drawable.round_fill_ffffff_r5);
                count30View.setBackgroundResource(R.drawable.round_fill_ffffff_r5);
                reviewCount = 20;
            });

            count30View.setOnClickListener(v -> {
                count30View.setBackgroundResource(R.drawable.round_stroke_2cbaff_bg_ffffff_r5);
                count10View.setBackgroundResource(R.drawable.round_fill_ffffff_r5);
                count20View.setBackgroundResource(R.drawable.round_fill_ffffff_r5);
                reviewCount = 30;
            });
            confirmView.setOnClickListener(v -> {
                // Saves the count and the shown flag before dismissing, so startReview, which
                // rereads preferences, uses the selected count.
                preferenceHelper.setWordReviewCount(reviewCount);
                preferenceHelper.setWordReviewDialogShown();
                reviewCountDialog.dismiss();
                startReview();
            });
        }

        // The highlight is restored from the saved count on each show, dropping any unconfirmed
        // choice; a saved value other than 10, 20 or 30 leaves the backgrounds as they were.
        reviewCount = preferenceHelper.getWordReviewCount();
        if (reviewCount == 10) {
            count10View.setBackgroundResource(R.drawable.round_stroke_2cbaff_bg_ffffff_r5);
            count20View.setBackgroundResource(R.drawable.round_fill_ffffff_r5);
            count30View.setBackgroundResource(R.drawable.round_fill_ffffff_r5);
        } else if (reviewCount == 20) {
            count20View.setBackgroundResource(R.drawable.round_stroke_2cbaff_bg_ffffff_r5);
            count10View.setBackgroundResource(R.drawable.round_fill_ffffff_r5);
            count30View.setBackgroundResource(R.drawable.round_fill_ffffff_r5);
        } else if (reviewCount == 30) {
            count30View.setBackgroundResource(R.drawable.round_stroke_2cbaff_bg_ffffff_r5);
            count10View.setBackgroundResource(R.drawable.round_fill_ffffff_r5);
            count20View.setBackgroundResource(R.drawable.round_fill_ffffff_r5);
        }

        reviewCountDialog.show();
    }

    @Override
    public void onDestroy() {
        errorWordPresenter.detachView();
        super.onDestroy();
    }

    @Override
    public void onItemClick(View view, int position) {
        // Opens the dictionary with the whole adapter list and the position reported by the
        // wrapping adapter's click.
        EWDictionaryActivity.start(
                hostActivity,
                errorWordAdapter.getItems(),
                position);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_word_book_error;
    }

}
