/*
 * Declares Retrofit endpoints for the level-test flow: reading the test status, starting a test
 * for a report id, submitting answers, fetching the report and paging through past tests. Each is
 * an Observable that sends its request on subscription and emits a ResultEntity.
 */
package com.syrorio.raz.api;

import io.reactivex.Observable;

import java.util.Map;

import raz.syrorio.razcommonlib.entity.TestHistoryEntity;
import raz.syrorio.razcommonlib.entity.TestLevelStatusEntity;
import raz.syrorio.razcommonlib.entity.TestResultEntity;
import raz.syrorio.razcommonlib.entity.TestStartEntity;
import raz.syrorio.razcommonlib.entity.base.ResultEntity;
import raz.syrorio.razcommonlib.entity.base.TestHistoryPageEntity;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface TestLevelService {
    @GET("api/student/v1/student-level/student-level-status")
    Observable<ResultEntity<TestLevelStatusEntity>> getTestLevelStatus();

    @GET("api/student/v2/student-level/start-level-test")
    Observable<ResultEntity<TestStartEntity>> startLevelTest(@Query("level_report_id") String reportId);

    /**
     * The map goes as form fields in the POST body, and the reply uses the same TestStartEntity
     * type that startLevelTest returns.
     */
    @FormUrlEncoded
    @POST("api/student/v2/student-level/level-test-submit")
    Observable<ResultEntity<TestStartEntity>> submitLevelTest(@FieldMap Map<String, String> pathMap);

    @GET("api/student/v1/student-level/level-test-report")
    Observable<ResultEntity<TestResultEntity>> getTestReport();

    /**
     * Pages are chosen by an int page query and come back in a TestHistoryPageEntity wrapper.
     */
    @GET("api/student/v2/student-level/test-level-history-list")
    Observable<ResultEntity<TestHistoryPageEntity<TestHistoryEntity>>> getTestHistoryPage(@Query("page") int page);
}
