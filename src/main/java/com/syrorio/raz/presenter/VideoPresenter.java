/*
 * Loads one page of videos for a module id into a VideoListView. A non-empty page is shown as a
 * list. An empty page shows the empty state and a fixed toast. An error is logged and its message
 * is shown as a toast. Each handler leaves the view alone when none is attached.
 */
package com.syrorio.raz.presenter;

import com.syrorio.raz.data.AudioVideoRepository;
import com.syrorio.raz.view.VideoListView;
import com.syrorio.raz.util.LogUtils;

import javax.inject.Inject;

public class VideoPresenter extends BasePresenter<VideoListView> {
    @Inject
    AudioVideoRepository videoRepository;

    @Inject
    public VideoPresenter() {
    }

    public void loadMoreVideos(String moduleId, int page) {
        this.disposables.add(this.videoRepository.getVideoPage(moduleId, page).subscribe(entity -> {
            if (view != null && entity.data.data.size() > 0) {
                view.showVideoList(entity.data.data);
            } else if (view != null) {
                view.showVideoEmpty();
                view.showToast("没有更多视频了");
            }
        }, th -> {
            LogUtils.logWarning(th.getMessage());
            if (view != null) {
                view.showToast(th.getMessage());
            }
        }));
    }
}
