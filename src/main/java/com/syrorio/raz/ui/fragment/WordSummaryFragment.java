/*
 * Lists a given set of word cards in an LRecyclerView and, on tap, hands the card to the host
 * WordSummaryActivity. The words and a label arrive in the arguments. initView wires a
 * StatusViewController for the empty state, wraps WordSummaryAdapter in an LRecyclerViewAdapter
 * and turns off pull-to-refresh and load-more, so the list shows only the words passed in.
 */
package com.syrorio.raz.ui.fragment;

import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.syrorio.raz.R;
import com.syrorio.raz.customview.LRecyclerView.listener.ItemClickListener;
import com.syrorio.raz.customview.StatusViewController;
import com.syrorio.raz.customview.recyclerview.adapter.LRecyclerViewAdapter;
import com.syrorio.raz.adapter.WordSummaryAdapter;
import com.syrorio.raz.ui.activity.WordSummaryActivity;

import java.util.ArrayList;
import java.util.List;

import raz.syrorio.razcommonlib.entity.WordCardEntity;

public class WordSummaryFragment extends BaseLRecycleViewFragment implements ItemClickListener {
    @BindView(R.id.llContent)
    LinearLayout llContent;

    private WordSummaryAdapter wordAdapter;

    public static WordSummaryFragment newInstance(List<WordCardEntity> words, String label) {
        WordSummaryFragment fragment = new WordSummaryFragment();
        Bundle bundle = new Bundle();
        // The raw cast needs words to be an actual ArrayList of Parcelable items; any other List
        // type throws ClassCastException here.
        bundle.putParcelableArrayList("words", (ArrayList) words);
        bundle.putString("title", label);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void injectComponent() {
        fragmentComponent.inject(this);
    }

    @Override
    public void initView() {
        List<WordCardEntity> words = getArguments().getParcelableArrayList("words");
        String title = getArguments().getString("title");
        // These are assigned to inherited fields shared with BaseLRecycleViewFragment.
        loadMoreHelper = new StatusViewController(activity, llContent, lRecyclerView);
        loadMoreHelper.setEmptyIcon(getResources().getDrawable(R.drawable.icon_error_word_empty));
        // The label is formatted into the empty-state message shown by the controller.
        loadMoreHelper.setEmptyMessage(String.format("没有%s", title));
        lRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        wordAdapter = new WordSummaryAdapter(activity, words);
        lRecyclerAdapter = new LRecyclerViewAdapter(wordAdapter);
        lRecyclerView.setAdapter(lRecyclerAdapter);
        lRecyclerAdapter.setOnItemClickListener(this);
        lRecyclerView.setPullRefreshEnabled(false);
        lRecyclerView.setLoadMoreEnabled(false);
        // stopLoadingMore is called only when the word list is empty; a non-empty list skips it.
        if (words.size() == 0) {
            stopLoadingMore();
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        WordCardEntity item = wordAdapter.getItem(position);
        ((WordSummaryActivity) getActivity()).showCover(item);
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_word_summary;
    }
}
