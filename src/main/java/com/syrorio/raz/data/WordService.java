package com.syrorio.raz.data;

import io.reactivex.q0.d.a_2;
import io.reactivex.w0.b_2;
import io.reactivex.z;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import com.syrorio.raz.api.WordApi;

import raz.talcloud.razcommonlib.db.WordTransEntity;
import raz.talcloud.razcommonlib.entity.WordCardEntity;
import raz.talcloud.razcommonlib.entity.WordMeansEntity;
import raz.talcloud.razcommonlib.entity.WordPractiseEntity;
import raz.talcloud.razcommonlib.entity.base.LearnedWordPageEntity;
import raz.talcloud.razcommonlib.entity.base.PageEntity;
import raz.talcloud.razcommonlib.entity.base.ResultEntity;

import retrofit2.Retrofit;

public class WordService {
    WordApi wordApi;

    @Inject public WordService(Retrofit retrofit) {
        wordApi = retrofit.create(WordApi.class);
    }

    public z<ResultEntity> getWordDetail(String string) {
        return wordApi.addWordToBook(string)
                .subscribeOn(b_2.b());
    }

    public z<ResultEntity> reportWord(String string) {
        return wordApi.removeWordFromBook(string)
                .subscribeOn(b_2.b());
    }

    public z<ResultEntity<List<WordPractiseEntity>>> getPractiseWords(int wordId) {
        return wordApi.getWordCardPractiseList(wordId)
                .subscribeOn(b_2.b())
                .observeOn(a_2.a());
    }

    public z<ResultEntity<WordTransEntity>> getWordTrans(String index) {
        return wordApi.getTranslation(index)
                .subscribeOn(b_2.b());
    }

    public z<ResultEntity<PageEntity<WordTransEntity>>> getWordTransPage(int type,
                                                                          int bid,
                                                                          int p) {
        Map<String, String> params = new HashMap<>();
        params.put("type", type+"");
        params.put("bid", bid+"");
        params.put("page", p+"");
        return wordApi.getHighStoryWordPage(params)
                .subscribeOn(b_2.b());
    }

    public z<ResultEntity<List<WordCardEntity>>> getWordCards(int index) {
        return wordApi.getWordList(index)
                .subscribeOn(b_2.b())
                .observeOn(a_2.a());
    }

    public z<ResultEntity> deleteWord(String word) {
        return wordApi.deleteErrorWord(word)
                .subscribeOn(b_2.b())
                .observeOn(a_2.a());
    }

    public z<ResultEntity<List<String>>> getWordSuggestions(int storyId) {
        return wordApi.getHighStoryWords(storyId)
                .subscribeOn(b_2.b())
                .observeOn(a_2.a());
    }

    public z<ResultEntity<List<WordPractiseEntity>>> getDailyPractise() {
        return wordApi.getErrorWordList()
                .subscribeOn(b_2.b())
                .observeOn(a_2.a());
    }

    public z<ResultEntity> submitWordResult(int type, String content) {
        return wordApi.addErrorWord(type, content)
                .subscribeOn(b_2.b())
                .observeOn(a_2.a());
    }

    public z<ResultEntity<WordMeansEntity>> getWordMeans(String id, String type) {
        Map<String, String> params = new HashMap<>();
        params.put("word", id);
        params.put("book_id", type);
        return wordApi.getWordDetail(params)
                .subscribeOn(b_2.b())
                .observeOn(a_2.a());
    }

    public z<ResultEntity<LearnedWordPageEntity>> getLearnedWordPage(int level, int page) {
        return wordApi.getAlreadyStudyList(level, page)
                .subscribeOn(b_2.b())
                .unsubscribeOn(b_2.b())
                .observeOn(a_2.a());
    }
}
