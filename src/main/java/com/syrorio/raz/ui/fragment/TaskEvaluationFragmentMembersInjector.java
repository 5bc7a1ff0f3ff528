/*
 * Fills a TaskEvaluationFragment's injected fields from three providers. injectMembers asks each
 * provider for a value on every call. It sets the activity through the base fragment's injector,
 * then stores the EvaluationPresenter and the EventTracker in the presenter and eventTracker
 * fields. The fragment attaches to that presenter in initView, so these fields must be set before
 * the view is built.
 */
package com.syrorio.raz.ui.fragment;

import android.app.Activity;

import com.syrorio.raz.presenter.EvaluationPresenter;
import com.syrorio.raz.util.EventTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TaskEvaluationFragmentMembersInjector implements MembersInjector<TaskEvaluationFragment> {
  private final Provider<Activity> activityProvider;

  private final Provider<EvaluationPresenter> presenterProvider;

  private final Provider<EventTracker> trackerProvider;

  public TaskEvaluationFragmentMembersInjector(Provider<Activity> activityProvider,
      Provider<EvaluationPresenter> presenterProvider, Provider<EventTracker> trackerProvider) {
    this.activityProvider = activityProvider;
    this.presenterProvider = presenterProvider;
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<TaskEvaluationFragment> create(Provider<Activity> activityProvider,
      Provider<EvaluationPresenter> presenterProvider, Provider<EventTracker> trackerProvider) {
    return new TaskEvaluationFragmentMembersInjector(activityProvider, presenterProvider, trackerProvider);
  }

  @Override
  public void injectMembers(TaskEvaluationFragment instance) {
    // The activity belongs to the base fragment and is set through that class's injector before
    // this fragment's own fields.
    BaseLRecycleViewFragmentMembersInjector.injectActivity(instance, activityProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectTracker(instance, trackerProvider.get());
  }

  /**
   * A static setter that writes one field, usable apart from injectMembers.
   */
  public static void injectPresenter(TaskEvaluationFragment instance,
      EvaluationPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * Stores the tracker in eventTracker, which the fragment hands to its adapter and uses for click
   * events.
   */
  public static void injectTracker(TaskEvaluationFragment instance, EventTracker tracker) {
    instance.eventTracker = tracker;
  }
}
