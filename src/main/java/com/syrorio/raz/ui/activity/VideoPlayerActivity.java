/*
 * Plays one video of a category and shows the category's loaded videos in a horizontal strip below
 * it. It starts from the list, index and page passed to start, plays the chosen item, and on
 * completion moves to the next unlocked one; when the strip runs out it asks the presenter for
 * page + 1 and, through playNextWhenLoaded, resumes auto-play once showVideoList appends the
 * result. showVideoEmpty marks the end of the category. The playback position is saved in onPause
 * and restored in onResume.
 */
package com.syrorio.raz.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.syrorio.raz.R;
import com.syrorio.raz.adapter.VideoListAdapter;
import com.syrorio.raz.customview.dialog.DialogFactory;
import com.syrorio.raz.presenter.VideoPresenter;
import com.syrorio.raz.view.VideoListView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import raz.syrorio.razcommonlib.entity.VideoEntity;

/**
 * 视频播放：播放选中的视频，下方是同分类的视频列表（继续分页加载），播完自动播放下一个
 */
public class VideoPlayerActivity extends BaseActivity implements VideoListView {

    @Inject
    VideoPresenter presenter;

    @BindView(R.id.vvPlayer)
    VideoView vvPlayer;
    @BindView(R.id.tvVideoTitle)
    TextView tvVideoTitle;
    @BindView(R.id.rvVideoList)
    RecyclerView rvVideoList;

    private VideoListAdapter adapter;
    private String catalogId;
    /**
     * Last page contained in the list; it only rises in showVideoList, so a failed request asks
     * for the same page again.
     */
    private int page;
    /**
     * -1 means nothing has played yet, which makes playNext scan from item 0.
     */
    private int currentIndex = -1;
    private boolean loading;
    private boolean noMore;
    // 列表播完时正在加载下一页，加载到后接着播放
    private boolean playNextWhenLoaded;
    /**
     * Position in milliseconds saved in onPause; 0 means nothing to restore.
     */
    private int resumePosition;

    /**
     * @param videos   分类下已加载的视频
     * @param position 要播放的视频
     * @param page     videos 已加载到的页码
     */
    public static void start(Context context, String catalogId, ArrayList<VideoEntity> videos, int position, int page) {
        context.startActivity(new Intent(context, VideoPlayerActivity.class)
                .putExtra("catalogId", catalogId)
                .putParcelableArrayListExtra("videos", videos)
                .putExtra("position", position)
                .putExtra("page", page));
    }

    @Override
    public int getLayoutResId() {
        return R.layout.act_video_player;
    }

    @Override
    public void initViews() {
        activityComponent.inject(this);
    }

    @Override
    protected void initData() {
        presenter.attachView(this);
        keepScreenOn();
        catalogId = getIntent().getStringExtra("catalogId");
        // Defaults to 1 when the caller passes no page.
        page = getIntent().getIntExtra("page", 1);
        ArrayList<VideoEntity> videos = getIntent().getParcelableArrayListExtra("videos");

        adapter = new VideoListAdapter(context);
        if (videos != null) {
            adapter.setItems(videos);
        }
        adapter.setOnItemClickListener((view, position) -> play(position));
        rvVideoList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        rvVideoList.setAdapter(adapter);
        rvVideoList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Fires when scrolling right reaches the end of the strip.
                if (dx > 0 && !recyclerView.canScrollHorizontally(1)) {
                    loadMore();
                }
            }
        });

        vvPlayer.setMediaController(new MediaController(this));
        vvPlayer.setOnCompletionListener(mp -> playNext());
        vvPlayer.setOnErrorListener((mp, what, extra) -> {
            showToast("视频播放失败，请稍后重试");
            // Returning true marks the error as handled, so the completion listener, and with it
            // playNext, is not triggered.
            return true;
        });

        play(getIntent().getIntExtra("position", 0));
    }

    private void play(int index) {
        // Out-of-range indexes, such as a position into an empty list, are ignored and nothing
        // plays.
        if (index < 0 || index >= adapter.getItemCount()) {
            return;
        }
        VideoEntity video = adapter.getItem(index);
        // For a locked item or an empty path, currentIndex is left unchanged and the current video
        // keeps its state.
        if (video.is_lock == 1) {
            DialogFactory.showLockDialog(context);
            return;
        }
        if (TextUtils.isEmpty(video.resource_path)) {
            showToast("视频地址无效");
            return;
        }
        currentIndex = index;
        tvVideoTitle.setText(video.name);
        setToolbarTitle(video.name);
        // Highlights the playing item in the strip and scrolls it into view.
        adapter.setSelectedEntity(video);
        rvVideoList.scrollToPosition(index);
        vvPlayer.setVideoPath(video.resource_path);
        vvPlayer.start();
    }

    /**
     * 播放下一个未锁定的视频，列表播完时先加载下一页
     */
    private void playNext() {
        // Locked items are skipped: with currentIndex 2, item 3 locked and item 4 unlocked, item 4
        // plays.
        for (int i = currentIndex + 1; i < adapter.getItemCount(); i++) {
            if (adapter.getItem(i).is_lock == 0) {
                play(i);
                return;
            }
        }
        // Once noMore is set, playback stops after the last item.
        if (!noMore) {
            playNextWhenLoaded = true;
            loadMore();
        }
    }

    private void loadMore() {
        // Without a catalogId there is no category to page through, so nothing is requested.
        if (loading || noMore || TextUtils.isEmpty(catalogId)) {
            return;
        }
        loading = true;
        presenter.loadMoreVideos(catalogId, page + 1);
    }

    @Override
    public void showVideoList(List<VideoEntity> videoList) {
        loading = false;
        // Counts the page only after its items have arrived.
        page++;
        adapter.appendItems(videoList);
        if (playNextWhenLoaded) {
            playNextWhenLoaded = false;
            playNext();
        }
    }

    @Override
    public void showVideoEmpty() {
        loading = false;
        noMore = true;
        // Dropping the flag stops a later load from starting playback on its own.
        playNextWhenLoaded = false;
    }

    @Override
    public void showToast(String msg) {
        // Any toast clears loading, including failure messages, so that loadMore may try again.
        loading = false;
        super.showToast(msg);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Only a playing video records a position, so a video the user paused is not restarted on
        // resume.
        if (vvPlayer.isPlaying()) {
            resumePosition = vvPlayer.getCurrentPosition();
            vvPlayer.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (resumePosition > 0) {
            vvPlayer.seekTo(resumePosition);
            vvPlayer.start();
            resumePosition = 0;
        }
    }

    @Override
    protected void onDestroy() {
        // Playback is stopped before detaching so the player is released together with the screen.
        vvPlayer.stopPlayback();
        presenter.detachView();
        super.onDestroy();
    }
}
