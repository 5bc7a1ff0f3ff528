/*
 * Client facade over the StudentApi endpoints, with an implementation built by Retrofit in the
 * constructor. Each method either forwards its arguments directly or first packs them into a
 * string-keyed map, then runs the request on the IO scheduler and hands the ResultEntity to
 * observers on the Android main thread. In login, changePassword and loginByPassword the
 * password-like inputs pass through CryptoUtils.encrypt before they go into the map. Some methods
 * add optional keys only when an input is set. The class keeps no state besides the API instance,
 * so nothing here ties one call to another.
 */
package com.syrorio.raz.data;

import android.text.TextUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import com.syrorio.raz.api.StudentApi;
import com.syrorio.raz.util.CryptoUtils;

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

import retrofit2.Retrofit;

public class UserService {
    /**
     * Created once in the constructor from the injected Retrofit. Every method below calls through
     * it and assumes it is set.
     */
    StudentApi userApi;

    @Inject public UserService(Retrofit retrofit) {
        userApi = retrofit.create(StudentApi.class);
    }

    /**
     * imgs_url is added only when imgsUrl is neither null nor empty, so feedback without images
     * carries just contact and content, both sent as given.
     */
    public Observable<ResultEntity> submitFeedback(String contact, String content, String imgsUrl) {
        Map<String, String> params = new HashMap<>();
        params.put("contact", contact);
        params.put("content", content);
        if (!TextUtils.isEmpty(imgsUrl)) {
            params.put("imgs_url", imgsUrl);
        }
        return userApi.submitFeedback(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
    public Observable<ResultEntity<ScoreInfoEntity>> getScoreInfo(int bid) {
        return userApi.getScoreInfo(bid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
    public Observable<ResultEntity<HomeActionDialogsEntity>> getHomeActionDialogs() {
        return userApi.getHomeActionDialogs()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * Uses the same getVerifyCode endpoint as sendResetSms. Only the type value differs, "1" here
     * and "2" there.
     */
    public Observable<ResultEntity> sendRegisterSms(String phone) {
        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("type", "1");
        return userApi.getVerifyCode(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The password passes through CryptoUtils.encrypt before it enters the map, while name goes
     * under user_id as typed. The UserToken arrives on the main thread.
     */
    public Observable<ResultEntity<UserToken>> login(String name, String password) {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", name);
        params.put("password", CryptoUtils.encrypt(password));
        return userApi.mobileLogin(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Both old and new passwords pass through CryptoUtils.encrypt. The request goes through
     * StudentApi.startChangePassword, not StudentApi.changePassword, which loginByPassword uses.
     */
    public Observable<ResultEntity> changePassword(String oldPwd, String newPwd) {
        Map<String, String> params = new HashMap<>();
        params.put("old_password", CryptoUtils.encrypt(oldPwd));
        params.put("new_password", CryptoUtils.encrypt(newPwd));
        return userApi.startChangePassword(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Type "2" is the only difference from sendRegisterSms, which sends type "1" to the same
     * endpoint.
     */
    public Observable<ResultEntity> sendResetSms(String phone) {
        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("type", "2");
        return userApi.getVerifyCode(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Forwards phone as the only argument of StudentApi.joinClass and returns its untyped result.
     */
    public Observable<ResultEntity> sendCode(String phone) {
        return userApi.joinClass(phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ResultEntity<StudentEntity>> getStudentInfo() {
        return userApi.getStudentInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The result comes from StudentApi.addDevice, called with phone as its only argument.
     */
    public Observable<ResultEntity> getUserStatus(String phone) {
        return userApi.addDevice(phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The result comes from StudentApi.setBirthday, called with phone as its only argument.
     */
    public Observable<ResultEntity> getKlassStatus(String phone) {
        return userApi.setBirthday(phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Passes token to StudentApi.setPortrait and returns its untyped ResultEntity.
     */
    public Observable<ResultEntity> signOut(String token) {
        return userApi.setPortrait(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * phone is the only argument passed to getTeacherInfoByPhone, and the reply is typed as a
     * TeacherEntity result.
     */
    public Observable<ResultEntity<TeacherEntity>> getTeacherInfo(String phone) {
        return userApi.getTeacherInfoByPhone(phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Both values go to checkVerifyCode as given, under the phone and captcha keys. Nothing is
     * encrypted here.
     */
    public Observable<ResultEntity> checkCaptcha(String phone, String captcha) {
        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("captcha", captcha);
        return userApi.checkVerifyCode(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * fnodeId is sent under the province key and status under city, so getAreaList("a", "b") sends
     * {province=a, city=b} to getDistrictList.
     */
    public Observable<ResultEntity<List<AreaEntity>>> getAreaList(String fnodeId, String status) {
        Map<String, String> params = new HashMap<>();
        params.put("province", fnodeId);
        params.put("city", status);
        return userApi.getDistrictList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The list comes from StudentApi.getSubjectRankList, called with no arguments.
     */
    public Observable<ResultEntity<List<SubjectEntity>>> getSubjectList() {
        return userApi.getSubjectRankList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /** 游客登录 */
    public Observable<ResultEntity<UserToken>> guestLogin() {
        // Sends no arguments. The result has the same UserToken type as login and loginByToken.
        return userApi.guestLogin()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * token goes to StudentApi.bindReadingNumber, which supplies the UserToken result.
     */
    public Observable<ResultEntity<UserToken>> loginByToken(String token) {
        return userApi.bindReadingNumber(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The result comes from StudentApi.shareRecordSuccess, called with no arguments. No local data
     * is touched in this method.
     */
    public Observable<ResultEntity> clearCache() {
        return userApi.shareRecordSuccess()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The data comes from StudentApi.getUsernameByPhone, called with no arguments.
     */
    public Observable<ResultEntity<RegisterBindPhoneEntity>> getBindPhoneInfo() {
        return userApi.getUsernameByPhone()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Uses getBindPhoneDialog. getPopupDialog returns the same HomeDialogEntity type but from
     * getStudentHomeDialog.
     */
    public Observable<ResultEntity<HomeDialogEntity>> getHomeDialog() {
        return userApi.getBindPhoneDialog()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ResultEntity<HomeInfoEntity>> getHomeInfo() {
        return userApi.getHomeInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ResultEntity<HomeDialogEntity>> getPopupDialog() {
        return userApi.getStudentHomeDialog()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * bid is forwarded as a string to getGrowthRecord, whereas getScoreInfo takes its bid as an
     * int.
     */
    public Observable<ResultEntity<LearnRecordEntity>> getLearnRecord(String bid) {
        return userApi.getGrowthRecord(bid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The String payload is whatever StudentApi.getRecordShare returns. No clock is read locally.
     */
    public Observable<ResultEntity<String>> getServerTime() {
        return userApi.getRecordShare()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * captcha passes through CryptoUtils.encrypt and is sent under the password key next to phone,
     * through StudentApi.changePassword.
     */
    public Observable<ResultEntity> loginByPassword(String phone, String captcha) {
        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("password", CryptoUtils.encrypt(captcha));
        return userApi.changePassword(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * day=all is added only when dayType is 1, and any other value leaves the key out. For
     * example, getRankMain(1, 2, 3) sends {day=all, subject=2, type=3}, while getRankMain(0, 2, 3)
     * sends {subject=2, type=3}.
     */
    public Observable<ResultEntity<RankMainEntity>> getRankMain(int dayType,
                                                       int subject,
                                                       int type) {
        Map<String, String> params = new HashMap<>();
        if (dayType == 1) {
            params.put("day", "all");
        }
        params.put("subject", subject+"");
        params.put("type", type+"");
        return userApi.getDayNumRank(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * userName is the only argument passed to getClassListByPhone.
     */
    public Observable<ResultEntity<List<KlassEntity>>> getKlassList(String userName) {
        return userApi.getClassListByPhone(userName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * start and end go to getGrowthRecordDetail as given, with no parsing or ordering check.
     */
    public Observable<ResultEntity<LearnBaseEntity>> getLearnBase(String start, String end) {
        HashMap<String, String> params = new HashMap<>();
        params.put("start", start);
        params.put("end", end);

        return userApi.getGrowthRecordDetail(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Takes no input. The String comes from getBeanTaskShareRecord.
     */
    public Observable<ResultEntity<String>> getAppVersion() {
        return userApi.getBeanTaskShareRecord()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The argument is forwarded to getMedalShare, and its String result is returned.
     */
    public Observable<ResultEntity<String>> getCodeInfo(String string) {
        return userApi.getMedalShare(string)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Builds the same phone and captcha map as checkCaptcha but sends it to changePhone instead.
     */
    public Observable<ResultEntity> changePhone(String phone, String captcha) {
        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("captcha", captcha);
        return userApi.changePhone(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * bookId is forwarded as an int to StudentApi.setSex.
     */
    public Observable<ResultEntity> selectBook(int bookId) {
        return userApi.setSex(bookId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * The list comes from getProvinceList. getTermListByGrade instead calls getCityList with a
     * link argument.
     */
    public Observable<ResultEntity<List<String>>> getTermList() {
        return userApi.getProvinceList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ResultEntity<C2BDialogEntity>> getC2BDialog() {
        return userApi.getC2bDialog()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ResultEntity<List<String>>> getTermListByGrade(String link) {
        return userApi.getCityList(link)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The ints become strings through String.valueOf, so getRankList(12, 1, 0) sends {book_id=12,
     * type=0, page=1}. A HashMap keeps no key order.
     */
    public Observable<ResultEntity<PageEntity<RankEntity>>> getRankList(int bookId,
                                                                int page,
                                                                int type) {
        Map<String, String> params = new HashMap<>();
        params.put("book_id", String.valueOf(bookId));

        params.put("type", String.valueOf(type));

        params.put("page", String.valueOf(page));
        return userApi.getRankList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ResultEntity<List<ActiveCardEntity>>> getActiveCards() {
        return userApi.getCardList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Uses the same book_id and type keys as getRankList but adds no page.
     */
    public Observable<ResultEntity<CurrentBookRankEntity>> getCurrentBookRank(int bookId, int type) {
        Map<String, String> params = new HashMap<>();
        params.put("book_id", String.valueOf(bookId));

        params.put("type", String.valueOf(type));

        return userApi.getCurrentBookRank(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The argument order differs from getRankMain, since type comes before subject here. day
     * follows the same rule, added only for dayType 1, and page carries p, so getRankMainList(1,
     * 3, 2, 5) sends {day=all, subject=2, type=3, page=5}.
     */
    public Observable<ResultEntity<PageEntity<RankMainEntity>>> getRankMainList(int dayType,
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
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * inviter is added only when recomPhone is neither null nor empty. An empty recomPhone
     * therefore sends three keys (phone, password, captcha), and a non-empty one sends four.
     */
    public Observable<ResultEntity<UserToken>> registerUser(String phone, String password,
                                                   String captcha, String recomPhone) {
        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("password", password);
        params.put("captcha", captcha);
        if (!TextUtils.isEmpty(recomPhone)) {
            params.put("inviter", recomPhone);
        }
        return userApi.createStudent(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * readIdentify is sent under the grade key, and both ints become strings by concatenation, so
     * schoolId 7 and readIdentify 3 give school_id=7 and grade=3.
     */
    public Observable<ResultEntity<CompleteEntity>> completeProfile(String phone,
                                                           String name,
                                                           int schoolId,
                                                           int readIdentify) {
        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("name", name);

        params.put("school_id", schoolId + "");

        params.put("grade", readIdentify + "");

        return userApi.updateStudentInfo(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Builds the same name, school_id and grade fields as completeProfile, without phone, and
     * sends them through completeStudentInfo.
     */
    public Observable<ResultEntity> createKlass(String name,
                                                             int schoolId,
                                                             int readIdentify) {
        Map<String, String> params = new HashMap<>();

        params.put("name", name);

        params.put("school_id", schoolId + "");

        params.put("grade", readIdentify + "");

        return userApi.completeStudentInfo(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * id is forwarded unchanged to getSchoolList.
     */
    public Observable<ResultEntity<List<SchoolEntity>>> getSchoolList(int id) {
        return userApi.getSchoolList(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * path is handed to activateCard unchanged. The success details come back typed as
     * ActiveSuccessEntity.
     */
    public Observable<ResultEntity<ActiveSuccessEntity>> activateCard(String path) {
        return userApi.activateCard(path)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
