/*
 * Presenter that passes login results and successful mic-event progress from the RxBus to a
 * DownloadCallback view, and saves one word's retry scores to the local store. attachView must run
 * first, because it takes the view and only then subscribes. Each subscription goes into the
 * shared disposables. saveWordScores turns the matching score list into strings and stores it
 * under a 1-based row. countLines is a standalone newline counter that uses no presenter state.
 */
package com.syrorio.raz.presenter;

import androidx.annotation.NonNull;

import com.syrorio.raz.data.LocalStore;
import com.syrorio.raz.view.DownloadCallback;
import com.syrorio.raz.util.event.LoginResult;
import com.syrorio.raz.util.event.MicEvent;
import com.syrorio.raz.util.TextFormatter;

import app.util.RxBus;

import java.util.ArrayList;
import java.util.Map;

import javax.inject.Inject;

import raz.syrorio.razcommonlib.db.BookPageWordScoreEntity;

/**
 * 课文单词评分
 */
public class BookWordPresenter extends BasePresenter<DownloadCallback> {

    /**
     * Injected by Dagger; saveWordScores is the only shown method that reads it.
     */
    @Inject
    LocalStore localStore;

    @Inject
    public BookWordPresenter() {

    }

    public void subscribeEvents() {
        disposables.add(RxBus.getInstance()
                .toObservable(LoginResult.class)
                .subscribe(result -> {
                    view.showLoginResult(result);
                }));

        disposables.add(RxBus.getInstance()
                .toObservable(MicEvent.class)
                .subscribe(event -> {
                    // Failed mic events are dropped, so the progress display moves only on
                    // success.
                    if(event.success) {
                        view.showDownloadProgress(event.progress);
                    }
                }));
    }


    @Override
    public void attachView(@NonNull DownloadCallback view) {
        super.attachView(view);
        // Bus events are subscribed only once a view is attached, and both handlers call view
        // without a null check.
        subscribeEvents();
    }

    /**
     * 保存单词的评分
     */
    public void saveWordScores(String wordWrittenForm,Map<String, TextFormatter.CharScore> scoreMap,
                                                                int cachePageId,
                                                                int rowInPage) {
        // Keys are matched case-insensitively. For the word "Apple", map entries "apple" and
        // "APPLE" would each be saved as a separate entity.
        for (Map.Entry<String, TextFormatter.CharScore> entry : scoreMap.entrySet()) {
            if (entry.getKey().equalsIgnoreCase(wordWrittenForm)) {
                TextFormatter.CharScore wordScore = entry.getValue();
                ArrayList<String> retryCount = new ArrayList<>();
                for (Integer count : wordScore.scores) {
                    retryCount.add(String.valueOf(count.intValue()));
                }
                // rowInPage comes in 0-based and is stored 1-based, so row 0 is saved as 1. The
                // first constructor argument is passed as null.
                BookPageWordScoreEntity bookPageWordScoreEntity = new BookPageWordScoreEntity(null, cachePageId, (rowInPage + 1), wordWrittenForm, retryCount);
                localStore.saveBookPageWordScore(bookPageWordScoreEntity);
            }
        }
    }



    public int countLines(String str) {
        byte[] bytes = str.getBytes();
        int count = 0;
        for(int i=0; i<bytes.length; i++)
        {
            // This counts bytes equal to 10 (line feed) in the platform-default encoding. For
            // example, "a\nb\n" gives 2, and "a\nb" gives 1.
            if(bytes[i] ==10)
            {
                count ++;
            }
        }
        return count;
    }


    @Override
    public void detachView() {
        super.detachView();
    }
}
