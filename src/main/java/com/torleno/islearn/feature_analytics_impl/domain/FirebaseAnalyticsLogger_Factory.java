/*
 * Builds FirebaseAnalyticsLogger for Dagger, handing it a Context taken from the provider.
 */
package com.torleno.islearn.feature_analytics_impl.domain;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FirebaseAnalyticsLogger_Factory implements Factory<FirebaseAnalyticsLogger> {
  private final Provider<Context> contextProvider;

  public FirebaseAnalyticsLogger_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FirebaseAnalyticsLogger get() {
    // The Context is fetched on each get() and a new logger is made each time, because this
    // factory caches nothing.
    return newInstance(contextProvider.get());
  }

  public static FirebaseAnalyticsLogger_Factory create(Provider<Context> contextProvider) {
    return new FirebaseAnalyticsLogger_Factory(contextProvider);
  }

  /**
   * Direct construction from a Context that is already at hand.
   */
  public static FirebaseAnalyticsLogger newInstance(Context context) {
    return new FirebaseAnalyticsLogger(context);
  }
}
