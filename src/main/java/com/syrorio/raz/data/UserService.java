package com.syrorio.raz.data;

import android.text.TextUtils;

import io.reactivex.q0.d.a_2;
import io.reactivex.w0.b_2;
import io.reactivex.z;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import com.syrorio.raz.api.StudentApi;
import com.syrorio.raz.util.CryptoUtils;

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

import retrofit2.Retrofit;

public class UserService {
    StudentApi userApi;

    @Inject public UserService(Retrofit retrofit) {
        userApi = retrofit.create(StudentApi.class);
    }

    public z<ResultEntity> submitFeedback(String contact, String content, String imgsUrl) {
        Map<String, String> params = new HashMap<>();
        params.put("contact", contact);
        params.put("content", content);
        if (!TextUtils.isEmpty(imgsUrl)) {
            params.put("imgs_url", imgsUrl);
        }
        return userApi.submitFeedback(params)
                .subscribeOn(b_2.b())
                .observeOn(a_2.a());
    }
    public z<ResultEntity<ScoreInfoEntity>> getScoreInfo(int bid) {
        return userApi.getScoreInfo(bid)
                .subscribeOn(b_2.b())
                .observeOn(a_2.a());
    }
    public z<ResultEntity<HomeActionDialogsEntity>> getHomeActionDialogs() {
        return userApi.getHomeActionDialogs()
                .subscribeOn(b_2.b())
                .observeOn(a_2.a());
    }
    public z<ResultEntity> sendRegisterSms(String phone) {
        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("type", "1");
        return userApi.getVerifyCode(params)
                .subscribeOn(b_2.b())
                .observeOn(a_2.a());
    }

    public z<ResultEntity<UserToken>> login(String name, String password) {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", name);
        params.put("password", CryptoUtils.encrypt(password));
        return userApi.mobileLogin(params)
                .subscribeOn(b_2.b())
                .observeOn(a_2.a());
    }

    public z<ResultEntity> changePassword(String oldPwd, String newPwd) {
        Map<String, String> params = new HashMap<>();
        params.put("old_password", CryptoUtils.encrypt(oldPwd));
        params.put("new_password", CryptoUtils.encrypt(newPwd));
        return userApi.startChangePassword(params)
                .subscribeOn(b_2.b())
                .observeOn(a_2.a());
    }

    public z<ResultEntity> sendResetSms(String phone) {
        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("type", "2");
        return userApi.getVerifyCode(params)
                .subscribeOn(b_2.b())
                .observeOn(a_2.a());
    }

    public z<ResultEntity> sendCode(String phone) {
        return userApi.joinClass(phone)
                .subscribeOn(b_2.b())
                .observeOn(a_2.a());
    }

    public z<ResultEntity<StudentEntity>> getStudentInfo() {
        return userApi.getStudentInfo()
                .subscribeOn(b_2.b())
                .observeOn(a_2.a());
    }

    public z<ResultEntity> getUserStatus(String phone) {
        return userApi.addDevice(phone)
                .subscribeOn(b_2.b())
                .observeOn(a_2.a());
    }

    public z<ResultEntity> getKlassStatus(String phone) {
        return userApi.setBirthday(phone)
                .subscribeOn(b_2.b())
                .observeOn(a_2.a());
    }

    public z<ResultEntity> signOut(String token) {
        return userApi.setPortrait(token)
                .subscribeOn(b_2.b())
                .observeOn(a_2.a());
    }

    public z<ResultEntity<TeacherEntity>> getTeacherInfo(String phone) {
        return userApi.getTeacherInfoByPhone(phone)
                .subscribeOn(b_2.b())
                .observeOn(a_2.a());
    }

    public z<ResultEntity> checkCaptcha(String phone, String captcha) {
        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("captcha", captcha);
        return userApi.checkVerifyCode(params)
                .subscribeOn(b_2.b())
                .observeOn(a_2.a());
    }

    public z<ResultEntity<List<AreaEntity>>> getAreaList(String fnodeId, String status) {
        Map<String, String> params = new HashMap<>();
        params.put("province", fnodeId);
        params.put("city", status);
        return userApi.getDistrictList(params)
                .subscribeOn(b_2.b())
                .observeOn(a_2.a());
    }

    public z<ResultEntity<List<SubjectEntity>>> getSubjectList() {
        return userApi.getSubjectRankList()
                .subscribeOn(b_2.b())
                .observeOn(a_2.a());
    }

    public z<ResultEntity<UserToken>> loginByToken(String token) {
        return userApi.bindReadingNumber(token)
                .subscribeOn(b_2.b())
                .observeOn(a_2.a());
    }

    public z<ResultEntity> clearCache() {
        return userApi.shareRecordSuccess()
                .subscribeOn(b_2.b())
                .observeOn(a_2.a());
    }

    public z<ResultEntity<RegisterBindPhoneEntity>> getBindPhoneInfo() {
        return userApi.getUsernameByPhone()
                .subscribeOn(b_2.b())
                .observeOn(a_2.a());
    }

    public z<ResultEntity<HomeDialogEntity>> getHomeDialog() {
        return userApi.getBindPhoneDialog()
                .subscribeOn(b_2.b())
                .observeOn(a_2.a());
    }

    public z<ResultEntity<HomeInfoEntity>> getHomeInfo() {
        return userApi.getHomeInfo()
                .subscribeOn(b_2.b())
                .observeOn(a_2.a());
    }

    public z<ResultEntity<HomeDialogEntity>> getPopupDialog() {
        return userApi.getStudentHomeDialog()
                .subscribeOn(b_2.b())
                .observeOn(a_2.a());
    }

    public z<ResultEntity<LearnRecordEntity>> getLearnRecord(String bid) {
        return userApi.getGrowthRecord(bid)
                .subscribeOn(b_2.b())
                .observeOn(a_2.a());
    }

    public z<ResultEntity<String>> getServerTime() {
        return userApi.getRecordShare()
                .subscribeOn(b_2.b())
                .observeOn(a_2.a());
    }

    public z<ResultEntity> loginByPassword(String phone, String captcha) {
        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("password", CryptoUtils.encrypt(captcha));
        return userApi.changePassword(params)
                .subscribeOn(b_2.b())
                .observeOn(a_2.a());
    }

    public z<ResultEntity<RankMainEntity>> getRankMain(int dayType,
                                                       int subject,
                                                       int type) {
        Map<String, String> params = new HashMap<>();
        if (dayType == 1) {
            params.put("day", "all");
        }
        params.put("subject", subject+"");
        params.put("type", type+"");
        return userApi.getDayNumRank(params)
                .subscribeOn(b_2.b())
                .observeOn(a_2.a());
    }

    public z<ResultEntity<List<KlassEntity>>> getKlassList(String userName) {
        return userApi.getClassListByPhone(userName)
                .subscribeOn(b_2.b())
                .observeOn(a_2.a());
    }

    public z<ResultEntity<LearnBaseEntity>> getLearnBase(String start, String end) {
        HashMap<String, String> params = new HashMap<>();
        params.put("start", start);
        params.put("end", end);

        return userApi.getGrowthRecordDetail(params)
                .subscribeOn(b_2.b())
                .observeOn(a_2.a());
    }

    public z<ResultEntity<String>> getAppVersion() {
        return userApi.getBeanTaskShareRecord()
                .subscribeOn(b_2.b())
                .observeOn(a_2.a());
    }

    public z<ResultEntity<String>> getCodeInfo(String string) {
        return userApi.getMedalShare(string)
                .subscribeOn(b_2.b())
                .observeOn(a_2.a());
    }

    public z<ResultEntity> changePhone(String phone, String captcha) {
        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("captcha", captcha);
        return userApi.changePhone(params)
                .subscribeOn(b_2.b())
                .observeOn(a_2.a());
    }

    public z<ResultEntity> selectBook(int bookId) {
        return userApi.setSex(bookId)
                .subscribeOn(b_2.b())
                .observeOn(a_2.a());
    }


    public z<ResultEntity<List<String>>> getTermList() {
        return userApi.getProvinceList()
                .subscribeOn(b_2.b())
                .observeOn(a_2.a());
    }

    public z<ResultEntity<C2BDialogEntity>> getC2BDialog() {
        return userApi.getC2bDialog()
                .subscribeOn(b_2.b())
                .observeOn(a_2.a());
    }

    public z<ResultEntity<List<String>>> getTermListByGrade(String link) {
        return userApi.getCityList(link)
                .subscribeOn(b_2.b())
                .observeOn(a_2.a());
    }

    public z<ResultEntity<PageEntity<RankEntity>>> getRankList(int bookId,
                                                                int page,
                                                                int type) {
        Map<String, String> params = new HashMap<>();
        params.put("book_id", String.valueOf(bookId));

        params.put("type", String.valueOf(type));

        params.put("page", String.valueOf(page));
        return userApi.getRankList(params)
                .subscribeOn(b_2.b())
                .observeOn(a_2.a());
    }

    public z<ResultEntity<List<ActiveCardEntity>>> getActiveCards() {
        return userApi.getCardList()
                .subscribeOn(b_2.b())
                .observeOn(a_2.a());
    }

    public z<ResultEntity<CurrentBookRankEntity>> getCurrentBookRank(int bookId, int type) {
        Map<String, String> params = new HashMap<>();
        params.put("book_id", String.valueOf(bookId));

        params.put("type", String.valueOf(type));

        return userApi.getCurrentBookRank(params)
                .subscribeOn(b_2.b())
                .observeOn(a_2.a());
    }

    public z<ResultEntity<PageEntity<RankMainEntity>>> getRankMainList(int dayType,
                                                                        int type,
                                                                        int subject,
                                                                        int p) {
        Map<String, String> params = new HashMap<>();
        if (dayType == 1) {
            params.put("day", "all");
        }
        params.put("subject", String.valueOf(subject));

        params.put("type", String.valueOf(type));
        params.put("page", String.valueOf(p));
        return userApi.getDayNumList(params)
                .subscribeOn(b_2.b())
                .observeOn(a_2.a());
    }

    public z<ResultEntity<UserToken>> registerUser(String phone, String password,
                                                   String captcha, String recomPhone) {
        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("password", password);
        params.put("captcha", captcha);
        if (!TextUtils.isEmpty(recomPhone)) {
            params.put("inviter", recomPhone);
        }
        return userApi.createStudent(params)
                .subscribeOn(b_2.b())
                .observeOn(a_2.a());
    }

    public z<ResultEntity<CompleteEntity>> completeProfile(String phone,
                                                           String name,
                                                           int schoolId,
                                                           int readIdentify) {
        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("name", name);

        params.put("school_id", schoolId + "");

        params.put("grade", readIdentify + "");

        return userApi.updateStudentInfo(params)
                .subscribeOn(b_2.b())
                .observeOn(a_2.a());
    }

    public z<ResultEntity> createKlass(String name,
                                                             int schoolId,
                                                             int readIdentify) {
        Map<String, String> params = new HashMap<>();

        params.put("name", name);

        params.put("school_id", schoolId + "");

        params.put("grade", readIdentify + "");

        return userApi.completeStudentInfo(params)
                .subscribeOn(b_2.b())
                .observeOn(a_2.a());
    }

    public z<ResultEntity<List<SchoolEntity>>> getSchoolList(int id) {
        return userApi.getSchoolList(id)
                .subscribeOn(b_2.b())
                .observeOn(a_2.a());
    }

    public z<ResultEntity<ActiveSuccessEntity>> activateCard(String path) {
        return userApi.activateCard(path)
                .subscribeOn(b_2.b())
                .observeOn(a_2.a());
    }
}
