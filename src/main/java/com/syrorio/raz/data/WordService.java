/*
 * Wraps WordApi endpoints as RxJava streams, building the API from the injected Retrofit. Every
 * method runs its request on the IO scheduler. getWordDetail, reportWord, getWordTrans and
 * getWordTransPage add no observeOn, so their results arrive on an IO thread and callers must
 * switch threads before touching views. The other methods deliver on the Android main thread.
 * getWordTransPage and getWordMeans pack their inputs into string maps first.
 */
package com.syrorio.raz.data;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import com.syrorio.raz.api.WordApi;

import raz.syrorio.razcommonlib.db.WordTransEntity;
import raz.syrorio.razcommonlib.entity.WordCardEntity;
import raz.syrorio.razcommonlib.entity.WordMeansEntity;
import raz.syrorio.razcommonlib.entity.WordPractiseEntity;
import raz.syrorio.razcommonlib.entity.base.LearnedWordPageEntity;
import raz.syrorio.razcommonlib.entity.base.PageEntity;
import raz.syrorio.razcommonlib.entity.base.ResultEntity;

import retrofit2.Retrofit;

public class WordService {
    /**
     * Set once in the constructor and shared by every method.
     */
    WordApi wordApi;

    @Inject public WordService(Retrofit retrofit) {
        wordApi = retrofit.create(WordApi.class);
    }

    /**
     * Forwards the string to WordApi.removeWordFromBook. With no observeOn, the result is emitted
     * on the IO thread.
     */
    public Observable<ResultEntity> getWordDetail(String string) {
        return wordApi.removeWordFromBook(string)
                .subscribeOn(Schedulers.io());
    }

    /**
     * Forwards to WordApi.addWordToBook and, like getWordDetail, emits on the IO thread.
     */
    public Observable<ResultEntity> reportWord(String string) {
        return wordApi.addWordToBook(string)
                .subscribeOn(Schedulers.io());
    }

    public Observable<ResultEntity<List<WordPractiseEntity>>> getPractiseWords(int wordId) {
        return wordApi.getWordCardPractiseList(wordId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ResultEntity<WordTransEntity>> getWordTrans(String index) {
        return wordApi.getTranslation(index)
                .subscribeOn(Schedulers.io());
    }

    /**
     * Each int becomes a string by concatenation, so (2, 15, 1) sends {type=2, bid=15, page=1} to
     * getHighStoryWordPage. The results stay on the IO thread.
     */
    public Observable<ResultEntity<PageEntity<WordTransEntity>>> getWordTransPage(int type,
                                                                          int bid,
                                                                          int p) {
        Map<String, String> params = new HashMap<>();
        params.put("type", type+"");
        params.put("bid", bid+"");
        params.put("page", p+"");
        return wordApi.getHighStoryWordPage(params)
                .subscribeOn(Schedulers.io());
    }

    public Observable<ResultEntity<List<WordCardEntity>>> getWordCards(int index) {
        return wordApi.getWordList(index)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ResultEntity> deleteWord(String word) {
        return wordApi.deleteErrorWord(word)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ResultEntity<List<String>>> getWordSuggestions(int storyId) {
        return wordApi.getHighStoryWords(storyId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ResultEntity<List<WordPractiseEntity>>> getDailyPractise() {
        return wordApi.getErrorWordList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * type and content go to addErrorWord as separate arguments, not as a map.
     */
    public Observable<ResultEntity> submitWordResult(int type, String content) {
        return wordApi.addErrorWord(type, content)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * id is sent under the word key and type under book_id.
     */
    public Observable<ResultEntity<WordMeansEntity>> getWordMeans(String id, String type) {
        Map<String, String> params = new HashMap<>();
        params.put("word", id);
        params.put("book_id", type);
        return wordApi.getWordDetail(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * unsubscribeOn also moves disposal onto the IO scheduler, so cancelling this page request
     * from the main thread does not run the dispose work there.
     */
    public Observable<ResultEntity<LearnedWordPageEntity>> getLearnedWordPage(int level, int page) {
        return wordApi.getAlreadyStudyList(level, page)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
