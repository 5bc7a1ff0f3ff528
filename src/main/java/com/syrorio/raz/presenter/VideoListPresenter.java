/*
 * Loads video pages for a catalog through AudioVideoRepository and feeds them to a VideoView. The
 * force flag marks a full reload, which shows loading first and the error state on failure.
 */
package com.syrorio.raz.presenter;

import com.syrorio.raz.data.AudioVideoRepository;
import com.syrorio.raz.view.VideoView;
import com.syrorio.raz.util.LogUtils;

import javax.inject.Inject;

public class VideoListPresenter extends BasePresenter<VideoView> {

    @Inject
    AudioVideoRepository videoApi;

    @Inject
    public VideoListPresenter() {
    }

    public void loadVideoList(String catalogId, int page, boolean force) {
        if (force) {
            view.showLoading();
        }
        disposables.add(videoApi.getVideoPage(catalogId, page)
                .subscribe(videoPageEntityResultEntity -> {
                    if (view == null) {
                        return;
                    }
                    view.stopRefreshing();
                    // An empty page shows the empty state on page 1 and the no-more state on later
                    // pages. In both cases a toast then says there are no more videos.
                    if (view == null || videoPageEntityResultEntity.data.data.size() <= 0) {
                        if (page == 1) {
                            view.showEmpty();
                        } else {
                            view.showNoMore();
                        }
                        view.showToast("没有更多视频了");
                        return;
                    }
                    // Only page 1 switches to content and passes the whole page entity. Every
                    // non-empty page then appends its list through showVideos.
                    if (page == 1) {
                        view.showContent();
                        view.showVideoPage(videoPageEntityResultEntity.data);
                    }
                    view.showVideos(videoPageEntityResultEntity.data.data);
                }, throwable -> {
                    // Failures are logged even without a view. The toast, and the error state when
                    // forced, appear only while a view is attached.
                    LogUtils.logWarning(throwable.getMessage());
                    if (view != null) {
                        if (force) {
                            view.showError();
                        }
                        view.showToast(throwable.getMessage());
                    }
                }));
    }
}
