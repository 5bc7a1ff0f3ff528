/*
 * Ties an AudioPlayerView to RxBus events and to WordService translation lookups. On attach it
 * hides the player for reload events of type 0 and shows it for each posted CategoryItem. These
 * subscriptions, like the lookup in translateWord, are held in the inherited disposables.
 */
package com.syrorio.raz.presenter;

import androidx.annotation.NonNull;

import com.syrorio.raz.data.WordService;
import com.syrorio.raz.view.AudioPlayerView;
import com.syrorio.raz.util.event.CategoryItem;
import com.syrorio.raz.util.event.ReloadEvent;

import app.util.RxBus;

import io.reactivex.android.schedulers.AndroidSchedulers;

import javax.inject.Inject;

import raz.syrorio.razcommonlib.db.WordTransEntity;

public class WordTransPresenter extends BasePresenter<AudioPlayerView> {

    @Inject
    WordService repository;

    @Inject
    WordTransPresenter() {
    }

    @Override
    public void attachView(@NonNull AudioPlayerView mvpView) {
        super.attachView(mvpView);
        disposables.add(RxBus.getInstance().toObservable(ReloadEvent.class).subscribe(event -> {
            // Reload events of any other type leave the player as it is.
            if (event.type == 0) {
                mvpView.hidePlayer();
            }
        }));

        // Both handlers capture mvpView, the view passed in, rather than reading the view field
        // when an event arrives.
        disposables.add(RxBus.getInstance().toObservable(CategoryItem.class).subscribe(mvpView::showPlayer));
    }

    public void translateWord(WordTransEntity entity) {
        disposables.add(repository
                .getWordTrans(entity.word_name)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(newEntity -> {

                }, throwable -> {

                }));
    }

}
