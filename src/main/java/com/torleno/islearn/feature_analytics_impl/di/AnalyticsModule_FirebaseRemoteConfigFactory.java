/*
 * Provides the FirebaseRemoteConfig returned by AnalyticsModule as a Dagger Factory. Each get()
 * calls the module's firebaseRemoteConfig method through the static helper, which rejects a null
 * return with a NullPointerException.
 */
package com.torleno.islearn.feature_analytics_impl.di;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AnalyticsModule_FirebaseRemoteConfigFactory implements Factory<FirebaseRemoteConfig> {
  private final AnalyticsModule module;

  public AnalyticsModule_FirebaseRemoteConfigFactory(AnalyticsModule module) {
    this.module = module;
  }

  @Override
  public FirebaseRemoteConfig get() {
    // Whether a single config object is reused depends on the module method, not on this factory.
    return firebaseRemoteConfig(module);
  }

  public static AnalyticsModule_FirebaseRemoteConfigFactory create(AnalyticsModule module) {
    return new AnalyticsModule_FirebaseRemoteConfigFactory(module);
  }

  public static FirebaseRemoteConfig firebaseRemoteConfig(AnalyticsModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.firebaseRemoteConfig());
  }
}
