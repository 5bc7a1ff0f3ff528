package com.syrorio.raz.api;

import io.reactivex.z;

import java.util.List;
import java.util.Map;

import raz.talcloud.razcommonlib.entity.BookBean;
import raz.talcloud.razcommonlib.entity.BookCHEntity;
import raz.talcloud.razcommonlib.entity.BookDetailEntity;
import raz.talcloud.razcommonlib.entity.CatEntity;
import raz.talcloud.razcommonlib.entity.CatEntityV3;
import raz.talcloud.razcommonlib.entity.EventBookResultEntity;
import raz.talcloud.razcommonlib.entity.LevelEntity;
import raz.talcloud.razcommonlib.entity.LevelEntityV3;
import raz.talcloud.razcommonlib.entity.PhonicsEntity;
import raz.talcloud.razcommonlib.entity.QuestionEntity;
import raz.talcloud.razcommonlib.entity.SearchResult;
import raz.talcloud.razcommonlib.entity.SharedFromTeacherEntity;
import raz.talcloud.razcommonlib.entity.SubjectEntity;
import raz.talcloud.razcommonlib.entity.TaskEntity;
import raz.talcloud.razcommonlib.entity.TaskEvaluationEntity;
import raz.talcloud.razcommonlib.entity.TestTaskEntity;
import raz.talcloud.razcommonlib.entity.base.EvaluationPageEntity;
import raz.talcloud.razcommonlib.entity.base.PageEntity;
import raz.talcloud.razcommonlib.entity.base.ResultEntity;
import raz.talcloud.razcommonlib.entity.base.SimpleEntity;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface BookService {
    @GET("api/v1/es/search-as-you-type-new")
    z<ResultEntity<SearchResult>> searchAsYouType(@QueryMap Map<String, String> pathMap);
    /**
     * 获取新绘本列表
     */
    @GET("api/student/v3/book/new-book-list")
    z<ResultEntity<PageEntity<BookBean>>> getNewBookList(@Query("page") int page);

    /**
     * 添加收藏
     */
    @GET("api/student/v3/collect/add")
    z<ResultEntity> addCollect(@Query("book_id") String book_id);

    /**
     * 搜索收藏
     */
    @GET("api/student/v3/collect/search")
    z<ResultEntity<PageEntity<BookBean>>> searchCollect(@Query("name") String book_name,@Query("page") int page);

    @GET("api/student/v3/student/task-list")
    z<ResultEntity<PageEntity<TaskEntity>>> getTaskList(@QueryMap Map<String, String> pathMap);


    /**
     * 获取英语绘本分类
     */
    @GET("api/student/v3/book/english-cat-list")
    z<ResultEntity<List<LevelEntityV3>>> getEnglishCategories();

    /**
     * 获取母语绘本分类
     */
    @GET("api/student/v3/book/chinese-cat-list")
    z<ResultEntity<List<CatEntityV3>>> getChineseCategories();

    /**
     * 获取绘本分类
     */
    @GET("api/student/v3/book/booklist-category")
    z<ResultEntity<List<CatEntityV3>>> getBookCategories(@Query("school_level") int school_level);


    @Deprecated
    @GET("api/student/v2/book/cat-list")
    z<ResultEntity<List<CatEntity>>> getLegacyCategories();

    /**
     * 删除收藏
     */
    @GET("api/student/v3/collect/del")
    z<ResultEntity> deleteCollect(@Query("book_id") String book_id);

    /**
     * 搜索书架绘本
     */
    @GET("api/student/v3/shelf/search")
    z<ResultEntity<PageEntity<TaskEntity>>> searchShelf(@Query("name") String book_name,@Query("page") int page);

    @FormUrlEncoded
    @POST("api/student/v3/error-feed-back/feed-back")
    z<ResultEntity> submitErrorFeedback(@FieldMap Map<String, String> pathMap);//错误反馈

    /**
     * 获取错误反馈类型标签
     */
    @GET("api/student/v3/error-feed-back/show-error-types")
    z<ResultEntity<List<QuestionEntity>>> getErrorTypes(@QueryMap Map<String, String> pathMap);



    @GET("/api/student/v2/student-level/un-finish-test-status")
    z<ResultEntity<SimpleEntity>> getUnfinishedTestStatus();

    @GET("api/student/v3/recommend/list-by-book")
    z<ResultEntity<List<BookBean>>> getRecommendByBook(@Query("book_id") String book_id);

    @GET("api/student/v1/book/detail")
    z<ResultEntity<BookDetailEntity>> getBookDetail(@QueryMap Map<String, String> pathMap);

    @GET("api/student/v3/book/book-list")
    z<ResultEntity<PageEntity<BookBean>>> getBookList(@QueryMap Map<String, String> pathMap);

    /**
     * 绘本级别
     */
    @GET("api/student/v1/book/level")
    @Deprecated
    z<ResultEntity<List<LevelEntity>>> getBookLevels();


    @GET("api/student/v1/book/most-read-list")
    z<ResultEntity<List<BookBean>>> getMostReadBooks(@QueryMap Map<String, String> pathMap);

    @GET("api/teacher/v2/student-level/test-level-list")
    z<ResultEntity<EvaluationPageEntity<TaskEvaluationEntity>>> getTeacherTestLevelList(@QueryMap Map<String, String> pathMap);

    @GET("api/student/v1/student-level/student-level-task")
    z<ResultEntity<TestTaskEntity>> getStudentLevelTask();

    @GET("api/student/v2/student/task-share-list")
    z<ResultEntity<SharedFromTeacherEntity>> getSharedTaskList(@QueryMap Map<String, String> pathMap);

    /**
     * 自然拼读绘本
     */
    @GET("api/teacher/v1/book/book-list-setx")
    z<ResultEntity<List<PhonicsEntity>>> getPhonicsBookSets();

    @GET("api/teacher/v1/book/book-list-unit")
    z<ResultEntity<List<PhonicsEntity>>> getPhonicsUnits();



    /**
     * 母语绘本封面
     */
    @GET("api/student/v3/book/chinese-book-list-cover")
    z<ResultEntity<BookCHEntity>> getChineseBookCover();

    /**
     * 英文绘本封面
     */
    @GET("api/student/v3/book/english-book-list-cover")
    z<ResultEntity<List<List<String>>>> getEnglishBookCovers();

    /**
     * 搜索建议
     */
    @GET("api/v1/es/search-recommend")
    z<ResultEntity<List<String>>> getSearchSuggestions(@QueryMap Map<String, String> pathMap);


    @GET("http://cdn.example/status")
    z<ResultEntity> getServerStatus(@QueryMap Map<String, String> pathMap);

    @GET("api/student/v1/kind/list")
    z<ResultEntity<List<SubjectEntity>>> getSubjects();

    /**
     * 过滤绘本
     */
    @GET("api/student/v2/book/filter")
    z<ResultEntity<PageEntity<BookBean>>> filterBooks(@QueryMap Map<String, String> pathMap);

    @FormUrlEncoded
    @POST("api/student/v2/student/record")
    z<ResultEntity<EventBookResultEntity>> submitReadingRecord(@FieldMap Map<String, String> pathMap);

    @FormUrlEncoded
    @POST("api/student/v3/student/chinese-record")//母语绘本提交记录
    z<ResultEntity> submitChineseRecord(@FieldMap Map<String, String> pathMap);

    @GET("api/student/v1/student/book-done-list")
    z<ResultEntity<PageEntity<TaskEntity>>> getFinishedBooks(@QueryMap Map<String, String> pathMap);

    /**
     * 获取书架阅读列表
     */
    @GET("api/student/v3/shelf/read-list")
    z<ResultEntity<PageEntity<TaskEntity>>> getReadShelf(@QueryMap Map<String, String> pathMap);
    /**
     * 获取收藏列表
     */
    @GET("api/student/v3/collect/list")
    z<ResultEntity<PageEntity<TaskEntity>>> getCollectList(@QueryMap Map<String, String> pathMap);

    /**
     * 获取绘本列表
     */
    @GET("api/student/v3/book/book-list")
    z<ResultEntity<PageEntity<BookBean>>> getBookListByQuery(@QueryMap Map<String, String> pathMap);

    /**
     * 获取书单详情
     */
    @GET("api/student/v3/book/booklist-detail")
    z<ResultEntity<PageEntity<BookBean>>> getBookListDetail(@QueryMap Map<String, String> pathMap);

    /**
     * 获取推荐绘本
     */
    @GET("api/student/v3/recommend/list")
    z<ResultEntity<List<BookBean>>> getRecommendedBooks(@QueryMap Map<String, String> pathMap);

}
