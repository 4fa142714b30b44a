/*
 * Builds LearnerContentFilterSettings for Dagger from an Android Context provider. get() takes a
 * Context on each call and passes it to newInstance. create wraps the provider in a factory, and
 * newInstance builds the settings from a Context at hand.
 */
package com.torleno.islearn.feature_supervisor_dashboard_impl.settings;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LearnerContentFilterSettings_Factory implements Factory<LearnerContentFilterSettings> {
  private final Provider<Context> contextProvider;

  public LearnerContentFilterSettings_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LearnerContentFilterSettings get() {
    return newInstance(contextProvider.get());
  }

  public static LearnerContentFilterSettings_Factory create(Provider<Context> contextProvider) {
    return new LearnerContentFilterSettings_Factory(contextProvider);
  }

  public static LearnerContentFilterSettings newInstance(Context context) {
    return new LearnerContentFilterSettings(context);
  }
}
