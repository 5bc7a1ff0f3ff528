/*
 * Shows the saved words from the local store as a list with sticky headers, which can be sorted by
 * character or by time and where each word can be deleted or opened. initData loads the words,
 * builds the adapter and decoration, and then applies the character sort. Each later change,
 * whether a sort switch, a delete or a reload from showWordEmpty, clears the header cache and
 * notifies both the adapter and its wrapper, and the empty view is shown once the list has no
 * items left.
 */
package com.syrorio.raz.ui.activity;

import android.content.Context;
import android.content.Intent;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.View;

import butterknife.OnClick;

import com.syrorio.raz.R;
import com.syrorio.raz.customview.StatusViewController;
import com.syrorio.raz.customview.StickyHeaderDecoration;
import com.syrorio.raz.customview.recyclerview.adapter.LRecyclerViewAdapter;
import com.syrorio.raz.data.LocalStore;
import com.syrorio.raz.adapter.FavoriteWordAdapter;
import com.syrorio.raz.presenter.WordTransPresenter2;
import com.syrorio.raz.view.WordResultView;

import java.util.List;

import javax.inject.Inject;

import raz.syrorio.razcommonlib.db.WordTransEntity;

public class FavoriteWordsActivity extends BaseTitleRecycleActivity implements WordResultView {
    @Inject
    LocalStore wordDataManager;

    @Inject
    WordTransPresenter2 wordRemovalPresenter;

    /**
     * Loaded once in initData and passed to the adapter; after that, changes go through
     * adapter.getItems().
     */
    List<WordTransEntity> words;

    @Override
    public int getLayoutResId() {
        return R.layout.act_common_title_recyclerview;
    }

    /**
     * Reloads every saved word from the store into the adapter and then redraws the list, or shows
     * the empty state.
     */
    @Override
    public void showWordEmpty() {
        adapter.setItems(wordDataManager.getAllWordTrans());
        resetSystemUi();
    }

    @Override
    public void showWordResult(WordTransEntity wordTrans, boolean isCloud, String fromMethod) {
    }

    FavoriteWordAdapter adapter;
    StickyHeaderDecoration itemDecoration;

    /**
     * Starts as false while the list is in character order; the first tap sets it to true and
     * switches to time order, so true means time order is shown.
     */
    private boolean isCharSort;

    /**
     * With one or more items it re-sorts, drops the cached headers and redraws; with zero items it
     * shows the empty state instead.
     */
    private void resetSystemUi() {
        if (adapter.getItems().size() > 0) {
            adapter.refresh();
            itemDecoration.clearCache();
            adapter.notifyDataSetChanged();
            emptyView.notifyDataSetChanged();
        } else {
            showEmpty();
        }
    }

    private void setupAdapter() {
        lRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The list is handed to the adapter along with the constant 2, the same value sortByChar
        // passes to setSortMode.
        adapter = new FavoriteWordAdapter(context, words, 2);
        adapter.setOnWordActionListener(new FavoriteWordAdapter.OnWordActionListener() {
            @Override
            public void onItemClick(WordTransEntity word, int index) {
                // Opens the dictionary on the adapter's current list at the tapped index, so the
                // index has to match that list.
                DictionaryActivity.start(context, adapter.getItems(), index,
                        true, null);
            }

            @Override
            public void onDelete(WordTransEntity word) {
                // The presenter is called first, then the word is removed from the shown list and
                // from the store by its word_name, and only then is the list redrawn.
                wordRemovalPresenter.translateWord(word);
                adapter.getItems().remove(word);
                wordDataManager.deleteWordTrans(word.word_name);
                showToast("已移出单词本");
                resetSystemUi();
            }
        });
        emptyView = new LRecyclerViewAdapter(adapter);
        itemDecoration = new StickyHeaderDecoration(adapter);
        lRecyclerView.setAdapter(emptyView);
        // Added at position 0 so the sticky headers come before any other item decoration.
        lRecyclerView.addItemDecoration(itemDecoration, 0);

        // All words come from local storage at once, so paging and pull-to-refresh are turned off.
        lRecyclerView.setLoadMoreEnabled(false);
        lRecyclerView.setPullRefreshEnabled(false);

        if (words.size() == 0) {
            showEmpty();
        }
    }

    private void sortByTime() {
        // The header cache is cleared because the grouping changes when the sort mode changes, and
        // old headers would otherwise stay on screen.
        adapter.setSortMode(1);
        itemDecoration.clearCache();
        tvTitleRight.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_time_sort, 0, 0, 0);
        adapter.notifyDataSetChanged();
        emptyView.notifyDataSetChanged();
    }

    private void sortByChar() {
        adapter.setSortMode(2);
        itemDecoration.clearCache();
        tvTitleRight.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_char_sort, 0, 0, 0);
        adapter.notifyDataSetChanged();
        emptyView.notifyDataSetChanged();
    }

    @Override
    public void initViews() {
        activityComponent.inject(this);
    }

    @Override
    protected void initData() {
        wordRemovalPresenter.attachView(this);
        tvTitleTitle.setText("单词本");
        tvTitleRight.setVisibility(View.VISIBLE);

        // Words must be loaded before setupAdapter, which reads words.size(), and setupAdapter
        // must run before sortByChar, which uses the adapter and the decoration it creates.
        words = wordDataManager.getAllWordTrans();
        listHelper = new StatusViewController(context, llRecycleViewContent, lRecyclerView);
        listHelper.setEmptyMessage("暂无单词");
        setupAdapter();
        sortByChar();
    }

    @OnClick(R.id.tvTitleRight)
    public void click(View view) {
        switch (view.getId()) {
            case R.id.tvTitleRight:
                isCharSort = !isCharSort;
                if (isCharSort) {
                    sortByTime();
                } else {
                    sortByChar();
                }
                break;
        }
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, FavoriteWordsActivity.class));
    }
}
