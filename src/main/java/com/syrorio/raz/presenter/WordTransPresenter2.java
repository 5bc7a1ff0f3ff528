package com.syrorio.raz.presenter;

import android.support.annotation.f0;

import com.syrorio.raz.data.WordService;
import com.syrorio.raz.util.LogUtils;
import com.syrorio.raz.util.event.ReloadEvent;
import com.syrorio.raz.view.WordResultView;

import app.util.RxBus;

import io.reactivex.q0.d.a_2;

import javax.inject.Inject;

import raz.talcloud.razcommonlib.db.WordTransEntity;

public class WordTransPresenter2 extends BasePresenter<WordResultView> {

    @Inject
    WordService wordRepository;

    @Inject
    public WordTransPresenter2() {

    }

    @Override
    public void attachView(@f0 WordResultView view) {
        super.attachView(view);
        disposables.b(RxBus.getInstance().toObservable(ReloadEvent.class).observeOn(a_2.a()).subscribe(event -> {
            if (event.type == 0) {
                view.showWordEmpty();
            }
        }));
    }

    public void translateWord(final WordTransEntity wordTransEntity) {
        disposables.b(wordRepository.reportWord(wordTransEntity.word_name)
                .observeOn(a_2.a())
                .subscribe(stringResultEntity -> {
                    if (stringResultEntity != null) {
                        view.showWordResult(wordTransEntity, true, "");
                    }
                }, throwable -> {
                    LogUtils.logWarning(throwable.getMessage());
                    view.showWordResult(wordTransEntity, false, throwable.getMessage());
                }));
    }
}
