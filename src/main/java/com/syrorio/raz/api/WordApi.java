/*
 * Declares the word and vocabulary endpoints as a Retrofit interface. Each call returns an
 * Observable that sends its request when subscribed and wraps the result in ResultEntity.
 * Book-scoped calls identify the book by an int bid that is always sent. Word-scoped calls pass
 * the word as a URL-encoded query value or form field. Two paths sit under api/teacher even though
 * they are declared here.
 */
package com.syrorio.raz.api;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import raz.syrorio.razcommonlib.db.WordTransEntity;
import raz.syrorio.razcommonlib.entity.WordCardEntity;
import raz.syrorio.razcommonlib.entity.WordMeansEntity;
import raz.syrorio.razcommonlib.entity.WordPractiseEntity;
import raz.syrorio.razcommonlib.entity.base.LearnedWordPageEntity;
import raz.syrorio.razcommonlib.entity.base.PageEntity;
import raz.syrorio.razcommonlib.entity.base.ResultEntity;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface WordApi {

	@GET("api/student/v1/book-high-story/list")
	Observable<ResultEntity<PageEntity<WordTransEntity>>> getHighStoryWordPage(@QueryMap Map<String, String> params);

	@GET("api/student/v1/book-high-story/word-list")
	Observable<ResultEntity<List<WordCardEntity>>> getWordList(@Query("bid") int bid);

	@GET("api/student/v1/book-high-story/word-card-list")
	Observable<ResultEntity<List<WordPractiseEntity>>> getWordCardPractiseList(@Query("bid") int bid);

	@GET("api/student/v1/book-high-story/high-story-words")
	Observable<ResultEntity<List<String>>> getHighStoryWords(@Query("bid") int bid);

	/**
	 * Both ints are always sent. For example, type 1 and page 2 produce ?type=1&page=2. The result
	 * uses LearnedWordPageEntity, not the generic PageEntity.
	 */
	@GET("api/teacher/v3/student/already-study-list")
	Observable<ResultEntity<LearnedWordPageEntity>> getAlreadyStudyList(@Query("type") int type, @Query("page") int page);

	@GET("api/teacher/v3/book/word-detail")
	Observable<ResultEntity<WordMeansEntity>> getWordDetail(@QueryMap Map<String, String> params);

	@GET("api/student/v1/word-book/add")
	Observable<ResultEntity> addWordToBook(@Query("word") String word );

	@GET("api/student/v1/word-book/del")
	Observable<ResultEntity> removeWordFromBook(@Query("word") String word);

	/**
	 * Both values travel as form fields in the request body, not in the URL. A null word is left
	 * out while bid is always present.
	 */
	@FormUrlEncoded
	@POST("api/student/v1/book-high-story/add-error-word")
	Observable<ResultEntity> addErrorWord(@Field("bid") int bid, @Field("word") String word);

	/**
	 * The error entry is addressed by its error_id, not by bid and word as addErrorWord does.
	 */
	@FormUrlEncoded
	@POST("api/student/v1/book-high-story/delete-error-word")
	Observable<ResultEntity> deleteErrorWord(@Field("error_id") String error_id);

	@GET("api/student/v1/book-high-story/error-word-list")
	Observable<ResultEntity<List<WordPractiseEntity>>> getErrorWordList();

	@GET("api/student/v1/dictionary/translation")
	Observable<ResultEntity<WordTransEntity>> getTranslation(@Query("word") String word);
}
