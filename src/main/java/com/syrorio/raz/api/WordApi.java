package com.syrorio.raz.api;

import io.reactivex.z;

import java.util.List;
import java.util.Map;

import raz.talcloud.razcommonlib.db.WordTransEntity;
import raz.talcloud.razcommonlib.entity.WordCardEntity;
import raz.talcloud.razcommonlib.entity.WordMeansEntity;
import raz.talcloud.razcommonlib.entity.WordPractiseEntity;
import raz.talcloud.razcommonlib.entity.base.LearnedWordPageEntity;
import raz.talcloud.razcommonlib.entity.base.PageEntity;
import raz.talcloud.razcommonlib.entity.base.ResultEntity;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface WordApi {

	@GET("api/student/v1/book-high-story/list")
	z<ResultEntity<PageEntity<WordTransEntity>>> getHighStoryWordPage(@QueryMap Map<String, String> params);

	@GET("api/student/v1/book-high-story/word-list")
	z<ResultEntity<List<WordCardEntity>>> getWordList(@Query("bid") int bid);

	@GET("api/student/v1/book-high-story/word-card-list")
	z<ResultEntity<List<WordPractiseEntity>>> getWordCardPractiseList(@Query("bid") int bid);

	@GET("api/student/v1/book-high-story/high-story-words")
	z<ResultEntity<List<String>>> getHighStoryWords(@Query("bid") int bid);

	@GET("api/teacher/v3/student/already-study-list")
	z<ResultEntity<LearnedWordPageEntity>> getAlreadyStudyList(@Query("type") int type, @Query("page") int page);

	@GET("api/teacher/v3/book/word-detail")
	z<ResultEntity<WordMeansEntity>> getWordDetail(@QueryMap Map<String, String> params);

	@GET("api/student/v1/word-book/add")
	z<ResultEntity> addWordToBook(@Query("word") String word );

	@GET("api/student/v1/word-book/del")
	z<ResultEntity> removeWordFromBook(@Query("word") String word);

	@FormUrlEncoded
	@POST("api/student/v1/book-high-story/add-error-word")
	z<ResultEntity> addErrorWord(@Field("bid") int bid, @Field("word") String word);

	@FormUrlEncoded
	@POST("api/student/v1/book-high-story/delete-error-word")
	z<ResultEntity> deleteErrorWord(@Field("error_id") String error_id);

	@GET("api/student/v1/book-high-story/error-word-list")
	z<ResultEntity<List<WordPractiseEntity>>> getErrorWordList();

	@GET("api/student/v1/dictionary/translation")
	z<ResultEntity<WordTransEntity>> getTranslation(@Query("word") String word);
}
