/*
 * Static helpers that assign dependencies into package-private fields of RazApplication, one field
 * per method. Go by the assignments, not the method names: injectUserManager sets userPrefs,
 * injectPreferences sets sessionManager and injectAppConfig sets localStore. The private
 * constructor keeps the class from being instantiated.
 */
package com.syrorio.raz;

import com.syrorio.raz.data.LocalStore;
import com.syrorio.raz.util.SessionManager;
import com.syrorio.raz.util.UserPrefs;
import com.syrorio.raz.util.download.CacheManager;

import raz.syrorio.razcommonlib.db.StudentEntityDao;

public final class RazApplicationMembersInjector {
  private RazApplicationMembersInjector() {
  }

  public static void injectUserManager(RazApplication instance, UserPrefs userPrefs) {
    instance.userPrefs = userPrefs;
  }

  public static void injectPreferences(RazApplication instance, SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  public static void injectStudentDao(RazApplication instance, StudentEntityDao studentDao) {
    instance.studentDao = studentDao;
  }

  public static void injectCacheManager(RazApplication instance, CacheManager cacheManager) {
    instance.cacheManager = cacheManager;
  }

  public static void injectAppConfig(RazApplication instance, LocalStore localStore) {
    instance.localStore = localStore;
  }
}
