/*
 * Copies six provider-supplied dependencies into fields of a ListenLookPractiseActivity, following
 * Dagger's MembersInjector pattern. A component builds one injector through create and then calls
 * injectMembers on each activity instance. injectMembers pulls a fresh value from every provider
 * and passes it to a static setter, and each setter writes one activity field. The static setters
 * can also be called on their own to fill a single field.
 */
package com.syrorio.raz.ui.activity.listenlookpracitse;

import com.syrorio.raz.data.LocalStore;
import com.syrorio.raz.presenter.ListenLookPresenter;
import com.syrorio.raz.presenter.QuestionPresenter;
import com.syrorio.raz.util.EventTracker;
import com.syrorio.raz.util.UserPrefs;
import com.syrorio.raz.util.upload.OssUploader;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds only the providers, so one instance can inject any number of activities; values are
 * fetched at each injection rather than kept here.
 */
public final class ListenLookPractiseActivityInjector implements MembersInjector<ListenLookPractiseActivity> {
  /**
   * Each provider field is named after its setter, not after the activity field it fills; this one
   * feeds the activity's questionPresenter.
   */
  private final Provider<ListenLookPresenter> repositoryProvider;

  private final Provider<QuestionPresenter> taskRepoProvider;

  private final Provider<UserPrefs> toastHelperProvider;

  private final Provider<OssUploader> ossUploaderProvider;

  private final Provider<EventTracker> errorReporterProvider;

  private final Provider<LocalStore> controllerProvider;

  public ListenLookPractiseActivityInjector(Provider<ListenLookPresenter> repositoryProvider,
      Provider<QuestionPresenter> taskRepoProvider, Provider<UserPrefs> toastHelperProvider,
      Provider<OssUploader> ossUploaderProvider, Provider<EventTracker> errorReporterProvider,
      Provider<LocalStore> controllerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.taskRepoProvider = taskRepoProvider;
    this.toastHelperProvider = toastHelperProvider;
    this.ossUploaderProvider = ossUploaderProvider;
    this.errorReporterProvider = errorReporterProvider;
    this.controllerProvider = controllerProvider;
  }

  /**
   * Static factory used in place of the constructor; it only wraps the six providers, so a null
   * provider fails later, when injectMembers calls get on it.
   */
  public static MembersInjector<ListenLookPractiseActivity> create(
      Provider<ListenLookPresenter> repositoryProvider,
      Provider<QuestionPresenter> taskRepoProvider, Provider<UserPrefs> toastHelperProvider,
      Provider<OssUploader> ossUploaderProvider, Provider<EventTracker> errorReporterProvider,
      Provider<LocalStore> controllerProvider) {
    return new ListenLookPractiseActivityInjector(repositoryProvider, taskRepoProvider, toastHelperProvider, ossUploaderProvider, errorReporterProvider, controllerProvider);
  }

  @Override
  public void injectMembers(ListenLookPractiseActivity instance) {
    // Setters run in a fixed order with one provider get per field; if a provider throws, the
    // fields after it stay unset.
    injectRepository(instance, repositoryProvider.get());
    injectTaskRepo(instance, taskRepoProvider.get());
    injectToastHelper(instance, toastHelperProvider.get());
    injectOssUploader(instance, ossUploaderProvider.get());
    injectErrorReporter(instance, errorReporterProvider.get());
    injectController(instance, controllerProvider.get());
  }

  /**
   * Writes the activity field directly, so questionPresenter must not be private and must be
   * visible within this package.
   */
  public static void injectRepository(ListenLookPractiseActivity instance,
      ListenLookPresenter repository) {
    instance.questionPresenter = repository;
  }

  public static void injectTaskRepo(ListenLookPractiseActivity instance,
      QuestionPresenter taskRepo) {
    instance.commitPresenter = taskRepo;
  }

  public static void injectToastHelper(ListenLookPractiseActivity instance,
      UserPrefs toastHelper) {
    instance.guideHelper = toastHelper;
  }

  public static void injectOssUploader(ListenLookPractiseActivity instance,
      OssUploader ossUploader) {
    instance.statisticsLogger = ossUploader;
  }

  public static void injectErrorReporter(ListenLookPractiseActivity instance,
      EventTracker errorReporter) {
    instance.eventLogger = errorReporter;
  }

  /**
   * Fills reportHelper with the LocalStore value; like the other setters it overwrites any earlier
   * value.
   */
  public static void injectController(ListenLookPractiseActivity instance,
      LocalStore controller) {
    instance.reportHelper = controller;
  }
}
