/*
 * Loads one page of Chinese audio items through AudioVideoRepository and moves the view between
 * loading, content, empty and no-more states. Each subscription is kept in the inherited
 * disposables container. Each callback re-checks view because the view may be detached before the
 * result arrives.
 */
package com.syrorio.raz.presenter;

import com.syrorio.raz.data.AudioVideoRepository;
import com.syrorio.raz.view.AudioCnView;
import com.syrorio.raz.util.LogUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import javax.inject.Inject;

public class AudioPresenter extends BasePresenter<AudioCnView> {

    @Inject
    AudioVideoRepository audioRepo;

    @Inject
    public AudioPresenter() {
    }


    public void loadAudio(String versions, int page, int pageSize, boolean clear) {
        if (view == null) return;
        // Only a clearing load shows the loading indicator, so paging further keeps the current
        // list on screen.
        if(clear) {
            view.showLoading();
        }
        disposables.add(audioRepo.getAudioCnPage(versions, page, pageSize)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(resultEntity -> {
                    if(view == null) return;
                    view.hideLoading();
                    // Content needs the wrapper, its inner list and at least one item; otherwise
                    // page 1 counts as no results at all and any later page as the end of the
                    // list.
                    if (resultEntity.data != null && resultEntity.data.data != null && resultEntity.data.data.size() != 0) {
                        view.showContent();
                        view.showAudioCn(resultEntity.data);
                    } else {
                        if(page == 1) {
                            view.showEmpty();
                        } else {
                            view.showNoMore();
                        }
                    }
                }, throwable -> {
                    // A failure only hides the indicator and logs the message, and the view keeps
                    // whatever state it already showed.
                    if(view == null) return;
                    view.hideLoading();
                    LogUtils.logWarning(throwable.getMessage());
                }));
    }


    @Override
    public void detachView() {
        super.detachView();
    }

}
