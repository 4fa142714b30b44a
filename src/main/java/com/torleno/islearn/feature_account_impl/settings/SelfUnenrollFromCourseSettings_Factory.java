/*
 * Dagger factory that constructs SelfUnenrollFromCourseSettings; the graph obtains it through
 * create and then calls get to obtain instances.
 */
package com.torleno.islearn.feature_account_impl.settings;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelfUnenrollFromCourseSettings_Factory implements Factory<SelfUnenrollFromCourseSettings> {
  private final Provider<Context> contextProvider;

  public SelfUnenrollFromCourseSettings_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * Each call resolves a Context and hands it to newInstance, returning a fresh
   * SelfUnenrollFromCourseSettings with no caching.
   */
  @Override
  public SelfUnenrollFromCourseSettings get() {
    return newInstance(contextProvider.get());
  }

  public static SelfUnenrollFromCourseSettings_Factory create(Provider<Context> contextProvider) {
    return new SelfUnenrollFromCourseSettings_Factory(contextProvider);
  }

  public static SelfUnenrollFromCourseSettings newInstance(Context context) {
    return new SelfUnenrollFromCourseSettings(context);
  }
}
