/*
 * Static helpers that assign dependencies into package-private fields of InitializeService, one
 * field per method. Each method only assigns its argument to the field it names:
 * injectPreferenceHelper fills userInfoManager and injectLocalStore fills session. The private
 * constructor keeps the class from being instantiated.
 */
package com.syrorio.raz;

import com.syrorio.raz.data.LocalStore;
import com.syrorio.raz.util.SessionManager;
import com.syrorio.raz.util.UserPrefs;

import raz.syrorio.razcommonlib.db.StudentEntityDao;

public final class InitializeService_MembersInjector {
  private InitializeService_MembersInjector() {
  }

  public static void injectStudentDao(InitializeService instance, StudentEntityDao studentDao) {
    instance.studentDao = studentDao;
  }

  public static void injectPreferenceHelper(InitializeService instance, UserPrefs preferenceHelper) {
    instance.userInfoManager = preferenceHelper;
  }

  public static void injectUserManager(InitializeService instance, SessionManager userManager) {
    instance.userManager = userManager;
  }

  public static void injectLocalStore(InitializeService instance, LocalStore localStore) {
    instance.session = localStore;
  }
}
