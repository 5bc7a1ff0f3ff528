/*
 * Fills four dependencies of a ChReadActivity: a QuestionPresenter, a CommitPresenter, UserPrefs
 * and an EventTracker, each pulled from its own Provider when injectMembers runs. They go into
 * questionPresenter, readRecordPresenter, eyeProtectManager and taskReporter. Provider names such
 * as chContentPresenterProvider do not match the field they fill, so the pairing follows the
 * types. The four static setters each assign one field, and a later injectMembers overwrites them.
 */
package com.syrorio.raz.ui.activity;

import com.syrorio.raz.presenter.CommitPresenter;
import com.syrorio.raz.presenter.QuestionPresenter;
import com.syrorio.raz.util.EventTracker;
import com.syrorio.raz.util.UserPrefs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChReadActivityMembersInjector implements MembersInjector<ChReadActivity> {
  /**
   * The constructor and create take the providers in this order. All four provider types differ,
   * so passing them in another order fails to compile.
   */
  private final Provider<QuestionPresenter> chReadPresenterProvider;

  private final Provider<CommitPresenter> chContentPresenterProvider;

  private final Provider<UserPrefs> userInfoManagerProvider;

  private final Provider<EventTracker> networkHelperProvider;

  public ChReadActivityMembersInjector(Provider<QuestionPresenter> chReadPresenterProvider, Provider<CommitPresenter> chContentPresenterProvider, Provider<UserPrefs> userInfoManagerProvider, Provider<EventTracker> networkHelperProvider) {
    this.chReadPresenterProvider = chReadPresenterProvider;
    this.chContentPresenterProvider = chContentPresenterProvider;
    this.userInfoManagerProvider = userInfoManagerProvider;
    this.networkHelperProvider = networkHelperProvider;
  }

  public static MembersInjector<ChReadActivity> create(Provider<QuestionPresenter> chReadPresenterProvider, Provider<CommitPresenter> chContentPresenterProvider, Provider<UserPrefs> userInfoManagerProvider, Provider<EventTracker> networkHelperProvider) {
    return new ChReadActivityMembersInjector(chReadPresenterProvider, chContentPresenterProvider, userInfoManagerProvider, networkHelperProvider);
  }

  @Override
  public void injectMembers(ChReadActivity instance) {
    // Assigned top to bottom. An exception from any get() leaves the remaining fields as they
    // were.
    instance.questionPresenter = chReadPresenterProvider.get();
    instance.readRecordPresenter = chContentPresenterProvider.get();
    instance.eyeProtectManager = userInfoManagerProvider.get();
    instance.taskReporter = networkHelperProvider.get();
  }

  public static void setChReadPresenter(ChReadActivity instance, QuestionPresenter chReadPresenter) {
    instance.questionPresenter = chReadPresenter;
  }

  public static void setChContentPresenter(ChReadActivity instance, CommitPresenter chContentPresenter) {
    instance.readRecordPresenter = chContentPresenter;
  }

  public static void setUserInfoManager(ChReadActivity instance, UserPrefs userInfoManager) {
    instance.eyeProtectManager = userInfoManager;
  }

  public static void setNetworkHelper(ChReadActivity instance, EventTracker networkHelper) {
    instance.taskReporter = networkHelper;
  }
}
