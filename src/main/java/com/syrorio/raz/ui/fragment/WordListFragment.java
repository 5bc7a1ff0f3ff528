/*
 * Lists the words of one book page by page and lets the user add or remove each word from a local
 * word book. newInstance stores the book id and tab type. initView reads them, builds the status
 * view, adapter and divider, and requests page 1 from the injected presenter. The presenter
 * answers through showWordList, which replaces the items on page 1, appends on later pages, then
 * advances the inherited page counter. Favourite toggles go to both the presenter and the
 * LocalStore, and tapping a word opens the dictionary screen on the current list.
 */
package com.syrorio.raz.ui.fragment;

import android.graphics.Color;
import android.graphics.drawable.PaintDrawable;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import com.syrorio.raz.R;
import com.syrorio.raz.adapter.BaseRecyclerAdapter;
import com.syrorio.raz.adapter.WordAdapter;
import com.syrorio.raz.customview.LRecyclerView.listener.OnLoadMoreListener;
import com.syrorio.raz.customview.LRecyclerView.listener.OnRefreshListener;
import com.syrorio.raz.customview.StatusViewController;
import com.syrorio.raz.customview.recyclerview.adapter.LRecyclerViewAdapter;
import com.syrorio.raz.customview.recyclerview.DividerItemDecoration;
import com.syrorio.raz.data.LocalStore;
import com.syrorio.raz.presenter.WordListPresenter;
import com.syrorio.raz.ui.activity.DictionaryActivity;
import com.syrorio.raz.util.DisplayUtils;
import com.syrorio.raz.view.WordListView;

import java.util.List;

import javax.inject.Inject;

import raz.syrorio.razcommonlib.db.WordTransEntity;

public class WordListFragment
        extends BaseLRecycleViewFragment
        implements WordListView,
        OnRefreshListener,
        OnLoadMoreListener,
        BaseRecyclerAdapter.OnItemClickListener {
    /**
     * Tab codes stored under "type"; onItemClick maps each one to a title in book_word_tab_title.
     */
    public static final int TAB_WORDS = 0;
    public static final int TAB_SENTENCES = 1;
    @Inject
    WordListPresenter wordRepository;
    @Inject
    LocalStore userInfo;
    private WordAdapter wordAdapter;
    private int bookId;
    /**
     * Package-visible; holds the tab code read from the arguments, TAB_WORDS when none was given.
     */
    int wordType;


    public static WordListFragment newInstance(int wordType, int bookId) {
        WordListFragment fragment = new WordListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("bid", bookId);
        bundle.putInt("type", wordType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.frag_book;
    }


    /**
     * Sends whatever page is current, so callers set page to 1 first when they want a fresh list.
     * With showError true, the error view is shown before the request.
     */
    private void loadWords(boolean showError) {
        if (showError) {
            showErrorView();
        }
        wordRepository.loadWords(wordType, bookId, page);
    }

    @Override
    public void injectComponent() {
        fragmentComponent.inject(this);
    }

    @Override
    public void initView() {
        wordRepository.attachView(this);
        // A missing "bid" argument yields -1, which makes initView stop after attaching the
        // presenter: no views are configured and nothing is loaded.
        bookId = getArguments().getInt("bid", -1);

        wordType = getArguments().getInt("type", TAB_WORDS);

        if (bookId == -1) {
            return;
        }
        loadMoreHelper = new StatusViewController(hostActivity, rlRecycleViewContent, lRecyclerView);
        loadMoreHelper.setEmptyMessage("还没有单词哦～");
        loadMoreHelper.setErrorClickListener((View v) -> {
            page = 1;
            loadWords(true);
        });
        loadMoreHelper.setEmptyClickListener((View v) -> {
            page = 1;
            loadWords(true);
        });
        lRecyclerView.setLayoutManager(new LinearLayoutManager(hostActivity));
        wordAdapter = new WordAdapter(hostActivity, userInfo);
        wordAdapter.setOnItemClickListener(this);
        // A second listener, of a different type, handles the favourite toggle. A true isFav calls
        // verifyCode on the presenter, saves the entry in LocalStore and shows an added toast.
        // False calls sendCode, deletes the entry by word name and shows a removed toast. The
        // local change happens here, not in showWordSaveResult or showWordDeleteResult.
        wordAdapter.setOnItemClickListener((View view, boolean isFav, WordTransEntity wordTrans) -> {
            if (isFav) {
                wordRepository.verifyCode(wordTrans.word_name);
                userInfo.saveWordTrans(wordTrans);
                showToast("已加入单词本");
            } else {
                wordRepository.sendCode(wordTrans.word_name);
                userInfo.deleteWordTrans(wordTrans.word_name);
                showToast("已移出单词本");
            }
        });
        lRecyclerAdapter = new LRecyclerViewAdapter(wordAdapter);
        // Transparent spacer drawable whose intrinsic height is set to 5dp, converted with
        // DisplayUtils.dpToPx, and passed to the divider decoration.
        PaintDrawable pd = new PaintDrawable(Color.TRANSPARENT);
        pd.setIntrinsicWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        pd.setIntrinsicHeight(DisplayUtils.dpToPx(5.0F));
        lRecyclerView.addItemDecoration(new DividerItemDecoration(1, pd));
        lRecyclerView.setAdapter(lRecyclerAdapter);
        lRecyclerView.setLoadingMoreProgressStyle(22);
        lRecyclerView.setHasFixedSize(true);
        lRecyclerView.setOnRefreshListener(this);
        lRecyclerView.setOnLoadMoreListener(this);
        // page is reset before the first request because loadWords reads it.
        page = 1;
        loadWords(true);
    }

    @Override
    public void showWordSaveResult(boolean is_success, String msg) {

    }

    @Override
    public void showWordDeleteResult(boolean is_success, String msg) {

    }

    /**
     * Only notifies both adapters; the item list itself is left as it is.
     */
    @Override
    public void clearWords() {
        wordAdapter.notifyDataSetChanged();
        lRecyclerAdapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadMore() {
        loadWords(false);
    }

    /**
     * Trace: the first load has page 1, so the items are replaced and page becomes 2. The next
     * onLoadMore requests page 2, the result is appended and page becomes 3.
     */
    @Override
    public void showWordList(List<WordTransEntity> wordItems) {
        if (page == 1) {
            wordAdapter.setItems(wordItems);
        } else {
            wordAdapter.appendItems(wordItems);
        }
        lRecyclerAdapter.notifyDataSetChanged();
        page++;
    }

    /**
     * Releases the content view and detaches the presenter before the base class tears the view
     * down.
     */
    @Override
    public void onDestroyView() {
        releaseView(rlRecycleViewContent);
        wordRepository.detachView();
        super.onDestroyView();
    }

    @Override
    public void onRefresh() {
        page = 1;
        loadWords(false);
    }

    /**
     * The words tab uses the second title in book_word_tab_title and the sentences tab the first;
     * any other wordType leaves the tag empty. The full adapter list goes to DictionaryActivity
     * with the position minus one, so a click at position 1 opens item 0.
     */
    @Override
    public void onItemClick(View view, int position) {
        String tag = "";
        switch (wordType) {
            case TAB_WORDS:
                tag = getResources().getStringArray(R.array.book_word_tab_title)[1];
                break;
            case TAB_SENTENCES:
                tag = getResources().getStringArray(R.array.book_word_tab_title)[0];
                break;
        }
        DictionaryActivity.start(hostActivity, wordAdapter.getItems(), position - 1, false, tag);
    }

}
