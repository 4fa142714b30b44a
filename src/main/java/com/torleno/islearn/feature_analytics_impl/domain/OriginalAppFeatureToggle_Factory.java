/*
 * Supplies OriginalAppFeatureToggle instances to Dagger, building each one through newInstance
 * from an Android Context that is taken from the stored provider when get is called.
 */
package com.torleno.islearn.feature_analytics_impl.domain;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OriginalAppFeatureToggle_Factory implements Factory<OriginalAppFeatureToggle> {
  private final Provider<Context> contextProvider;

  public OriginalAppFeatureToggle_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public OriginalAppFeatureToggle get() {
    // The Context is looked up on each call, not once when the factory is built.
    return newInstance(contextProvider.get());
  }

  public static OriginalAppFeatureToggle_Factory create(Provider<Context> contextProvider) {
    return new OriginalAppFeatureToggle_Factory(contextProvider);
  }

  public static OriginalAppFeatureToggle newInstance(Context context) {
    return new OriginalAppFeatureToggle(context);
  }
}
