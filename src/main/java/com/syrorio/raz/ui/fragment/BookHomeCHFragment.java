/*
 * Home tab showing theme categories, a ranked book list, and video and audio lists. initView
 * attaches the presenter, wires retry clicks, sets up the theme grid and empty media adapters,
 * then requests both data sets; the presenter answers through showChapters and showAudioVideoList.
 * Item clicks open the matching detail activity and report a tracking event. The presenter is
 * detached in onDestroyView before the views are unbound.
 */
package com.syrorio.raz.ui.fragment;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.syrorio.raz.R;
import com.syrorio.raz.customview.GridSpacingItemDecoration;
import com.syrorio.raz.customview.LRecyclerView.listener.ItemClickListener;
import com.syrorio.raz.customview.StatusViewController;
import com.syrorio.raz.adapter.AudioListAdapter;
import com.syrorio.raz.adapter.AudioVideoListAdapter;
import com.syrorio.raz.adapter.BaseRecyclerAdapter;
import com.syrorio.raz.adapter.BookCoverAdapter;
import com.syrorio.raz.adapter.BookRoomChineseAdapter;
import com.syrorio.raz.presenter.BookChapterPresenter;
import com.syrorio.raz.view.MediaView;
import com.syrorio.raz.ui.activity.AudioCNActivity;
import com.syrorio.raz.ui.activity.BookRoomChineseActivity;
import com.syrorio.raz.ui.activity.VideoCatDetailActivity;
import com.syrorio.raz.ui.bean.BooklistBeanItem;
import com.syrorio.raz.util.EventTracker;
import com.syrorio.raz.util.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import raz.syrorio.razcommonlib.entity.AudioAndVideoListEntity;
import raz.syrorio.razcommonlib.entity.BookCHCoverEntity;
import raz.syrorio.razcommonlib.entity.BookCHEntity;

public class BookHomeCHFragment extends BaseLRecycleViewFragment implements MediaView,
        BaseRecyclerAdapter.OnItemClickListener, ItemClickListener {

    /**
     * Injected by injectComponent; attached in initView and detached in onDestroyView.
     */
    @Inject
    BookChapterPresenter presenter;
    @Inject
    EventTracker eventTracker;

    @BindView(R.id.recyclerViewTop)
    RecyclerView recyclerViewTop;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tvHotRank)
    TextView tvHotRank;
    @BindView(R.id.tvCNRankDes)
    TextView tvCNRankDes;
    @BindView(R.id.recyclerViewAudio)
    RecyclerView recyclerViewAudio;
    @BindView(R.id.recyclerViewVideo)
    RecyclerView recyclerViewVideo;

    private BookCoverAdapter themeAdapter;
    private AudioVideoListAdapter videoAdapter;
    private AudioListAdapter audioAdapter;

    public static BookHomeCHFragment newInstance() {
        return new BookHomeCHFragment();
    }

    @Override
    public void injectComponent() {
        fragmentComponent.inject(this);
    }


    @Override
    public void initView() {
        // Attached before the load calls below so their results can reach this view.
        presenter.attachView(this);
        // rlRecycleViewContent is an optional binding and may be null here.
        loadMoreHelper = new StatusViewController(hostActivity, rlRecycleViewContent, recyclerView);
        // Both retry paths reload chapters and the media lists, the same pair of calls initView
        // makes at its end.
        loadMoreHelper.setEmptyClickListener(v -> {
            presenter.loadBookChapters(true);    //重新加载
            presenter.loadAudioList();
        });

        loadMoreHelper.setErrorClickListener(v -> {
            presenter.loadBookChapters(true);
            presenter.loadAudioList();
        });

        //主题 热门分类
        GridLayoutManager layoutManager = new GridLayoutManager(hostActivity, 2);
        recyclerView.setLayoutManager(layoutManager);
        int itemSpace = ScreenUtil.dp2px(10.0F);
        // Two columns with 10 dp spacing both ways, matching the two-column layout manager above.
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(2, itemSpace, itemSpace, false));
        themeAdapter = new BookCoverAdapter(hostActivity);
        themeAdapter.setOnItemClickListener(this);
        recyclerView.setAdapter(themeAdapter);

        // Adapters start with empty lists so the lists have adapters before data arrives;
        // showAudioVideoList fills them.
        videoAdapter = new AudioVideoListAdapter(hostActivity, new ArrayList<>());
        audioAdapter = new AudioListAdapter(hostActivity, new ArrayList<>());

        recyclerViewVideo.setAdapter(videoAdapter);
        recyclerViewAudio.setAdapter(audioAdapter);

        recyclerView.setNestedScrollingEnabled(false);
        recyclerViewAudio.setNestedScrollingEnabled(false);
        recyclerViewTop.setNestedScrollingEnabled(false);
        recyclerViewVideo.setNestedScrollingEnabled(false);

        presenter.loadBookChapters(true);
        presenter.loadAudioList();
    }


    @Override
    public void onItemClick(View v, int position) {
        // position indexes themeAdapter's current items; the theme's tid and name open the
        // category screen and name the tracked event.
        BookCHCoverEntity coverEntity = themeAdapter.getItem(position);
        BookRoomChineseActivity.start(hostActivity, coverEntity.tid, coverEntity.name);
        eventTracker.reportCategory(hostActivity, "语文绘本馆--点击主题分类", coverEntity.name);
    }

    @Override
    public void onDestroyView() {
        // Detached before super.onDestroyView so the presenter stops calling into views that the
        // unbind clears.
        presenter.detachView();
        super.onDestroyView();
    }

    @Override
    public void showChapters(BookCHEntity response) {
        // Themes are set before the size check, so they show even when the book list is empty.
        themeAdapter.setItems(response.theme_list);
        List<BooklistBeanItem> strings = new ArrayList<>();
        int size = response.booklist.size();
        // An empty list hides both ranking headings and leaves the top list without a new adapter.
        if (size == 0) {
            tvHotRank.setVisibility(View.GONE);
            tvCNRankDes.setVisibility(View.GONE);
            return;
        }
        // item type 1 holds two books, item type 3 a single book
        if (size == 1) {
            // One book gives [3(b0)]; four books give [1(b0,b1), 3(b2), 3(b3)], so n books above
            // one become n−1 items.
            strings.add(new BooklistBeanItem(3, response.booklist.get(0)));
        } else {
            strings.add(new BooklistBeanItem(1, response.booklist.get(0), response.booklist.get(1)));
            if (size > 2) {
                for (int i = 2; i < size; i++) {
                    strings.add(new BooklistBeanItem(3, response.booklist.get(i)));
                }
            }
        }

        // A new adapter and layout manager replace any previous ones on each call.
        BookRoomChineseAdapter adapterTop = new BookRoomChineseAdapter(hostActivity, strings, eventTracker);
        recyclerViewTop.setLayoutManager(new LinearLayoutManager(hostActivity));
        recyclerViewTop.setAdapter(adapterTop);
    }

    @Override
    public void showAudioVideoList(AudioAndVideoListEntity response) {
        // Layout managers and spacing decorations are set when data arrives, not in initView;
        // video uses two columns with 10 dp, audio three with 8 dp.
        recyclerViewVideo.setLayoutManager(new GridLayoutManager(hostActivity, 2));
        int itemSpace = ScreenUtil.dp2px(10.0F);
        recyclerViewVideo.addItemDecoration(new GridSpacingItemDecoration(2, itemSpace, itemSpace, false));
        videoAdapter.setItems(response.video);
        // Click handlers index this response's video and audio lists, the same lists given to the
        // adapters.
        videoAdapter.setOnItemClickListener((v, position) -> {
            VideoCatDetailActivity.start(hostActivity, response.video.get(position).id);
            eventTracker.reportCategory(hostActivity, "语文绘本馆--点击看动画", response.video.get(position).name);
        });

        recyclerViewAudio.setLayoutManager(new GridLayoutManager(hostActivity, 3));
        itemSpace = ScreenUtil.dp2px(8.0F);
        recyclerViewAudio.addItemDecoration(new GridSpacingItemDecoration(3, itemSpace, itemSpace, false));
        audioAdapter.setItems(response.audio);
        audioAdapter.setOnItemClickListener((v, position) -> {
            AudioCNActivity.start2(hostActivity, response.audio.get(position).id);
            eventTracker.reportCategory(hostActivity, "语文绘本馆--点击听故事", response.audio.get(position).name);
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.frag_book_home_ch;
    }
}
