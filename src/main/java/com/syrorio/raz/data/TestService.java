package com.syrorio.raz.data;

import io.reactivex.q0.d.a_2;
import io.reactivex.w0.b_2;
import io.reactivex.z;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import com.syrorio.raz.api.TestLevelService;

import raz.talcloud.razcommonlib.entity.TestHistoryEntity;
import raz.talcloud.razcommonlib.entity.TestLevelStatusEntity;
import raz.talcloud.razcommonlib.entity.TestResultEntity;
import raz.talcloud.razcommonlib.entity.TestStartEntity;
import raz.talcloud.razcommonlib.entity.base.ResultEntity;
import raz.talcloud.razcommonlib.entity.base.TestHistoryPageEntity;

import retrofit2.Retrofit;

public class TestService {

    TestLevelService testApi;

    @Inject public TestService(Retrofit retrofit) {
        testApi = retrofit.create(TestLevelService.class);
    }


    public z<ResultEntity<TestStartEntity>> startTest(String testId) {
        return testApi.startLevelTest(testId)
                .subscribeOn(b_2.b())
                .observeOn(a_2.a());
    }

    public z<ResultEntity<TestResultEntity>> getTestResult() {
        return testApi.getTestReport()
                .subscribeOn(b_2.b())
                .observeOn(a_2.a());
    }

    public z<ResultEntity<TestStartEntity>> finishTest(String id,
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
                .subscribeOn(b_2.b())
                .observeOn(a_2.a());

    }

    public z<ResultEntity<TestLevelStatusEntity>> getTestLevelStatus() {
        return testApi.getTestLevelStatus()
                .subscribeOn(b_2.b())
                .observeOn(a_2.a());
    }

    public z<ResultEntity<TestHistoryPageEntity<TestHistoryEntity>>> getTestHistory(int p) {
        return testApi.getTestHistoryPage(p)
                .subscribeOn(b_2.b())
                .observeOn(a_2.a());
    }

}
