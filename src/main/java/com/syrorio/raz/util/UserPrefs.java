/*
 * Wraps the app's private "raz_data" SharedPreferences with typed accessors for login data,
 * settings, guide and dialog flags, and per-id display times. Writes use apply(), which updates
 * the in-memory values at once and saves to disk in the background. Token, login name and phone
 * each exist under a plain key and under a key holding DES-encrypted text from CryptoUtils. Their
 * getters prefer the plain value and fall back to decrypting the other. Time-based flags store
 * System.currentTimeMillis() under a key per id and compare it with now by day or by week.
 */
package com.syrorio.raz.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

public class UserPrefs {

  public static final String PREFS_NAME = "raz_data";

  private SharedPreferences prefs;

  public UserPrefs(Context context) {
    prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
  }

  /**
   * Removes session, user and some UI keys in a single edit. Keys such as userPhone, password and
   * tokenIsExpire are kept.
   */
  public void clearLoginInfo(){
    SharedPreferences.Editor editor = prefs.edit();
    editor.remove("token");
    editor.remove("expires_in");
    editor.remove("update_time");
    editor.remove("username");
    editor.remove("userId");
    editor.remove("phone");
    editor.remove("userToken");
    editor.remove("shown_event");
    editor.remove("model_guide");
    editor.apply();
  }



  public String getSearchHistory(){
    return getString("search_history", "");
  }

  public void setSearchHistory(String values){
    saveString("search_history", values);
  }

  /**
   * Falls back to decrypting userPhone when the plain phone is empty; decrypt yields "" when that
   * value is missing or cannot be decrypted.
   */
  public String getPhone(){
    String enPhone = getString("phone", "");
    if(!TextUtils.isEmpty(enPhone)){
      return enPhone;
    }
    return CryptoUtils.decrypt(getString("userPhone", ""));
  }

  public void setPhone(String phone) {
    saveString("phone", phone);
  }


  public String getUsername(){
    return getString("username", "");
  }

  public void setUsername(String username){
    saveString("username", username);
  }


  /**
   * Returns the plain username if set; otherwise it decrypts userId, which is written only in
   * encrypted form by setUserId.
   */
  public String getLoginName(){
    String username = getUsername();
    if(!TextUtils.isEmpty(username)){
      return username;
    }
    return CryptoUtils.decrypt(getString("userId", ""));
  }


  /**
   * "token" holds plain text and "userToken" holds encrypted text; saveToken and setUserToken
   * write only the encrypted one.
   */
  public String getUserToken(){
    String token = getToken();
    if(!TextUtils.isEmpty(token)){
      return token;
    }
    return CryptoUtils.decrypt(getString("userToken", ""));
  }

  public void setToken(String token) {
    saveString("token", token);
  }

  public String getToken(){
    return getString("token", "");
  }


  public void setUserToken(String token) {
    // If encryption fails, CryptoUtils.encrypt returns null, and putString with null removes the
    // key.
    saveString("userToken", CryptoUtils.encrypt(token));
  }

  public void setUserId(String userId){
      saveString("userId", CryptoUtils.encrypt(userId));
  }

  public void setUserPhone(String phone){
      saveString("userPhone", CryptoUtils.encrypt(phone));
  }


  public void setTiredCare(int timeTired){
    saveInt("tiredCare", timeTired);
  }

  public int getTiredCare(){
    return getInt("tiredCare", 0);
  }


  public boolean isTokenExpired(){
    return getBoolean("tokenIsExpire", false);
  }

  public void setTokenExpired(boolean isExpired){
    saveBoolean("tokenIsExpire", isExpired);
  }



  /**
   * Writes the encrypted token, the expiry and the update time, and clears the expired flag, all
   * through one editor, so the four values change together.
   */
  public void saveToken(String token, long expiresIn, long updateTime) {
    SharedPreferences.Editor editor = prefs.edit();
    editor.putString("userToken", CryptoUtils.encrypt(token));
    editor.putLong("expires_in", expiresIn);
    editor.putLong("update_time", updateTime);
    editor.putBoolean("tokenIsExpire", false);
    editor.apply();
  }


  public long getExpiresIn() {
    return getLong("expires_in", 0);
  }

  public long getUpdateTime() {
    return getLong("update_time", 0);
  }


  public void set4GDown(boolean isDown){
    saveBoolean("is4GDown", isDown);
  }

  public boolean is4GDown(){
    return getBoolean("is4GDown", false);
  }

  public int getWordSortType() {
    return getInt("word_sort_type", 0);
  }

  public void setWordSortType(int type){
    saveInt("word_sort_type", type);
  }

  public boolean isShowParaphrase(){
    // Definitions are shown by default, since the fallback is true.
    return getBoolean("word_show_paraphrase", true);
  }

  public void setWordShowParaphrase(boolean isShow){
    saveBoolean("word_show_paraphrase", isShow);
  }

  /**
   * 设置单词复习界面中每日默认单词数量
   * @param num 复习单词数量
   */
  public void setWordReviewCount(int num) {
    saveInt("word_review_count", num);
  }

  /**
   * 获取单词复习界面中每日默认单词数量
   */
  public int getWordReviewCount() {
    // With nothing saved, 10 words per day is the default.
    return getInt("word_review_count", 10);
  }

  /**
   * 设置单词复习界面中单词的顺序状态
   * @param Status 顺序或混乱 0代表顺序，1代表混乱
   */
  public void setWordReviewOrder(int Status) {
      saveInt("word_review_order", Status);
  }

  /**
   * 获取单词复习界面中单词的顺序状态
   */
  public int getWordReviewOrder() {
    return getInt("word_review_order", 0);
  }

  /**
   * 单词复习弹窗是否已显示
   */
  public boolean isWordReviewDialogShown() {
    return getBoolean("word_review_dialog_show", false);
  }



  /**
   * 记录单词复习弹窗已显示
   */
  public void setWordReviewDialogShown() {
    saveBoolean("word_review_dialog_show", true);
  }

  public boolean isWordHighlightGuideShown() {
    return getBoolean("word_highlight_guide", false);
  }

  public void setWordHighlightGuideShown() {
    saveBoolean("word_highlight_guide", true);
  }

  public boolean isQuizCnGuideShown() {
    return getBoolean("quiz_cn_guide", false);
  }

  public void setQuizCnGuideShown() {
    saveBoolean("quiz_cn_guide", true);
  }

  public boolean isWorkGuideShown() {
    return getBoolean("work_guide", false);
  }

  public void setWorkGuideShown() {
    saveBoolean("work_guide", true);
  }

  public boolean isModelGuideShown() {
    return getBoolean("model_guide", false);
  }

  public void setModelGuideShown() {
    saveBoolean("model_guide", true);
  }

  public boolean isPageGuideShown() {
    return getBoolean("page_guide", false);
  }

  public void setPageGuideShown() {
    saveBoolean("page_guide", true);
  }


  public void setBookDetailHintShown() {
    saveBoolean("bookdetail_hint", true);
  }

  public boolean isBookDetailHintShown() {
    return getBoolean("bookdetail_hint", false);
  }

  public void setFirstShown(String record) {
    // The key is built per record, so record "home" is stored as "first_home"; each record is
    // tracked separately.
    saveBoolean("first_" + record, true);
  }

  public boolean isFirstShown(String record) {
    return getBoolean("first_" + record, false);
  }

  public void setBlueFilter(boolean isFiltered){
    saveBoolean("isBlueFilter", isFiltered);
  }

  public boolean isBlueFilter(){
    return getBoolean("isBlueFilter", false);
  }
  public void setCHTopShown(String record) {
    saveBoolean("CHTop_" + record, true);
  }
  public boolean isCHTopShown(String record) {
    return getBoolean("CHTop_" + record, false);
  }


  public void setPassword(String password) {
    // The password is stored under "password" exactly as given, with no CryptoUtils call.
    saveString("password", password);
  }

  public String getPassword() {
    return getString("password", "");
  }

  //首页弹窗原则：每天只弹一次
  /**
   * 记录活动弹窗时间
   */
  public void setActivatePopTime(String id) {
    saveLong("ActivatePop_" + id, System.currentTimeMillis());
  }

  /**
   * 读取活动弹窗今天是否已弹出
   */
  public boolean isActivatePopToday(String id) {
    // With nothing stored, time 0 is compared against now.
    long time = getLong("ActivatePop_" + id, 0L);
    return TimeUtils.isSameDay(time, System.currentTimeMillis());
  }

  /**
   * 记录绑定手机弹窗时间
   */
  public void setBindPhoneDialogTime(String id) {
    saveLong("isShowBindPhoneDialog_" + id, System.currentTimeMillis());
  }

  /**
   * 读取绑定手机弹窗本周是否已弹出
   */
  public boolean isBindPhoneDialogToday(String id) {
    // Uses -1 as the "never shown" value, unlike the 0 used by the daily checks.
    long time = getLong("isShowBindPhoneDialog_" + id, -1);
    return DateUtils.isSameWeek(time, System.currentTimeMillis());
  }

  /**
   * 记录首页活动弹窗时间
   */
  public void setHomeActivityPopTime(String id) {
    saveLong("HomeActivityPop_" + id, System.currentTimeMillis());
  }

  /**
   * 读取首页活动弹窗今天是否已弹出
   */
  public boolean isHomeActivityPopToday(String id) {
    long time = getLong("HomeActivityPop_" + id, 0L);
    return TimeUtils.isSameDay(time, System.currentTimeMillis());
  }

  /**
   * 记录首页测试弹窗时间
   */
  public void setHomeTestDialogTime(String id) {
    saveLong("HomeTestDialog_" + id, System.currentTimeMillis());
  }

  /**
   * 读取首页测试弹窗今天是否已弹出
   */
  public boolean isHomeTestDialogToday(String id) {
    long time = getLong("HomeTestDialog_" + id, 0L);
    return TimeUtils.isSameDay(time, System.currentTimeMillis());
  }

  /**
   * 记录首页活动弹窗id
   */
  public void setHomeActivityPopId(String key, int id) {
    saveInt("HomeActivityPopId_" + key, id);
  }

  /**
   * 首页活动弹窗id是否与记录的一致
   */
  public boolean isHomeActivityPopIdMatch(String key, int id) {
    // -1 stands for "no id stored", so only a stored id equal to the one passed matches: with 12
    // stored, id 12 gives true.
    int localId = getInt("HomeActivityPopId_" + key, -1);
    return localId == id;
  }

  /**
   * 记录首页H5事件时间
   */
  public void setHomeWebEventTime(long time) {
    // The caller supplies the time here, unlike the other setters, which record the current time.
    saveLong("HomeWebEvent", time);
  }

  /**
   * 读取首页H5事件今天是否已记录
   */
  public boolean isHomeWebEventToday() {
    long time = getLong("HomeWebEvent", 0L);
    return TimeUtils.isSameDay(time, System.currentTimeMillis());
  }

  /**
   * 记录是否不再提示Snowbean弹窗
   */
  public void setSnowbeanDialogShown(String id,boolean b) {
    // Stored per id, and the caller chooses the value rather than it being fixed at true.
    saveBoolean("IsShowSnowbeanDialog_" + id,b);
  }

  /**
   * 读取是否不再提示Snowbean弹窗
   */
  public boolean isSnowbeanDialogShown(String id) {
    return getBoolean("IsShowSnowbeanDialog_" + id, false);
  }

 // 任务未完成弹窗

  public boolean isTaskUnfinishedDialogShown() {
    return getBoolean("taskUnfinishedDialog", false);
  }

  public void setTaskUnfinishedDialogShown() {
    saveBoolean("taskUnfinishedDialog", true);
  }

  //弹出事件

  public void setShownEvent(int event) {
    saveInt("shown_event", event);
  }

  public int getShownEvent() {
    return getInt("shown_event", 0);
  }

  public String getMyBooksCollectionSearch(){
    return getString("MyBooksCollectionSearch", "");
  }

  public void setMyBooksCollectionSearch(String values){
    saveString("MyBooksCollectionSearch", values);
  }

  public String getMyBooksLearnSearch(){
    return getString("MyBooksLearnSearch", "");
  }

  public void setMyBooksLearnSearch(String values){
    saveString("MyBooksLearnSearch", values);
  }

//基础
  public int getInt(String key, int def) {
    return prefs.getInt(key, def);
  }

  private void saveInt(String key, int value) {
    SharedPreferences.Editor editor = prefs.edit();
    editor.putInt(key, value);
    editor.apply();
  }

  private long getLong(String key, long def) {
    return prefs.getLong(key, def);
  }

  private void saveLong(String key, long value) {
    SharedPreferences.Editor editor = prefs.edit();
    editor.putLong(key, value);
    editor.apply();
  }

  private void saveFloat(String key, float value) {
    SharedPreferences.Editor editor = prefs.edit();
    editor.putFloat(key, value);
    editor.apply();
  }

  private float getFloat(String key, float def) {
    return prefs.getFloat(key, def);
  }

  /**
   * Every save helper opens its own editor, so consecutive setter calls are applied as separate
   * edits.
   */
  private void saveString(String key, String value) {
    SharedPreferences.Editor editor = prefs.edit();
    editor.putString(key, value);
    editor.apply();
  }

  public String getString(String key, String def) {
    return prefs.getString(key, def);
  }

  private void saveBoolean(String key, boolean value) {
    SharedPreferences.Editor editor = prefs.edit();
    editor.putBoolean(key, value);
    editor.apply();
  }

  private boolean getBoolean(String key, boolean def) {
    return prefs.getBoolean(key, def);
  }


}
