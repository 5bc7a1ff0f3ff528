/*
 * Drives a book search screen in two modes, chosen by the "fromPage" extra. With
 * "MyBooksActivity", results come through showSearchTasks into bookAdapter via
 * presenter11.loadBookPage; otherwise they come through showSearchResult or showSearchPage into
 * the BookAdapter held in presenter, filtered by level chips. A search starts from the keyboard
 * search key, a suggestion tap or a history tap. Each of these resets pageNo to 1, calls loadData
 * and pushes the keyword to the front of the saved history, while refresh and load-more reuse
 * loadData with pageNo reset or advanced. The view callbacks read pageNo to choose between
 * replacing and appending, so pageNo must be set before loadData runs. Typing requests suggestions
 * through presenter11, except when skipNextSearch marks a text change made by the code itself.
 */
package com.syrorio.raz.ui.activity;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.PaintDrawable;
import android.os.Build;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.syrorio.raz.R;
import com.syrorio.raz.customview.LRecyclerView.listener.OnLoadMoreListener;
import com.syrorio.raz.customview.LRecyclerView.listener.OnRefreshListener;
import com.syrorio.raz.customview.dialog.DialogFactory;
import com.syrorio.raz.customview.recyclerview.adapter.LRecyclerViewAdapter;
import com.syrorio.raz.customview.recyclerview.DividerItemDecoration;
import com.syrorio.raz.customview.StatusViewController;
import com.syrorio.raz.customview.FlexboxDividerDecoration;
import com.syrorio.raz.data.LocalStore;
import com.syrorio.raz.adapter.BookAdapter;
import com.syrorio.raz.adapter.SearchEditAdapter;
import com.syrorio.raz.adapter.SearchHistoryAdapter;
import com.syrorio.raz.adapter.SearchLevelAdapter;
import com.syrorio.raz.adapter.SubjectLearnAdapter2;
import com.syrorio.raz.adapter.BaseRecyclerAdapter;
import com.syrorio.raz.adapter.BaseViewHolder;
import com.syrorio.raz.presenter.SearchPresenter;
import com.syrorio.raz.view.SearchResultView;
import com.syrorio.raz.ui.bean.SubjectLearnItem;
import com.syrorio.raz.util.ScreenUtil;
import com.syrorio.raz.util.UserPrefs;
import com.syrorio.raz.util.DisplayUtils;
import com.syrorio.raz.util.FileUtils;
import com.syrorio.raz.util.EventTracker;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import raz.syrorio.razcommonlib.db.DownloadEntity;
import raz.syrorio.razcommonlib.entity.BookBean;
import raz.syrorio.razcommonlib.entity.BookDetailEntity;
import raz.syrorio.razcommonlib.entity.ScoreInfoEntity;
import raz.syrorio.razcommonlib.entity.SearchResult;
import raz.syrorio.razcommonlib.entity.TaskEntity;
import raz.syrorio.razcommonlib.entity.base.PageEntity;

import com.syrorio.raz.util.download.CacheManager;

/**
 * 搜索/类型搜索/搜索结果
 */
public class SearchActivity extends BaseTitleRecycleActivity implements SearchResultView, BaseRecyclerAdapter.OnItemClickListener,
        OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.rlRecycleViewContent)
    LinearLayout rlRecycleViewContent;
    @BindView(R.id.searchEdit)
    EditText searchEdit;
    @BindView(R.id.deleteImg)
    ImageView deleteImg;
    @BindView(R.id.edtingRv)
    RecyclerView edtingRv;
    @BindView(R.id.searchHistoryContainer)
    RecyclerView searchHistoryContainer;
    @BindView(R.id.rvResultLevels)
    RecyclerView rvResultLevels;
    @BindView(R.id.rlSearch)
    RelativeLayout rlSearch;
    @BindView(R.id.tvSearchTitle)
    TextView tvSearchTitle;

    @Inject
    SearchPresenter presenter11;
    @Inject
    UserPrefs cache;
    @Inject
    EventTracker storage;
    @Inject
    LocalStore downloadRepo;
    @Inject
    CacheManager bookRepo;

    private SearchHistoryAdapter historyAdapter;
    private SearchEditAdapter suggestAdapter;
    private SubjectLearnAdapter2 bookAdapter;
    private SearchLevelAdapter levelAdapter;

    /**
     * Empty until the first search or typing; loadData does nothing while it is empty.
     */
    private String keyword = "";
    private String fromPage;
    private String subject;
    /**
     * Newest first; replaced in initContent by the parsed saved history when one exists, and
     * written back to preferences by resetSystemUi.
     */
    private List<String> historyList = new ArrayList<>();
    /**
     * Level names chosen in the chip row; cleared for each new keyword so a new search starts
     * unfiltered, and sent to searchBooks as a comma-joined string.
     */
    private List<String> selectedLevels = new ArrayList<>();
    /**
     * One-based page of the current search; set to 1 for a new search or refresh, incremented by
     * onLoadMore, and tested against 1 by the show callbacks to replace rather than append.
     */
    private int pageNo;
    /**
     * Only passed to the SubjectLearnAdapter2 constructor.
     */
    private int defaultPage = 1;

    /**
     * resetSystemUi drops the last entry only when the list already holds this many and the
     * keyword is not already in it.
     */
    private final int maxHistorySize = 10;   //最大保留10条搜索历史纪录

    /**
     * Set just before the code itself calls setText on searchEdit, so the resulting onTextChanged
     * skips the suggestion request; the non-empty branch of that callback clears it again, so it
     * suppresses one change only.
     */
    private boolean skipNextSearch = false;

    public static void start(Context context) {
        context.startActivity(new Intent(context, SearchActivity.class));
    }

    /**
     * Passing "MyBooksActivity" selects the task-list mode and its own history key.
     */
    public static void start(Context context, String fromPage) {
        context.startActivity(new Intent(context, SearchActivity.class)
                .putExtra("fromPage", fromPage));
    }

    /**
     * Any subject other than "3" builds the list with item_search_layout and "1"; an absent or
     * empty subject becomes "3" in initContent.
     */
    public static void start(Context context, String fromPage, String subject) {
        context.startActivity(new Intent(context, SearchActivity.class)
                .putExtra("fromPage", fromPage)
                .putExtra("subject", subject));
    }

    /**
     * Runs on every layout pass of rlSearch and keeps searchEdit focused only while
     * isKeyboardVisible reports the keyboard shown.
     */
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            Rect rect = new Rect();
            searchEdit.getGlobalVisibleRect(rect);
            if (!isKeyboardVisible()) {
                searchEdit.clearFocus();
            } else {
                searchEdit.requestFocus();
            }
        }
    };


    /**
     * The click position is one ahead of the item index, so position 1 opens item 0. In list mode
     * the BookBean comes straight from the adapter; in my-books mode one is built from the
     * TaskEntity's book_detail and score_detail. Unlocked books open the Chinese detail screen for
     * subject "1" and the general one otherwise. Locked subject "3" books show the expired dialog,
     * and other locked books show the lock dialog.
     */
    private void openBook(int position) {
        BookBean book;
        if (presenter instanceof BookAdapter && !"MyBooksActivity".equals(fromPage)) {
            book = ((BookAdapter) presenter).getItem(position - 1);
        } else {
            TaskEntity item = (TaskEntity) ((SubjectLearnItem) bookAdapter.getItems().get(position - 1)).getData();
            book = new BookBean();
            BookDetailEntity bookDetail = item.book_detail;
            book.bid = bookDetail.bid;
            book.subject = item.score_detail.subject;
            book.orientation = bookDetail.orientation;
            book.is_locked = bookDetail.is_locked;
        }
        if (book == null) return;
        if (book.is_locked == 0) {
            if ("1".equals(book.subject)) {
                BookDetailChineseActivity.newIntentBuilder(context, book.bid, "bookstore").start();
            } else {
                BookDetailActivity.start(context, book.bid, "bookstore");
            }
        } else if ("3".equals(book.subject)) {
            DialogFactory.showExpiredDialog(context);
        } else {
            DialogFactory.showLockDialog(context);
        }
    }


    /**
     * Moves keyword to the front of the history and saves it. For example, [a, b, c] with keyword
     * b becomes [b, a, c], and a new keyword x on a full list of 10 first drops the last entry, so
     * the size stays 10. The JSON goes to the my-books key or the general key depending on
     * fromPage.
     */
    private void resetSystemUi() {
        if (historyList.contains(keyword)) {
            int index = historyList.indexOf(keyword);
            historyList.remove(index);
        } else if (historyList.size() == maxHistorySize) {
            historyList.remove(historyList.size() - 1);
        }

        historyList.add(0, keyword);
        String history = JSON.toJSONString(historyList);
        if ("MyBooksActivity".equals(fromPage)) {
            cache.setMyBooksLearnSearch(history);
        } else {
            cache.setSearchHistory(history);
        }
        historyAdapter.setItems(historyList);
    }

    private void setupSearchListeners() {
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the box hides results, suggestions and the delete icon, and shows the
                // history chips again.
                if (TextUtils.isEmpty(searchEdit.getText().toString())) {
                    deleteImg.setVisibility(View.GONE);
                    lRecyclerView.setVisibility(View.GONE);
                    llRecycleViewContent.setVisibility(View.GONE);
                    edtingRv.setVisibility(View.GONE);
                    searchHistoryContainer.setVisibility(View.VISIBLE);
                } else {
                    keyword = searchEdit.getText().toString().trim();
                    deleteImg.setVisibility(View.VISIBLE);
                    // Suggestions are only requested for subject "3" outside my-books mode; every
                    // other case lands in the else branch, which also consumes skipNextSearch.
                    if ("3".equals(subject) && !"MyBooksActivity".equals(fromPage)&& !skipNextSearch) {
                        presenter11.searchSuggestions(keyword, subject);
                    } else {
                        skipNextSearch = false;
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });


        // Back only drops focus; returning false lets the key continue to its normal handling.
        searchEdit.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                searchEdit.clearFocus();
            }
            return false;
        });
        searchEdit.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Blank or whitespace-only input is ignored. A real search clears the level
                // filter, restarts at page 1, hides suggestions and records the keyword in
                // history.
                if (!TextUtils.isEmpty(searchEdit.getText().toString().trim())) {
                    selectedLevels.clear();
                    keyword = searchEdit.getText().toString();
                    pageNo = 1;
                    loadData(true);
                    edtingRv.setVisibility(View.GONE);
                    resetSystemUi();
                } else return false;
            }
            return false;
        });

        // The keyboard opens as soon as the listeners are in place.
        toggleKeyboard(searchEdit, true);
    }

    private void setupSuggestList() {
        suggestAdapter = new SearchEditAdapter(context);
        edtingRv.setAdapter(suggestAdapter);
        // skipNextSearch is set before setText, so filling the box does not fetch suggestions
        // again over the results.
        suggestAdapter.setOnItemClickListener((view, position) -> {
            keyword = suggestAdapter.getItem(position);
            skipNextSearch = true;
            searchEdit.setText(suggestAdapter.getItem(position));
            pageNo = 1;
            selectedLevels.clear();
            resetSystemUi();
            edtingRv.setVisibility(View.GONE);
            loadData(true);
        });
    }

    /**
     * Reads the extras, picks the adapter and history key for the mode, then wires the result
     * list, the history chips, the suggestion list and the level chips.
     */
    private void initContent() {
        presenter11.attachView(this);
        rlSearch.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        fromPage = getIntent().getStringExtra("fromPage");
        subject = getIntent().getStringExtra("subject");
        if (TextUtils.isEmpty(subject)) {
            subject = "3";
        }

        String history = cache.getSearchHistory();

        if ("3".equals(subject)) {
            // Subject "3" uses the item_en_search_layout row; any other subject uses
            // item_search_layout with "1".
            presenter = new BookAdapter(context, R.layout.item_en_search_layout, "3");
        } else {
            presenter = new BookAdapter(context, R.layout.item_search_layout, "1");
        }
        presenter.setOnItemClickListener(this);

        // In my-books mode the title gets 15dp top and left margins and history is read from its
        // own key. The list shows SubjectLearnAdapter2 rows separated by a 0.5dp gray divider.
        if ("MyBooksActivity".equals(fromPage)) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.topMargin = DisplayUtils.dpToPx(15.0f);
            layoutParams.leftMargin = DisplayUtils.dpToPx(15.0f);
            tvSearchTitle.setLayoutParams(layoutParams);

            history = cache.getMyBooksLearnSearch();
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            lRecyclerView.setLayoutManager(layoutManager);

            PaintDrawable drawable = new PaintDrawable(getResources().getColor(R.color.gray_white_eeeeee));
            drawable.setIntrinsicWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            drawable.setIntrinsicHeight(DisplayUtils.dpToPx(0.5f));
            lRecyclerView.addItemDecoration(new DividerItemDecoration(1, drawable).setDrawDividerBetweenItems(true));
            bookAdapter = new SubjectLearnAdapter2(this, cache, bookRepo,
                    defaultPage, downloadRepo, storage);
            emptyView = new LRecyclerViewAdapter(bookAdapter);

            // The position reaches openBook unchanged, where it is reduced by one.
            bookAdapter.setOnItemClickListener((view, position) -> openBook(position));

        } else {
            emptyView = new LRecyclerViewAdapter(presenter);
            lRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        }
        // Both the error state and the empty state retry the current keyword and page when tapped.
        listHelper = new StatusViewController(context, rlRecycleViewContent, lRecyclerView, -1);
        listHelper.setEmptyMessage("暂无读本");
        listHelper.setErrorClickListener(v -> {
            loadData(true);
        });
        listHelper.setEmptyClickListener(v -> {
            loadData(true);
        });
        lRecyclerView.setOnRefreshListener(this);
        lRecyclerView.setOnLoadMoreListener(this);
        // The list stays hidden until a show callback reveals it.
        lRecyclerView.setVisibility(View.GONE);
        llRecycleViewContent.setVisibility(View.GONE);
        lRecyclerView.setAdapter(emptyView);

        setupSearchListeners();

        searchHistoryContainer.setLayoutManager(new FlexboxLayoutManager(this));
        searchHistoryContainer.addItemDecoration(new FlexboxDividerDecoration(ScreenUtil.dp2px(12.0f), ScreenUtil.dp2px(15.0f)));

        // Without saved history, the empty list from the field is kept.
        if (!TextUtils.isEmpty(history)) {
            historyList = JSON.parseObject(history, new TypeReference<List<String>>() {
            });
        }
        historyAdapter = new SearchHistoryAdapter(this, historyList);
        historyAdapter.setOnItemClickListener((view, position) -> {
            skipNextSearch = true;
            selectedLevels.clear();
            // This local shadows the field, which is why this.keyword is assigned explicitly
            // below.
            String keyword = historyAdapter.getItem(position);
            searchEdit.setText(keyword);
            searchEdit.setSelection(keyword.length());
            this.keyword = keyword;
            pageNo = 1;
            loadData(true);
            // resetSystemUi moves the tapped entry to the front rather than duplicating it.
            resetSystemUi();
            historyAdapter.setItems(historyList);
        });
        searchHistoryContainer.setAdapter(historyAdapter);

        setupSuggestList();

        levelAdapter = new SearchLevelAdapter(context);
        rvResultLevels.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        rvResultLevels.setAdapter(levelAdapter);
        // Tapping a level chip toggles that level in selectedLevels and reruns the search from
        // page 1.
        levelAdapter.setOnItemClickListener((SearchLevelAdapter.OnLevelCheckedListener) (isChecked, position) -> {
            pageNo = 1;
            String item = (String) levelAdapter.getItems().get(position);
            if (selectedLevels.contains(item)) {
                selectedLevels.remove(item);
            } else {
                selectedLevels.add(item);
            }
            loadData(true);
        });
    }

    /**
     * fromUi is passed straight to presenter11: user actions pass true, while refresh and
     * load-more pass false. My-books mode sends only the keyword and page.
     */
    private void loadData(boolean fromUi) {
        if (TextUtils.isEmpty(keyword)) return;
        if ("MyBooksActivity".equals(fromPage)) {
            presenter11.loadBookPage(keyword, pageNo, fromUi);
        } else {
            if (pageNo == 1) {
                // A fresh first page re-enables load-more after an earlier search reached its end.
                lRecyclerView.setNoMore(false);
            }
            // The level list is sent as a bare comma-joined string: ["A","B"] serializes to
            // ["A","B"] and, with brackets and quotes removed, becomes A,B. An empty list becomes
            // an empty string.
            String levelArr = JSON.toJSONString(selectedLevels);
            levelArr = levelArr.replace("[", "").replace("]", "").replaceAll("\"", "");
            presenter11.searchBooks(keyword, levelArr, subject, pageNo, fromUi);
        }
    }

    /**
     * Reruns page 1 with the box's current text, untrimmed.
     */
    @Override
    public void showSearchEmpty() {
        keyword = searchEdit.getText().toString();
        pageNo = 1;
        loadData(true);
    }

    /**
     * The index is an adapter position in the wrapped list; the result is null when that row has
     * no bound holder.
     */
    public BaseViewHolder getViewHolderAt(int index) {
        return (BaseViewHolder) lRecyclerView.findViewHolderForAdapterPosition(index);
    }

    /**
     * Both bounds are inclusive. The cast relies on both modes installing a LinearLayoutManager.
     */
    public boolean isItemVisible(int index) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) lRecyclerView.getLayoutManager();
        int first = layoutManager.findFirstVisibleItemPosition();
        int last = layoutManager.findLastVisibleItemPosition();
        return index >= first && index <= last;
    }

    /**
     * Renders my-books results into bookAdapter. items and flags are built in the same order as
     * books, one entry per book, so index i of one matches index i of the other.
     */
    @Override
    public void showSearchTasks(List<TaskEntity> books) {
        edtingRv.setVisibility(View.GONE);
        rlRecycleViewContent.setVisibility(View.VISIBLE);
        lRecyclerView.setVisibility(View.VISIBLE);

        // For each unfinished download, records the first book on this page with that bid against
        // its index in this page's list.
        SparseIntArray positionMap = new SparseIntArray();
        List<DownloadEntity> downloads = downloadRepo.getUnfinishedDownloads();
        for (DownloadEntity entity : downloads) {
            for (TaskEntity book : books) {
                if (book.book_detail.bid == entity.bid) {
                    positionMap.put(book.book_detail.bid, books.indexOf(book));
                    break;
                }
            }
        }
        int size = books.size();
        List<SubjectLearnItem> items = new ArrayList<>();
        List<Boolean> flags = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            TaskEntity book = books.get(i);
            ScoreInfoEntity scoreDetail = book.score_detail;
            // voice_paths is comma-separated; for example "a.mp3,b.mp3" becomes two entries for
            // the audio check below.
            if (scoreDetail != null && scoreDetail.voice_paths != null) {
                String arr = scoreDetail.voice_paths;
                book.setArrMp3(arr.split(","));
            }
            String prefix = bookAdapter.getBookPrefix(book.book_detail);
            flags.add(FileUtils.isBookAudioReady(book.getArrMp3(), prefix, false));
            // A score_detail with status 1 marks the row as learned; a missing score_detail or any
            // other status marks it as learning.
            items.add(book.score_detail != null && book.score_detail.status == 1 ?
                    new SubjectLearnItem(SubjectLearnItem.SUBJECT_LEARNED, book) :
                    new SubjectLearnItem(SubjectLearnItem.SUBJECT_LEARNING, book));
        }
        // Page 1 replaces the adapter's items, flags and positions; later pages append to them.
        if (pageNo == 1) {
            bookAdapter.restorePositionMap(positionMap);
            bookAdapter.setDownloadFlags(flags);
            bookAdapter.setItems(items);
        } else {
            bookAdapter.copyPositionMap(positionMap);
            bookAdapter.addDownloadFlags(flags);
            bookAdapter.appendItems(items);
        }
        // The wrapper is notified because the list shows the wrapper, not bookAdapter directly.
        emptyView.notifyDataSetChanged();
    }


    @Override
    public void initViews() {
        activityComponent.inject(this);
    }

    @Override
    protected void initData() {
        presenter11.attachView(this);
        initContent();
    }

    @OnClick({R.id.tvCancel, R.id.deleteImg})
    void click(View view) {
        switch (view.getId()) {
            case R.id.tvCancel:
                finish();
                break;
            case R.id.deleteImg:
                // Emptying the text also triggers the watcher, which shows the history chips
                // again.
                searchEdit.setText("");
                presenter.clearItems();
                resetListState();
                lRecyclerView.setVisibility(View.GONE);
                llRecycleViewContent.setVisibility(View.GONE);
                edtingRv.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Only ACTION_DOWN checks the keyboard: a press outside the focused EditText hides it, and the
     * event still goes through normal dispatch.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isTouchOutsideEditText(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        // Events the window does not consume fall back to the activity's own onTouchEvent.
        return onTouchEvent(ev);
    }


    @Override
    public void onItemClick(View view, int position) {
        openBook(position);
    }

    @Override
    public void onLoadMore() {
        // The next page is requested; the callbacks append because pageNo is then above 1.
        pageNo += 1;
        loadData(false);
    }

    @Override
    public void onRefresh() {
        pageNo = 1;
        loadData(false);
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    protected void onDestroy() {
        // presenter11 is detached first, so no result reaches the view during teardown. The layout
        // listener is then removed through the method name matching the platform level.
        presenter11.detachView();
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN) {
            rlSearch.getViewTreeObserver().removeGlobalOnLayoutListener(layoutListener);
        } else {
            rlSearch.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        }
        super.onDestroy();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.act_search;
    }

    @Override
    public void showSearchSuggestions(List<String> suggestions) {
        // Suggestions take the place of the result list until a search runs.
        edtingRv.setVisibility(View.VISIBLE);
        lRecyclerView.setVisibility(View.GONE);
        rlRecycleViewContent.setVisibility(View.GONE);
        suggestAdapter.setItems(suggestions);
    }

    @Override
    public void showEmptyView() {
        super.showEmptyView();
        rlRecycleViewContent.setVisibility(View.VISIBLE);
        // The level chips are hidden along with the results.
        rvResultLevels.setVisibility(View.GONE);
        listHelper.showEmpty();
    }

    /** 窗口可见区域比根布局矮出四分之一以上时，认为软键盘正在显示 */
    private boolean isKeyboardVisible() {
        // For example, with a root height of 2000 px and a visible frame bottom of 1200, the gap
        // of 800 exceeds 500, so the keyboard counts as shown; with a bottom of 1800, the gap of
        // 200 does not.
        Rect frame = new Rect();
        View root = getWindow().getDecorView();
        root.getWindowVisibleDisplayFrame(frame);
        return root.getHeight() - frame.bottom > root.getHeight() / 4;
    }

    /** 清空结果后，列表回到第一页、可以继续加载更多 */
    private void resetListState() {
        pageNo = 1;
        // Load-more is re-enabled and the wrapper notified so the cleared rows disappear.
        lRecyclerView.setNoMore(false);
        emptyView.notifyDataSetChanged();
    }

    /**
     * Compares the event's coordinates with the EditText's bounds in window coordinates, and
     * points on the edge count as outside. A null or non-EditText focus never counts as outside.
     */
    public boolean isTouchOutsideEditText(View v, MotionEvent ev) {
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            return !(ev.getX() > left) || !(ev.getX() < right)
                    || !(ev.getY() > top) || !(ev.getY() < bottom);
        }
        return false;
    }

    @Override
    public void showSearchResult(SearchResult result, List<BookBean> books) {
        lRecyclerView.setVisibility(View.VISIBLE);
        llRecycleViewContent.setVisibility(View.VISIBLE);
        rvResultLevels.setVisibility(View.VISIBLE);
        edtingRv.setVisibility(View.GONE);

        // Page 1 replaces the list and scrolls to the top; later pages append.
        if (pageNo == 1) {
            presenter.setItems(books);
            lRecyclerView.scrollToPosition(0);
        } else {
            presenter.appendItems(books);
        }

        // Levels from the response replace the chip list only while no level is selected, so
        // filtering keeps every chip visible; setLevels then marks the selected ones.
        if (selectedLevels.size() == 0) {
            levelAdapter.setItems(result.level_name);
        }
        levelAdapter.setLevels(selectedLevels);
        emptyView.notifyDataSetChanged();
        toggleKeyboard(searchEdit, false);
    }

    @Override
    public void showSearchPage(PageEntity page) {
        rlRecycleViewContent.setVisibility(View.VISIBLE);
        lRecyclerView.setVisibility(View.VISIBLE);
        edtingRv.setVisibility(View.GONE);

        // Page 1 also re-enables load-more and toasts the total from page.total; later pages
        // append page.data.
        if (pageNo == 1) {
            lRecyclerView.setNoMore(false);
            showToast("共为您搜到" + page.total + "本");
            presenter.setItems(page.data);
        } else {
            presenter.appendItems(page.data);
        }
        emptyView.notifyDataSetChanged();
        toggleKeyboard(searchEdit, false);
    }

    /**
     * With show true, searchEdit is always the view focused, whatever EditText is passed; every
     * caller here passes searchEdit.
     */
    private void toggleKeyboard(EditText editText, boolean show) {
        InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (show) {
            searchEdit.requestFocus();
            manager.showSoftInput(editText, 0);
        } else {
            manager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
            editText.clearFocus();
        }
    }
}
