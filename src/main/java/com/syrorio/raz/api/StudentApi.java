/*
 * Declares the student-side HTTP endpoints as a Retrofit interface. Retrofit builds the
 * implementation at runtime, and each method returns an RxJava Observable that sends its request
 * only when something subscribes to it. Every response is wrapped in ResultEntity. It is typed by
 * payload where the server returns data, and raw where the caller only needs the status. Paths
 * have no leading slash, so they resolve beneath the path of the Retrofit base URL. Nothing here
 * enforces call order, including the two password steps the inline comments mark as first and
 * second.
 */
package com.syrorio.raz.api;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import raz.syrorio.razcommonlib.db.StudentEntity;
import raz.syrorio.razcommonlib.entity.ActiveCardEntity;
import raz.syrorio.razcommonlib.entity.ActiveSuccessEntity;
import raz.syrorio.razcommonlib.entity.AreaEntity;
import raz.syrorio.razcommonlib.entity.C2BDialogEntity;
import raz.syrorio.razcommonlib.entity.CompleteEntity;
import raz.syrorio.razcommonlib.entity.CurrentBookRankEntity;
import raz.syrorio.razcommonlib.entity.HomeActionDialogsEntity;
import raz.syrorio.razcommonlib.entity.HomeDialogEntity;
import raz.syrorio.razcommonlib.entity.HomeInfoEntity;
import raz.syrorio.razcommonlib.entity.KlassEntity;
import raz.syrorio.razcommonlib.entity.LearnBaseEntity;
import raz.syrorio.razcommonlib.entity.LearnRecordEntity;
import raz.syrorio.razcommonlib.entity.RankEntity;
import raz.syrorio.razcommonlib.entity.RankMainEntity;
import raz.syrorio.razcommonlib.entity.RegisterBindPhoneEntity;
import raz.syrorio.razcommonlib.entity.SchoolEntity;
import raz.syrorio.razcommonlib.entity.ScoreInfoEntity;
import raz.syrorio.razcommonlib.entity.SubjectEntity;
import raz.syrorio.razcommonlib.entity.TeacherEntity;
import raz.syrorio.razcommonlib.entity.UserToken;
import raz.syrorio.razcommonlib.entity.base.PageEntity;
import raz.syrorio.razcommonlib.entity.base.ResultEntity;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface StudentApi {


	@POST("api/student/v1/bean-task-student/share-record-success")
	Observable<ResultEntity> shareRecordSuccess();

	@POST("api/passport/v3/student/user-from-c-dialog")
	Observable<ResultEntity<C2BDialogEntity>> getC2bDialog();

	@GET("api/student/v1/bean-task-student/share-record")
	Observable<ResultEntity<String>> getBeanTaskShareRecord();

	@GET("api/student/v1/student-medal/medal-share")
	Observable<ResultEntity<String>> getMedalShare(@Query("user_medal_id") String user_medal_id);


	/**
	 * A primitive int can't be null, so period is always sent, including 0, as in ?period=0.
	 */
	@GET("api/student/v1/student/score-info")
	Observable<ResultEntity<ScoreInfoEntity>> getScoreInfo(@Query("period") int period);

	@GET("api/student/v1/util/province")
	Observable<ResultEntity<List<String>>> getProvinceList();

	@GET("api/student/v1/util/district")
	Observable<ResultEntity<List<AreaEntity>>> getDistrictList(@QueryMap Map<String, String> params);

	@GET("api/student/v1/util/city")
	Observable<ResultEntity<List<String>>> getCityList(@Query("province") String province);

	@GET("api/student/v1/util/school")
	Observable<ResultEntity<List<SchoolEntity>>> getSchoolList(@Query("area_code") int area_code);

	@GET("api/passport/v1/teacher/info-by-phone")
	Observable<ResultEntity<TeacherEntity>> getTeacherInfoByPhone(@Query("phone") String phone);

	@GET("api/passport/v1/teacher/class-list-by-phone")
	Observable<ResultEntity<List<KlassEntity>>> getClassListByPhone(@Query("phone") String phone);

	/**
	 * Paged results arrive inside PageEntity. No page parameter is declared, so any paging value
	 * has to travel in the map.
	 */
	@GET("api/student/v1/rank/day-num-list")
	Observable<ResultEntity<PageEntity<RankMainEntity>>> getDayNumList(@QueryMap Map<String, String> params);

	@GET("api/student/v1/student/current-rank")
	Observable<ResultEntity<CurrentBookRankEntity>> getCurrentBookRank(@QueryMap Map<String, String> params);

	@GET("api/student/v1/student/rank-list")
	Observable<ResultEntity<PageEntity<RankEntity>>> getRankList(@QueryMap Map<String, String> params);

	@GET("api/student/v3/rank/list")
	Observable<ResultEntity<List<SubjectEntity>>> getSubjectRankList();

	@GET("api/student/v1/rank/day-num-rank")
	Observable<ResultEntity<RankMainEntity>> getDayNumRank(@QueryMap Map<String, String> params);

	@GET("api/passport/v3/student/info")
	Observable<ResultEntity<StudentEntity>> getStudentInfo();

	@POST("api/passport/v1/student/join-class")
	Observable<ResultEntity> joinClass(@Query("class_code") String classCode);

	/**
	 * The card_pass value is URL-encoded into the query string. The typed ActiveSuccessEntity
	 * payload is only available on this call, not on getCardList.
	 */
	@POST("api/student/v1/card/activate")
	Observable<ResultEntity<ActiveSuccessEntity>> activateCard(@Query("card_pass") String cardPass);

	@GET("api/student/v1/card/list")
	Observable<ResultEntity<List<ActiveCardEntity>>> getCardList();

	@POST("api/student/v1/misc/feed-back")
	Observable<ResultEntity> submitFeedback(@QueryMap Map<String, String> params);

	@GET("api/student/v3/student/growth-record")
	Observable<ResultEntity<LearnRecordEntity>> getGrowthRecord(@Query("period_time") String period_time);

	@GET("api/student/v3/student/growth-record-detail")
	Observable<ResultEntity<LearnBaseEntity>> getGrowthRecordDetail(@QueryMap Map<String, String> params);

	@POST("api/passport/v1/user/complete-student-info")
	Observable<ResultEntity> completeStudentInfo(@QueryMap Map<String, String> params);

	@POST("api/passport/v1/user/update-student-info-v2")
	Observable<ResultEntity<CompleteEntity>> updateStudentInfo(@QueryMap Map<String, String> updateStudent);
	/******************************** 我 相关 *************************************************/

	/**
	 * 获取设置的验证码
	 */
	@GET("api/passport/v1/user/get-verify-code")
	Observable<ResultEntity> getVerifyCode(@QueryMap Map<String, String> params);

	/**
	 * 更改绑定手机号
	 */
	@POST("api/passport/v1/user/change-phone")
	Observable<ResultEntity> changePhone(@QueryMap Map<String, String> params);

	@POST("api/passport/v1/user/check-verify-code")
	Observable<ResultEntity> checkVerifyCode(@QueryMap Map<String, String> params);

	/*申请修改密码*/
	@GET("api/passport/v3/user/change-password")
	Observable<ResultEntity> startChangePassword(@QueryMap Map<String, String> params);

	/*第二步，修改密码*/
	@POST("api/passport/v3/user/change-password-step2")
	Observable<ResultEntity> changePassword(@QueryMap Map<String, String> params);

	@GET("api/passport/v1/user/phone-to-username")
	Observable<ResultEntity<RegisterBindPhoneEntity>> getUsernameByPhone();

	@POST("api/passport/v1/user/bind-reading-number")
	@FormUrlEncoded
	Observable<ResultEntity<UserToken>> bindReadingNumber(@Field("reading_number") String reading_number);

	@GET("api/student/v3/student/record-share")
	Observable<ResultEntity<String>> getRecordShare();

	/*修改 性别 生日 头像*/
	@POST("api/passport/v1/user/set-sex")
	Observable<ResultEntity> setSex(@Query("sex") int sex);

	@POST("api/passport/v1/user/set-birthday")
	Observable<ResultEntity> setBirthday(@Query("birthday") String birthday);

	@POST("api/passport/v1/user/set-portrait")
	Observable<ResultEntity> setPortrait(@Query("portrait") String portrait);

	/**
	 * One of exactly four calls returning UserToken, alongside bindReadingNumber, createStudent
	 * and guestLogin. All its inputs come from the map.
	 */
	@GET("api/passport/v3/student/mobile-login")
	Observable<ResultEntity<UserToken>> mobileLogin(@QueryMap Map<String, String> params);

	@GET("api/student/v3/home/info")
	Observable<ResultEntity<HomeInfoEntity>> getHomeInfo();

	@GET("api/passport/v1/user/bind-phone-dialog")
	Observable<ResultEntity<HomeDialogEntity>> getBindPhoneDialog();

	@GET("api/student/v2/student/student-home-dialog")
	Observable<ResultEntity<HomeDialogEntity>> getStudentHomeDialog();

	@GET("api/student/v3/home/dialog")
	Observable<ResultEntity<HomeActionDialogsEntity>> getHomeActionDialogs();

	@POST("api/passport/v1/user/create-student")
	Observable<ResultEntity<UserToken>> createStudent(@QueryMap Map<String, String> params);

	/**
	 * Like bindReadingNumber, this uses a form body rather than the query string. A null idfa
	 * leaves the body with no field.
	 */
	@POST("api/passport/v1/device/add")
	@FormUrlEncoded
	Observable<ResultEntity> addDevice(@Field("idfa") String idfa);

	/*游客登录*/
	@GET("api/passport/v1/student/guest-login")
	Observable<ResultEntity<UserToken>> guestLogin();
}
