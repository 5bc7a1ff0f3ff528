/*
 * Runs listen-and-look book practice. It plays page audio from the book cache, shows synchronized
 * lyrics, passes mic and page events to the view, submits results, and reads or writes local
 * practice records. Audio paths are built from the cache subdirectory for /bookReading as
 * <dir>/<bookId>/mp3/p<page+1>.mp3. Playback callbacks return through ModeListener instances given
 * to LyricDisplayUtils. Those callbacks read the static isExitRequested, isAudioInterrupted and
 * bookPages fields of ListenLookPractiseActivity to decide whether to report, advance or finish.
 * attachView calls subscribeEvents, so the RxBus subscriptions start once a view is attached.
 */
package com.syrorio.raz.presenter;

import androidx.annotation.NonNull;
import android.widget.TextView;

import app.util.RxBus;
import app.util.StringUtils;

import com.syrorio.raz.RazApplication;
import com.syrorio.raz.callback.ModeListener;
import com.syrorio.raz.data.BookRepository;
import com.syrorio.raz.data.LocalStore;
import com.syrorio.raz.view.EventProgressCallback;
import com.syrorio.raz.ui.activity.listenlookpracitse.ListenLookPractiseActivity;
import com.syrorio.raz.util.CachePaths;
import com.syrorio.raz.util.FileUtils;
import com.syrorio.raz.util.LogUtils;
import com.syrorio.raz.util.LyricDisplayUtils;
import com.syrorio.raz.util.event.MicEvent;
import com.syrorio.raz.util.event.PageEvent;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import raz.syrorio.razcommonlib.db.BookPageWordScoreEntity;
import raz.syrorio.razcommonlib.db.ListenLookPracticeEntity;
import raz.syrorio.razcommonlib.entity.WordScoreEntity;

public class ListenLookPresenter extends BasePresenter<EventProgressCallback> {

    /**
     * Used only by submitBookResult to send results.
     */
    @Inject
    BookRepository bookRepository;
    /**
     * Local store for listen-look practice records and per-page word scores.
     */
    @Inject
    LocalStore practiceRepository;

    @Inject
    public ListenLookPresenter() {
    }

    /**
     * Plays one page's audio. pageIndex is zero-based while the files are numbered from one, so
     * pageIndex 0 plays p1.mp3.
     */
    public void playAudio(final int pageIndex, String bookId) {
        if (view == null) {
            return;
        }
        String cacheDiv = CachePaths.getCacheSubDir("/bookReading");
        String voicePath = cacheDiv + "/" + bookId + "/mp3/p" + (pageIndex + 1) + ".mp3";
        // If the activity is not exiting and the page audio is missing, the view gets showDenied,
        // but setVoice is still called with the same path.
        if (!ListenLookPractiseActivity.isExitRequested) {
            if (!FileUtils.fileExists(voicePath)) {
                view.showDenied();
            }
        }
        LyricDisplayUtils.getInstance().setVoice(RazApplication.getInstance(), voicePath, new ModeListener() {
            @Override
            public void setMuted(boolean mode) {
                // While audio is interrupted, callbacks are ignored.
                if (ListenLookPractiseActivity.isAudioInterrupted) {
                    return;
                }
                // When setMuted reports true and a view is attached, the view gets showDenied and
                // then showPage with this page's index.
                if (mode) {
                    if (view != null) {
                        view.showDenied();
                        view.showPage(pageIndex);
                    }
                }
            }

            @Override
            public void setLooping(boolean mode) {
                // Passes the looping mode straight to the view's toggle.
                view.showToggle(mode);
            }
        });
    }

    public void showPlayStart() {
        if (view != null) {
            view.showRefreshed();
        }

    }

    public void showPlayEnd() {
        if (view != null) {
            view.showLoadingFinished();
        }

    }

    @Override
    public void attachView(@NonNull EventProgressCallback audioPracticeCallback) {
        super.attachView(audioPracticeCallback);
        subscribeEvents();

    }

    /**
     * Returns the stored records for the page synchronously from the local store.
     */
    public List<ListenLookPracticeEntity> getPracticeRecords(int pageId) {
        return practiceRepository.getListenLookPractice(pageId);
    }


    @Override
    public void detachView() {
        super.detachView();
    }


    /**
     * Sends the book result and gives the view the response code and data. On failure it shows the
     * error message and a retry option, then logs the message.
     */
    public void submitBookResult(int eventId, String bookId, String unitId, int score, int time, String answers) {
        if (view == null) {
            return;
        }
        disposables.add(bookRepository.submitBookRecord(eventId, bookId, unitId, score, time, answers)
                .subscribe(
                        voidRestResult -> view.showEventResult(voidRestResult.code, voidRestResult.data),
                        throwable -> {
                            view.showError(throwable.getMessage());
                            view.showRetry();
                            LogUtils.logWarning(throwable.getMessage());
                        }));
    }

    /**
     * Merges the score lists of all rows for the same word into one entity per word. For example,
     * rows (cat, [80]) and (cat, [90, 70]) give one cat entity built from 80, 90, 70 joined with a
     * comma. The result order follows HashMap iteration, so it is not fixed.
     */
    public List<WordScoreEntity> getWordScores(int pageId) {
        List<BookPageWordScoreEntity> bookPageWordScoreEntityList = practiceRepository.getBookPageScores(pageId);
        // 同一单词在各页的得分合并到一起
        Map<String, List<String>> wordScoreMap = new HashMap<>();
        for (BookPageWordScoreEntity bookPageWordScoreEntity : bookPageWordScoreEntityList) {
            // The first row for a word gets a new list with its scores copied in, so later addAll
            // calls never change any row's own list.
            if (wordScoreMap.containsKey(bookPageWordScoreEntity.word)) {
                wordScoreMap.get(bookPageWordScoreEntity.word).addAll(bookPageWordScoreEntity.scores);
            } else {
                List<String> scores = new ArrayList<>();
                scores.addAll(bookPageWordScoreEntity.scores);
                wordScoreMap.put(bookPageWordScoreEntity.word, scores);
            }
        }
        List<WordScoreEntity> wordScoreEntityList = new ArrayList<>();
        for (Map.Entry<String, List<String>> entry : wordScoreMap.entrySet()) {
            wordScoreEntityList.add(new WordScoreEntity(entry.getKey(), StringUtils.joinStringByComma(entry.getValue(), ",")));
        }
        return wordScoreEntityList;
    }

    /**
     * Builds the path and checks for the file the same way as playAudio, but its end callback
     * moves the practice on instead of redisplaying the page.
     */
    public void playPage(final int pageIndex, String bookId) {
        if (view == null) {
            return;
        }
        String cacheDiv = CachePaths.getCacheSubDir("/bookReading");
        String voicePath = cacheDiv + "/" + bookId + "/mp3/p" + (pageIndex + 1) + ".mp3";
        if (!ListenLookPractiseActivity.isExitRequested) {
            if (!FileUtils.fileExists(voicePath)) {
                view.showDenied();
            }
        }
        LyricDisplayUtils.getInstance().setVoice(RazApplication.getInstance(), voicePath, new ModeListener() {
            @Override
            public void setMuted(boolean mode) {
                if (ListenLookPractiseActivity.isAudioInterrupted) {
                    return;
                }
                if (mode) {
                    if (!ListenLookPractiseActivity.isExitRequested) {
                        view.showDenied();
                        // A page is the last when pageIndex equals bookPages.size() - 1. With 5
                        // pages, index 4 shows completion and indices 0 to 3 go to showCount.
                        if ((ListenLookPractiseActivity.bookPages.size() - 1) == pageIndex) {
                            view.showCompleted();
                        } else {
                            view.showCount(pageIndex);
                        }
                    }
                }
            }

            @Override
            public void setLooping(boolean mode) {
                view.showToggle(mode);
            }
        });
    }

    /**
     * Gives LyricDisplayUtils the page's lyrics and word timings, its audio path and the TextView
     * to highlight; playMode chooses how the end of the audio is handled.
     */
    public void showLyrics(final List<String> lyrics, final List<String> wordTimes, String bookId, final int pageIndex, TextView selectedView, final int playMode) {
        if (view == null) {
            return;
        }
        String cacheDiv = CachePaths.getCacheSubDir("/bookReading");
        String voicePath = cacheDiv + "/" + bookId + "/mp3/p" + (pageIndex + 1) + ".mp3";
        LyricDisplayUtils.getInstance().setContent(RazApplication.getInstance(), selectedView, voicePath, lyrics, wordTimes, new ModeListener() {
            @Override
            public void setMuted(boolean mode) {
                if (ListenLookPractiseActivity.isAudioInterrupted) {
                    return;
                }
                if (view != null) {
                    // In playMode 1 a true mode shows completion on the last page, otherwise
                    // showProgress with 1000. Other modes call showProgress with 300 unless the
                    // activity is exiting.
                    if (playMode == 1) {
                        if (mode) {
                            view.showDenied();
                            if ((ListenLookPractiseActivity.bookPages.size() - 1) == pageIndex) {
                                LogUtils.logWarning("\u7eaf\u56fe\u72479");
                                view.showCompleted();
                            } else {
                                LogUtils.logWarning("\u81ea\u52a8\u7ffb\u9875\u4e86");
                                view.showProgress(pageIndex, 1000);
                            }
                        }
                    } else {
                        if (mode && !ListenLookPractiseActivity.isExitRequested) {
                            view.showProgress(pageIndex, 300);
                        }
                    }
                }
            }

            @Override
            public void setLooping(boolean mode) {
                if (view != null) {
                    view.showToggle(mode);
                }


            }
        });
    }

    /**
     * Mic ranks reach the view only from events that are not muted; page events pass their page
     * through. Both handlers check the view and the event for null.
     */
    public void subscribeEvents() {
        disposables.add(RxBus.getInstance().toObservable(MicEvent.class)
                .subscribe(
                        micEvent -> {
                            if (view != null && micEvent != null) {
                                if (!micEvent.muted) {
                                    view.showRank(micEvent.rank);
                                }
                            }
                        }));
        disposables.add(RxBus.getInstance().toObservable(PageEvent.class)
                .subscribe(
                        status -> {
                            if (view != null && status != null) {
                                view.showStatus(status.page);
                            }

                        }));
    }

    /**
     * Replaces the stored practice for the page with the given list, on the caller's thread.
     */
    public void savePractice(List<ListenLookPracticeEntity> practiceEntities, int pageId) {
        practiceRepository.replaceListenLook(practiceEntities, pageId);
    }

    public void clearPractice(int pageId) {
        // The delete runs inside Observable.create on the io scheduler. Nothing is emitted, so the
        // empty subscribe only starts the work.
        disposables.add(Observable.create(emitter -> practiceRepository.deleteListenLookByPid(pageId))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe());

    }


}
