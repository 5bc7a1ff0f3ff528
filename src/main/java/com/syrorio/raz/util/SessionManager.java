/*
 * Keeps the login token, its lifetime in seconds and its update time in memory, backed by
 * UserPrefs. Each getter loads from prefs while the memory value is 0 or empty. The current
 * student and signKey are static, so every instance shares them. bindStudent sets the student, and
 * clearSession(true) resets the session fields and the prefs login data.
 */
package com.syrorio.raz.util;

import android.content.Context;
import android.text.TextUtils;

import com.syrorio.raz.RazApplication;
import com.syrorio.raz.data.LocalStore;

import raz.syrorio.razcommonlib.db.StudentEntity;

/**
 * Session管理
 *
 * @method 1. token的 获取 和 保存
 * 2. 判断 token 是否有效
 * 3. 绑定当前关联的学生
 * 4. logout 会话清除
 */
public class SessionManager {

    /**
     * Shared by all instances; only clearSession(true) resets it, after which the next read
     * reloads it from the application.
     */
    private static StudentEntity currentStudent;
    public static String signKey;
    public static boolean tokenValid;
    private String token;
    private long timeoutSeconds;
    private long lastLoginTime;
    private String userId;
    private Context context;
    private UserPrefs prefs;

    public SessionManager(UserPrefs userPrefs,Context context) {
        this.prefs = userPrefs;
        this.context = context;
    }

    private long getTimeoutSeconds() {
        // 0 means not loaded yet; if prefs also holds 0, prefs is read again on every call.
        if (timeoutSeconds == 0) {
            timeoutSeconds = prefs.getExpiresIn();
        }
        return timeoutSeconds;
    }

    public static StudentEntity getCurrentStudent() {
        if (currentStudent == null) {
            currentStudent = RazApplication.getInstance().getCurrentStudent();
        }
        return currentStudent;
    }

    private long getLastLoginTime() {
        if (lastLoginTime == 0) {
            lastLoginTime = prefs.getUpdateTime();
        }
        return lastLoginTime;
    }

    /**
     * 保存登录后的 token，以及过期信息
     *
     * @param token token
     */
    public void saveSession(String token, long expireTime, long updateTime) {
        this.token = token;
        this.timeoutSeconds = expireTime;
        this.lastLoginTime = updateTime;
        prefs.saveToken(token, expireTime, updateTime);
    }

    /**
     * 判断当前token是否过期
     */
    public boolean isSessionExpired() {
        // The update time is in milliseconds and the timeout in seconds. Update time 1,000,000
        // with timeout 3600 expires after 4,600,000 ms. With both at 0 any current time counts as
        // expired. The prefs flag is only ever set to true here.
        if (System.currentTimeMillis() > getLastLoginTime() + getTimeoutSeconds() * 1000) {
            prefs.setTokenExpired(true);
            return true;
        }
        return false;
    }

    public void setToken(String token) {
        // Only the token changes; the stored expiry and update time are left as they were.
        this.token = token;
        prefs.setUserToken(token);
    }

    public String getToken() {
        if (TextUtils.isEmpty(token)) {
            token = prefs.getUserToken();
        }
        return token;
    }

    /**
     * 绑定当前学生
     *
     * @param student
     */
    public static void bindStudent(StudentEntity student, LocalStore localStore) {
        // The student must not be null. A non-empty signKey is encrypted into sign_code. The
        // student is saved only when sign_code is non-empty, which may be a value it already had.
        currentStudent = student;
        currentStudent.use_time = System.currentTimeMillis();
        if (!TextUtils.isEmpty(signKey)) {
            currentStudent.sign_code = CryptoUtils.encrypt(signKey);
        }
        if (!TextUtils.isEmpty(currentStudent.sign_code)) {
            localStore.saveStudent(currentStudent);
        }
    }

    public void clearSession(boolean cleanStudent) {
        // Passing false leaves everything untouched; signKey and tokenValid are never reset here.
        if (cleanStudent) {
            this.token = null;
            this.timeoutSeconds = 0;
            this.lastLoginTime = 0;
            currentStudent = null;
            prefs.clearLoginInfo();
        }
    }
}
