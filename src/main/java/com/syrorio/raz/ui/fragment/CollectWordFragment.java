/*
 * Lists the words saved in the local store in a sticky-header list and keeps the word-count label
 * in step with it. initView attaches the presenter, reads every saved word from LocalStore in one
 * synchronous call, and fills a CollectWordAdapter wrapped in an LRecyclerViewAdapter, so each
 * change notifies both adapters. hidePlayer rereads the store, and showPlayer reapplies the sort
 * mode and paraphrase display carried by an event. A delete click removes the word from both the
 * store and the in-memory list. An empty list hides the count label and calls stopLoadingMore.
 */
package com.syrorio.raz.ui.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.syrorio.raz.R;
import com.syrorio.raz.adapter.CollectWordAdapter;
import com.syrorio.raz.customview.StatusViewController;
import com.syrorio.raz.customview.StickyHeaderDecoration;
import com.syrorio.raz.customview.recyclerview.adapter.LRecyclerViewAdapter;
import com.syrorio.raz.data.LocalStore;
import com.syrorio.raz.presenter.WordTransPresenter;
import com.syrorio.raz.ui.activity.DictionaryActivity;
import com.syrorio.raz.util.UserPrefs;
import com.syrorio.raz.util.event.CategoryItem;
import com.syrorio.raz.view.AudioPlayerView;

import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import raz.syrorio.razcommonlib.db.WordTransEntity;

public class CollectWordFragment extends BaseLRecycleViewFragment implements AudioPlayerView {


    @BindView(R.id.llContent)
    LinearLayout llContent;
    @BindView(R.id.tvWordCount)
    TextView tvWordCount;

    /**
     * Attached in initView with this fragment as its view, and detached in onDestroy.
     */
    @Inject
    WordTransPresenter collectPresenter;

    @Inject
    LocalStore wordRepository;
    @Inject
    UserPrefs preferenceHelper;

    private CollectWordAdapter wordBookAdapter;

    /**
     * Its cache is cleared in hidePlayer and showPlayer before notifying, whenever the data or the
     * sort mode changes.
     */
    private StickyHeaderDecoration itemDecoration;

    public static CollectWordFragment newInstance() {
        return new CollectWordFragment();
    }


    @Override
    public void injectComponent() {
        fragmentComponent.inject(this);
    }

    @Override
    public void initView() {
        collectPresenter.attachView(this);

        loadMoreHelper = new StatusViewController(hostActivity, llContent, lRecyclerView);
        loadMoreHelper.setEmptyMessage("暂无收藏");
        // Read before the adapter exists; the list is handed to setWords below together with the
        // saved sort type.
        List<WordTransEntity> words = wordRepository.getAllWordTrans();

        lRecyclerView.setLayoutManager(new LinearLayoutManager(hostActivity));
        wordBookAdapter = new CollectWordAdapter(hostActivity);
        lRecyclerAdapter = new LRecyclerViewAdapter(wordBookAdapter);

        itemDecoration = new StickyHeaderDecoration(wordBookAdapter);
        lRecyclerView.setAdapter(lRecyclerAdapter);
        lRecyclerView.addItemDecoration(itemDecoration, 0);
        // Pull-to-refresh and load-more are both off; the full list comes from the store in the
        // single call above.
        lRecyclerView.setPullRefreshEnabled(false);
        lRecyclerView.setLoadMoreEnabled(false);
        wordBookAdapter.setOnItemClickListener(new CollectWordAdapter.OnWordClickListener() {
            @Override
            public void onWordClick(int position, WordTransEntity wordTransEntity) {
                // The dictionary screen receives the adapter's whole list and the tapped position
                // to open at.
                DictionaryActivity.start(
                        hostActivity,
                        wordBookAdapter.getItems(),
                        position);
            }

            @Override
            public void onDeleteClick(WordTransEntity wordTransEntity) {
                collectPresenter.translateWord(wordTransEntity);
                // Removes the word from the store by word_name, then drops the same entity from
                // the adapter's list, so the store and the screen match without a reload.
                wordRepository.deleteWordTrans(wordTransEntity.word_name);
                wordBookAdapter.getItems().remove(wordTransEntity);
                wordBookAdapter.notifyDataSetChanged();
                lRecyclerAdapter.notifyDataSetChanged();
                showToast("已移除单词");
                // Counted after the removal: with three words shown, deleting one sets the label
                // to 2.
                int count = wordBookAdapter.getItems().size();
                tvWordCount.setText(String.format(Locale.CHINA, "共%d个单词", count));
                // When the last word goes, the label is hidden and stopLoadingMore is called, the
                // same path initView takes for an empty store.
                if (count == 0) {
                    tvWordCount.setVisibility(View.GONE);
                    stopLoadingMore();
                }
            }
        });
        wordBookAdapter.setShowText(preferenceHelper.isShowParaphrase());
        wordBookAdapter.setWords(words, preferenceHelper.getWordSortType());
        // Only a non-empty list sets the label and notifies the adapters; an empty store hides the
        // label instead.
        if (words.size() > 0) {
            tvWordCount.setText(String.format(Locale.CHINA, "共%d个单词", words.size()));
            wordBookAdapter.notifyDataSetChanged();
            lRecyclerAdapter.notifyDataSetChanged();
        } else {
            tvWordCount.setVisibility(View.GONE);
            stopLoadingMore();
        }
    }

    @Override
    public void hidePlayer() {
        // Rereads the store rather than reusing the adapter's list; the label text is set even for
        // zero, though it is then hidden.
        List<WordTransEntity> trans = wordRepository.getAllWordTrans();
        tvWordCount.setText(String.format(Locale.CHINA, "共%d个单词", trans.size()));
        if (trans.size() > 0) {
            wordBookAdapter.setWords(trans, preferenceHelper.getWordSortType());
            itemDecoration.clearCache();
            wordBookAdapter.notifyDataSetChanged();
            lRecyclerAdapter.notifyDataSetChanged();
        } else {
            tvWordCount.setVisibility(View.GONE);
            stopLoadingMore();
        }
    }

    @Override
    public void onDestroy() {
        // Detached before super.onDestroy, undoing the attachView made in initView.
        collectPresenter.detachView();
        super.onDestroy();
    }

    @Override
    public void showPlayer(CategoryItem categoryItem) {
        // Sort mode and paraphrase flag come from the event rather than from preferences, and the
        // decoration cache is cleared so headers are not drawn from the previous order.
        wordBookAdapter.setSortMode(categoryItem.sortMode);
        wordBookAdapter.setShowText(categoryItem.showParaphrase);
        itemDecoration.clearCache();
        wordBookAdapter.notifyDataSetChanged();
        lRecyclerAdapter.notifyDataSetChanged();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_word_book_collect;
    }


}
