package com.syrorio.raz.api;

import io.reactivex.z;

import java.util.List;
import java.util.Map;

import raz.talcloud.razcommonlib.db.StudentEntity;
import raz.talcloud.razcommonlib.entity.ActiveCardEntity;
import raz.talcloud.razcommonlib.entity.ActiveSuccessEntity;
import raz.talcloud.razcommonlib.entity.AreaEntity;
import raz.talcloud.razcommonlib.entity.C2BDialogEntity;
import raz.talcloud.razcommonlib.entity.CompleteEntity;
import raz.talcloud.razcommonlib.entity.CurrentBookRankEntity;
import raz.talcloud.razcommonlib.entity.HomeActionDialogsEntity;
import raz.talcloud.razcommonlib.entity.HomeDialogEntity;
import raz.talcloud.razcommonlib.entity.HomeInfoEntity;
import raz.talcloud.razcommonlib.entity.KlassEntity;
import raz.talcloud.razcommonlib.entity.LearnBaseEntity;
import raz.talcloud.razcommonlib.entity.LearnRecordEntity;
import raz.talcloud.razcommonlib.entity.RankEntity;
import raz.talcloud.razcommonlib.entity.RankMainEntity;
import raz.talcloud.razcommonlib.entity.RegisterBindPhoneEntity;
import raz.talcloud.razcommonlib.entity.SchoolEntity;
import raz.talcloud.razcommonlib.entity.ScoreInfoEntity;
import raz.talcloud.razcommonlib.entity.SubjectEntity;
import raz.talcloud.razcommonlib.entity.TeacherEntity;
import raz.talcloud.razcommonlib.entity.UserToken;
import raz.talcloud.razcommonlib.entity.base.PageEntity;
import raz.talcloud.razcommonlib.entity.base.ResultEntity;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface StudentApi {


	@POST("api/student/v1/bean-task-student/share-record-success")
	z<ResultEntity> shareRecordSuccess();

	@POST("api/passport/v3/student/user-from-c-dialog")
	z<ResultEntity<C2BDialogEntity>> getC2bDialog();

	@GET("api/student/v1/bean-task-student/share-record")
	z<ResultEntity<String>> getBeanTaskShareRecord();

	@GET("api/student/v1/student-medal/medal-share")
	z<ResultEntity<String>> getMedalShare(@Query("user_medal_id") String user_medal_id);


	@GET("api/student/v1/student/score-info")
	z<ResultEntity<ScoreInfoEntity>> getScoreInfo(@Query("period") int period);

	@GET("api/student/v1/util/province")
	z<ResultEntity<List<String>>> getProvinceList();

	@GET("api/student/v1/util/district")
	z<ResultEntity<List<AreaEntity>>> getDistrictList(@QueryMap Map<String, String> params);

	@GET("api/student/v1/util/city")
	z<ResultEntity<List<String>>> getCityList(@Query("province") String province);

	@GET("api/student/v1/util/school")
	z<ResultEntity<List<SchoolEntity>>> getSchoolList(@Query("area_code") int area_code);

	@GET("api/passport/v1/teacher/info-by-phone")
	z<ResultEntity<TeacherEntity>> getTeacherInfoByPhone(@Query("phone") String phone);

	@GET("api/passport/v1/teacher/class-list-by-phone")
	z<ResultEntity<List<KlassEntity>>> getClassListByPhone(@Query("phone") String phone);

	@GET("api/student/v1/rank/day-num-list")
	z<ResultEntity<PageEntity<RankMainEntity>>> getDayNumList(@QueryMap Map<String, String> params);

	@GET("api/student/v1/student/current-rank")
	z<ResultEntity<CurrentBookRankEntity>> getCurrentBookRank(@QueryMap Map<String, String> params);

	@GET("api/student/v1/student/rank-list")
	z<ResultEntity<PageEntity<RankEntity>>> getRankList(@QueryMap Map<String, String> params);

	@GET("api/student/v3/rank/list")
	z<ResultEntity<List<SubjectEntity>>> getSubjectRankList();

	@GET("api/student/v1/rank/day-num-rank")
	z<ResultEntity<RankMainEntity>> getDayNumRank(@QueryMap Map<String, String> params);

	@GET("api/passport/v3/student/info")
	z<ResultEntity<StudentEntity>> getStudentInfo();

	@POST("api/passport/v1/student/join-class")
	z<ResultEntity> joinClass(@Query("class_code") String classCode);

	@POST("api/student/v1/card/activate")
	z<ResultEntity<ActiveSuccessEntity>> activateCard(@Query("card_pass") String cardPass);

	@GET("api/student/v1/card/list")
	z<ResultEntity<List<ActiveCardEntity>>> getCardList();

	@POST("api/student/v1/misc/feed-back")
	z<ResultEntity> submitFeedback(@QueryMap Map<String, String> params);

	@GET("api/student/v3/student/growth-record")
	z<ResultEntity<LearnRecordEntity>> getGrowthRecord(@Query("period_time") String period_time);

	@GET("api/student/v3/student/growth-record-detail")
	z<ResultEntity<LearnBaseEntity>> getGrowthRecordDetail(@QueryMap Map<String, String> params);

	@POST("api/passport/v1/user/complete-student-info")
	z<ResultEntity> completeStudentInfo(@QueryMap Map<String, String> params);

	@POST("api/passport/v1/user/update-student-info-v2")
	z<ResultEntity<CompleteEntity>> updateStudentInfo(@QueryMap Map<String, String> updateStudent);
	/******************************** 我 相关 *************************************************/

	/**
	 * 获取设置的验证码
	 */
	@GET("api/passport/v1/user/get-verify-code")
	z<ResultEntity> getVerifyCode(@QueryMap Map<String, String> params);

	/**
	 * 更改绑定手机号
	 */
	@POST("api/passport/v1/user/change-phone")
	z<ResultEntity> changePhone(@QueryMap Map<String, String> params);

	@POST("api/passport/v1/user/check-verify-code")
	z<ResultEntity> checkVerifyCode(@QueryMap Map<String, String> params);

	/*申请修改密码*/
	@GET("api/passport/v3/user/change-password")
	z<ResultEntity> startChangePassword(@QueryMap Map<String, String> params);

	/*第二步，修改密码*/
	@POST("api/passport/v3/user/change-password-step2")
	z<ResultEntity> changePassword(@QueryMap Map<String, String> params);

	@GET("api/passport/v1/user/phone-to-username")
	z<ResultEntity<RegisterBindPhoneEntity>> getUsernameByPhone();

	@POST("api/passport/v1/user/bind-reading-number")
	@FormUrlEncoded
	z<ResultEntity<UserToken>> bindReadingNumber(@Field("reading_number") String reading_number);

	@GET("api/student/v3/student/record-share")
	z<ResultEntity<String>> getRecordShare();

	/*修改 性别 生日 头像*/
	@POST("api/passport/v1/user/set-sex")
	z<ResultEntity> setSex(@Query("sex") int sex);

	@POST("api/passport/v1/user/set-birthday")
	z<ResultEntity> setBirthday(@Query("birthday") String birthday);

	@POST("api/passport/v1/user/set-portrait")
	z<ResultEntity> setPortrait(@Query("portrait") String portrait);

	@GET("api/passport/v3/student/mobile-login")
	z<ResultEntity<UserToken>> mobileLogin(@QueryMap Map<String, String> params);

	@GET("api/student/v3/home/info")
	z<ResultEntity<HomeInfoEntity>> getHomeInfo();

	@GET("api/passport/v1/user/bind-phone-dialog")
	z<ResultEntity<HomeDialogEntity>> getBindPhoneDialog();

	@GET("api/student/v2/student/student-home-dialog")
	z<ResultEntity<HomeDialogEntity>> getStudentHomeDialog();

	@GET("api/student/v3/home/dialog")
	z<ResultEntity<HomeActionDialogsEntity>> getHomeActionDialogs();

	@POST("api/passport/v1/user/create-student")
	z<ResultEntity<UserToken>> createStudent(@QueryMap Map<String, String> params);

	@POST("api/passport/v1/device/add")
	@FormUrlEncoded
	z<ResultEntity> addDevice(@Field("idfa") String idfa);

	/*游客登录*/
	@GET("api/passport/v1/student/guest-login")
	z<ResultEntity<UserToken>> guestLogin();
}
