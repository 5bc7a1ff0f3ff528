/*
 * Wraps the level-test endpoints of TestLevelService as RxJava streams. The constructor builds the
 * API from the injected Retrofit. Each method forwards to one endpoint, runs the request on the IO
 * scheduler and delivers the ResultEntity on the Android main thread. Only finishTest reshapes its
 * input, packing its arguments into a string map before the call.
 */
package com.syrorio.raz.data;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import com.syrorio.raz.api.TestLevelService;

import raz.syrorio.razcommonlib.entity.TestHistoryEntity;
import raz.syrorio.razcommonlib.entity.TestLevelStatusEntity;
import raz.syrorio.razcommonlib.entity.TestResultEntity;
import raz.syrorio.razcommonlib.entity.TestStartEntity;
import raz.syrorio.razcommonlib.entity.base.ResultEntity;
import raz.syrorio.razcommonlib.entity.base.TestHistoryPageEntity;

import retrofit2.Retrofit;

public class TestService {

    /**
     * Retrofit-generated implementation, set once in the constructor and used by every method,
     * which all assume it is already set.
     */
    TestLevelService testApi;

    @Inject public TestService(Retrofit retrofit) {
        testApi = retrofit.create(TestLevelService.class);
    }


    public Observable<ResultEntity<TestStartEntity>> startTest(String testId) {
        return testApi.startLevelTest(testId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ResultEntity<TestResultEntity>> getTestResult() {
        return testApi.getTestReport()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Each value goes under a fixed key as a string, and duration is converted by concatenation,
     * so 90 becomes "90". The reply is typed as a TestStartEntity result.
     */
    public Observable<ResultEntity<TestStartEntity>> finishTest(String id,
                                                                String item_id,
                                                                String read_score_detail,
                                                                String quiz_score_detail,
                                                                int duration) {
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        params.put("item_id", item_id);
        params.put("read_score_detail", read_score_detail);
        params.put("quiz_score_detail", quiz_score_detail);
        params.put("duration", duration + "");
        return testApi.submitLevelTest(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

    }

    public Observable<ResultEntity<TestLevelStatusEntity>> getTestLevelStatus() {
        return testApi.getTestLevelStatus()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * p is passed through unchanged as the page of history to fetch, and the page arrives on the
     * main thread.
     */
    public Observable<ResultEntity<TestHistoryPageEntity<TestHistoryEntity>>> getTestHistory(int p) {
        return testApi.getTestHistoryPage(p)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

}
