/*
 * Dagger factory that supplies an Activity by calling FragmentModule.provideActivity and rejecting
 * a null result.
 */
package com.syrorio.raz.di.module;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityFactory implements Factory<Activity> {
  private final FragmentModule module;

  public ActivityFactory(FragmentModule module) {
    this.module = module;
  }

  @Override
  public Activity get() {
    return provideActivity(module);
  }

  public static ActivityFactory create(FragmentModule module) {
    return new ActivityFactory(module);
  }

  public static Activity provideActivity(FragmentModule instance) {
    // Throws NullPointerException with this message when the fragment is not attached, because
    // getActivity then returns null.
    return Preconditions.checkNotNull(instance.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
