/*
 * Loads one page of Chinese audio entries from AudioVideoRepository and drives an AudioListView
 * through its loading, list, empty and message states. loadAudioList subscribes with an inline
 * Observer whose disposable joins the inherited disposables set. Page 1 is handled as the first
 * load, with a loading indicator; later pages use the view's audio error and empty calls instead.
 * The repository field is filled by injection after construction, so the constructor cannot use
 * it.
 */
package com.syrorio.raz.presenter;

import com.syrorio.raz.data.AudioVideoRepository;
import com.syrorio.raz.view.AudioListView;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

import raz.syrorio.razcommonlib.entity.AudioCNEntity;
import raz.syrorio.razcommonlib.entity.base.ResultEntity;

public class AudioListPresenter extends BasePresenter<AudioListView> {

    @Inject
    AudioVideoRepository repository;

    @Inject
    AudioListPresenter() {
    }

    /**
     * Exposes the inherited subscription set so callers can add or clear subscriptions alongside
     * the ones loadAudioList registers.
     */
    public CompositeDisposable getDisposables() {
        return disposables;
    }

    public void loadAudioList(String type, int page, int limit) {
        repository.getAudioCnPage(type, page, limit).subscribe(new Observer<ResultEntity<AudioCNEntity>>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Registering the disposable first means clearing disposables cancels this request
                // even while it is in flight.
                disposables.add(d);
                if (page == 1) {
                    view.showLoading();
                }
            }

            @Override
            public void onNext(ResultEntity<AudioCNEntity> result) {
                if (page == 1) {
                    view.hideLoading();
                } else {
                    view.showAudioError();
                }
                // Each null check guards one level: the result, its inner page and the list. An
                // empty list counts as no data.
                if (result.data != null && result.data.data != null && result.data.data.size() > 0) {
                    view.showAudioList(result.data.data);
                } else {
                    // On page 1 a missing list is shown as a fixed fetch-failure message; on page
                    // 2 or later it hides the audio and shows the empty state.
                    if (page == 1) {
                        view.showMessage("获取音频列表失败");
                    } else {
                        view.hideAudio();
                        view.showAudioEmpty();
                    }
                }
            }

            @Override
            public void onError(Throwable error) {
                if (page == 1) {
                    view.hideLoading();
                } else {
                    view.showAudioError();
                    view.showAudioEmpty();
                }
                view.showMessage(error.getMessage());
            }

            @Override
            public void onComplete() {
            }
        });
    }


}
