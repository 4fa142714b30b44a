/*
 * Adapts AnalyticsApiModule.getAudioPlayerPlayingSpeedFeatureToggle into a Dagger Factory for
 * IFirebaseAudioPlayerPlayingSpeedFeatureToggle. The module instance is fixed at construction.
 * Every get() calls the static helper, which asks the module again and null-checks the result.
 */
package com.torleno.islearn.feature_analytics_impl.di;

import com.torleno.islearn.feature_analytics_api.IFirebaseAudioPlayerPlayingSpeedFeatureToggle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AnalyticsApiModule_GetAudioPlayerPlayingSpeedFeatureToggleFactory implements Factory<IFirebaseAudioPlayerPlayingSpeedFeatureToggle> {
  private final AnalyticsApiModule module;

  public AnalyticsApiModule_GetAudioPlayerPlayingSpeedFeatureToggleFactory(
      AnalyticsApiModule module) {
    this.module = module;
  }

  @Override
  public IFirebaseAudioPlayerPlayingSpeedFeatureToggle get() {
    // No caching happens here. Whether callers share one toggle depends only on what the module
    // method returns each time.
    return getAudioPlayerPlayingSpeedFeatureToggle(module);
  }

  public static AnalyticsApiModule_GetAudioPlayerPlayingSpeedFeatureToggleFactory create(
      AnalyticsApiModule module) {
    return new AnalyticsApiModule_GetAudioPlayerPlayingSpeedFeatureToggleFactory(module);
  }

  public static IFirebaseAudioPlayerPlayingSpeedFeatureToggle getAudioPlayerPlayingSpeedFeatureToggle(
      AnalyticsApiModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.getAudioPlayerPlayingSpeedFeatureToggle());
  }
}
