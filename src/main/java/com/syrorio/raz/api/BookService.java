/*
 * Declares the Retrofit endpoints behind book browsing, search, favorites, shelf, reading records,
 * error feedback and level tests, each an Observable that sends its request when subscribed and
 * emits a ResultEntity whose payload is a page, a list or a single entity. Most methods take a
 * string map whose entries become query parameters, or form fields on the form-encoded POSTs, so
 * parameter names are chosen by the callers. Paths mix student and teacher prefixes with versions
 * v1 to v3, and getUnfinishedTestStatus alone starts with a slash.
 */
package com.syrorio.raz.api;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import raz.syrorio.razcommonlib.entity.BookBean;
import raz.syrorio.razcommonlib.entity.BookCHEntity;
import raz.syrorio.razcommonlib.entity.BookDetailEntity;
import raz.syrorio.razcommonlib.entity.CatEntity;
import raz.syrorio.razcommonlib.entity.CatEntityV3;
import raz.syrorio.razcommonlib.entity.EventBookResultEntity;
import raz.syrorio.razcommonlib.entity.LevelEntity;
import raz.syrorio.razcommonlib.entity.LevelEntityV3;
import raz.syrorio.razcommonlib.entity.PhonicsEntity;
import raz.syrorio.razcommonlib.entity.QuestionEntity;
import raz.syrorio.razcommonlib.entity.SearchResult;
import raz.syrorio.razcommonlib.entity.SharedFromTeacherEntity;
import raz.syrorio.razcommonlib.entity.SubjectEntity;
import raz.syrorio.razcommonlib.entity.TaskEntity;
import raz.syrorio.razcommonlib.entity.TaskEvaluationEntity;
import raz.syrorio.razcommonlib.entity.TestTaskEntity;
import raz.syrorio.razcommonlib.entity.base.EvaluationPageEntity;
import raz.syrorio.razcommonlib.entity.base.PageEntity;
import raz.syrorio.razcommonlib.entity.base.ResultEntity;
import raz.syrorio.razcommonlib.entity.base.SimpleEntity;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface BookService {
    /**
     * Shares the api/v1/es prefix with getSearchSuggestions rather than the student prefix, and
     * the map supplies every query parameter.
     */
    @GET("api/v1/es/search-as-you-type-new")
    Observable<ResultEntity<SearchResult>> searchAsYouType(@QueryMap Map<String, String> pathMap);
    /**
     * 获取新绘本列表
     */
    @GET("api/student/v3/book/new-book-list")
    Observable<ResultEntity<PageEntity<BookBean>>> getNewBookList(@Query("page") int page);

    /**
     * 添加收藏
     */
    @GET("api/student/v3/collect/add")
    Observable<ResultEntity> addCollect(@Query("book_id") String book_id);

    /**
     * 搜索收藏
     */
    @GET("api/student/v3/collect/search")
    Observable<ResultEntity<PageEntity<BookBean>>> searchCollect(@Query("name") String book_name,@Query("page") int page);

    /**
     * Returns TaskEntity pages, the same item type as searchShelf, getFinishedBooks, getReadShelf
     * and getCollectList; favorites come back as BookBean through searchCollect but as TaskEntity
     * through getCollectList.
     */
    @GET("api/student/v3/student/task-list")
    Observable<ResultEntity<PageEntity<TaskEntity>>> getTaskList(@QueryMap Map<String, String> pathMap);


    /**
     * 获取英语绘本分类
     */
    @GET("api/student/v3/book/english-cat-list")
    Observable<ResultEntity<List<LevelEntityV3>>> getEnglishCategories();

    /**
     * 获取母语绘本分类
     */
    @GET("api/student/v3/book/chinese-cat-list")
    Observable<ResultEntity<List<CatEntityV3>>> getChineseCategories();

    /**
     * 获取绘本分类
     */
    @GET("api/student/v3/book/booklist-category")
    Observable<ResultEntity<List<CatEntityV3>>> getBookCategories(@Query("school_level") int school_level);


    /**
     * Deprecated only causes compiler warnings for callers; the request still goes to the v2
     * cat-list path and yields CatEntity, not the CatEntityV3 of the v3 category calls.
     */
    @Deprecated
    @GET("api/student/v2/book/cat-list")
    Observable<ResultEntity<List<CatEntity>>> getLegacyCategories();

    /**
     * 删除收藏
     */
    @GET("api/student/v3/collect/del")
    Observable<ResultEntity> deleteCollect(@Query("book_id") String book_id);

    /**
     * 搜索书架绘本
     */
    @GET("api/student/v3/shelf/search")
    Observable<ResultEntity<PageEntity<TaskEntity>>> searchShelf(@Query("name") String book_name,@Query("page") int page);

    /**
     * Map entries travel as form fields in the POST body, not as query parameters, and the reply
     * is the bare wrapper.
     */
    @FormUrlEncoded
    @POST("api/student/v3/error-feed-back/feed-back")
    Observable<ResultEntity> submitErrorFeedback(@FieldMap Map<String, String> pathMap);//错误反馈

    /**
     * 获取错误反馈类型标签
     */
    @GET("api/student/v3/error-feed-back/show-error-types")
    Observable<ResultEntity<List<QuestionEntity>>> getErrorTypes(@QueryMap Map<String, String> pathMap);



    /**
     * The leading slash makes Retrofit resolve this path from the host root, dropping any path
     * segment the base URL carries, while the relative paths around it are appended to that
     * segment.
     */
    @GET("/api/student/v2/student-level/un-finish-test-status")
    Observable<ResultEntity<SimpleEntity>> getUnfinishedTestStatus();

    /**
     * book_id is a String here, as in addCollect and deleteCollect.
     */
    @GET("api/student/v3/recommend/list-by-book")
    Observable<ResultEntity<List<BookBean>>> getRecommendByBook(@Query("book_id") String book_id);

    /**
     * The detail call takes its parameters only through the map, so the query name for the book id
     * is set by the caller.
     */
    @GET("api/student/v1/book/detail")
    Observable<ResultEntity<BookDetailEntity>> getBookDetail(@QueryMap Map<String, String> pathMap);

    /**
     * getBookListByQuery maps to the same path with the same map parameter and return type, so
     * both build identical requests for equal maps.
     */
    @GET("api/student/v3/book/book-list")
    Observable<ResultEntity<PageEntity<BookBean>>> getBookList(@QueryMap Map<String, String> pathMap);

    /**
     * 绘本级别
     */
    @GET("api/student/v1/book/level")
    @Deprecated
    Observable<ResultEntity<List<LevelEntity>>> getBookLevels();


    /**
     * Returns a plain list rather than a PageEntity, so there is no page wrapper to read.
     */
    @GET("api/student/v1/book/most-read-list")
    Observable<ResultEntity<List<BookBean>>> getMostReadBooks(@QueryMap Map<String, String> pathMap);

    /**
     * Uses a teacher path and an EvaluationPageEntity wrapper instead of PageEntity.
     */
    @GET("api/teacher/v2/student-level/test-level-list")
    Observable<ResultEntity<EvaluationPageEntity<TaskEvaluationEntity>>> getTeacherTestLevelList(@QueryMap Map<String, String> pathMap);

    @GET("api/student/v1/student-level/student-level-task")
    Observable<ResultEntity<TestTaskEntity>> getStudentLevelTask();

    /**
     * The payload is a single SharedFromTeacherEntity rather than a page or list.
     */
    @GET("api/student/v2/student/task-share-list")
    Observable<ResultEntity<SharedFromTeacherEntity>> getSharedTaskList(@QueryMap Map<String, String> pathMap);

    /**
     * 自然拼读绘本
     */
    @GET("api/teacher/v1/book/book-list-setx")
    Observable<ResultEntity<List<PhonicsEntity>>> getPhonicsBookSets();

    /**
     * Shares the teacher book prefix and the PhonicsEntity list type with getPhonicsBookSets and
     * differs only in the last path segment.
     */
    @GET("api/teacher/v1/book/book-list-unit")
    Observable<ResultEntity<List<PhonicsEntity>>> getPhonicsUnits();



    /**
     * 母语绘本封面
     */
    @GET("api/student/v3/book/chinese-book-list-cover")
    Observable<ResultEntity<BookCHEntity>> getChineseBookCover();

    /**
     * 英文绘本封面
     */
    @GET("api/student/v3/book/english-book-list-cover")
    Observable<ResultEntity<List<List<String>>>> getEnglishBookCovers();

    /**
     * 搜索建议
     */
    @GET("api/v1/es/search-recommend")
    Observable<ResultEntity<List<String>>> getSearchSuggestions(@QueryMap Map<String, String> pathMap);


    /**
     * A full URL in the annotation replaces the configured base URL, so this request goes to that
     * host whatever base the Retrofit instance uses.
     */
    @GET("http://cdn.example/status")
    Observable<ResultEntity> getServerStatus(@QueryMap Map<String, String> pathMap);

    @GET("api/student/v1/kind/list")
    Observable<ResultEntity<List<SubjectEntity>>> getSubjects();

    /**
     * 过滤绘本
     */
    @GET("api/student/v2/book/filter")
    Observable<ResultEntity<PageEntity<BookBean>>> filterBooks(@QueryMap Map<String, String> pathMap);

    /**
     * Form-encoded like submitChineseRecord, but this v2 call returns an EventBookResultEntity
     * payload, while the Chinese record returns only the bare wrapper.
     */
    @FormUrlEncoded
    @POST("api/student/v2/student/record")
    Observable<ResultEntity<EventBookResultEntity>> submitReadingRecord(@FieldMap Map<String, String> pathMap);

    @FormUrlEncoded
    @POST("api/student/v3/student/chinese-record")//母语绘本提交记录
    Observable<ResultEntity> submitChineseRecord(@FieldMap Map<String, String> pathMap);

    /**
     * The v1 done list, the v3 shelf read list and the collect list each take a map and return
     * TaskEntity pages.
     */
    @GET("api/student/v1/student/book-done-list")
    Observable<ResultEntity<PageEntity<TaskEntity>>> getFinishedBooks(@QueryMap Map<String, String> pathMap);

    /**
     * 获取书架阅读列表
     */
    @GET("api/student/v3/shelf/read-list")
    Observable<ResultEntity<PageEntity<TaskEntity>>> getReadShelf(@QueryMap Map<String, String> pathMap);
    /**
     * 获取收藏列表
     */
    @GET("api/student/v3/collect/list")
    Observable<ResultEntity<PageEntity<TaskEntity>>> getCollectList(@QueryMap Map<String, String> pathMap);

    /**
     * 获取绘本列表
     */
    @GET("api/student/v3/book/book-list")
    Observable<ResultEntity<PageEntity<BookBean>>> getBookListByQuery(@QueryMap Map<String, String> pathMap);

    /**
     * 获取书单详情
     */
    @GET("api/student/v3/book/booklist-detail")
    Observable<ResultEntity<PageEntity<BookBean>>> getBookListDetail(@QueryMap Map<String, String> pathMap);

    /**
     * 获取推荐绘本
     */
    @GET("api/student/v3/recommend/list")
    Observable<ResultEntity<List<BookBean>>> getRecommendedBooks(@QueryMap Map<String, String> pathMap);

}
