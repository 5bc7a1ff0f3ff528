/*
 * Reports a word to WordService and tells the WordResultView whether the report succeeded. It also
 * shows the word-empty state when a type-0 ReloadEvent arrives on RxBus. Both subscriptions
 * deliver on the main thread and are added to the inherited disposables set.
 */
package com.syrorio.raz.presenter;

import androidx.annotation.NonNull;

import com.syrorio.raz.data.WordService;
import com.syrorio.raz.util.LogUtils;
import com.syrorio.raz.util.event.ReloadEvent;
import com.syrorio.raz.view.WordResultView;

import app.util.RxBus;

import io.reactivex.android.schedulers.AndroidSchedulers;

import javax.inject.Inject;

import raz.syrorio.razcommonlib.db.WordTransEntity;

public class WordTransPresenter2 extends BasePresenter<WordResultView> {

    @Inject
    WordService wordRepository;

    @Inject
    public WordTransPresenter2() {

    }

    @Override
    public void attachView(@NonNull WordResultView view) {
        super.attachView(view);
        disposables.add(RxBus.getInstance().toObservable(ReloadEvent.class).observeOn(AndroidSchedulers.mainThread()).subscribe(event -> {
            // ReloadEvents of any other type are ignored; view here is the attachView parameter.
            if (event.type == 0) {
                view.showWordEmpty();
            }
        }));
    }

    public void translateWord(final WordTransEntity wordTransEntity) {
        disposables.add(wordRepository.reportWord(wordTransEntity.word_name)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(stringResultEntity -> {
                    // A non-null result reports success with an empty message, and a null result
                    // changes nothing. A failure is logged and then reported as false with the
                    // throwable's message.
                    if (stringResultEntity != null) {
                        view.showWordResult(wordTransEntity, true, "");
                    }
                }, throwable -> {
                    LogUtils.logWarning(throwable.getMessage());
                    view.showWordResult(wordTransEntity, false, throwable.getMessage());
                }));
    }
}
