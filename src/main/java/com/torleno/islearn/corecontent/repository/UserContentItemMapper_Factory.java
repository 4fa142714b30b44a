/*
 * Provides UserContentItemMapper instances whose one dependency is an offline-mode feature toggle.
 * get() reads the toggle provider on every call and builds a new mapper through newInstance, so
 * each new mapper receives whatever toggle the provider returns at that moment.
 */
package com.torleno.islearn.corecontent.repository;

import com.torleno.islearn.feature_analytics_api.IOfflineModeFeatureToggle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserContentItemMapper_Factory implements Factory<UserContentItemMapper> {
  private final Provider<IOfflineModeFeatureToggle> offlineModeFeatureToggleProvider;

  public UserContentItemMapper_Factory(Provider<IOfflineModeFeatureToggle> offlineModeFeatureToggleProvider) {
    this.offlineModeFeatureToggleProvider = offlineModeFeatureToggleProvider;
  }

  @Override
  public UserContentItemMapper get() {
    return newInstance(offlineModeFeatureToggleProvider.get());
  }

  public static UserContentItemMapper_Factory create(
      Provider<IOfflineModeFeatureToggle> offlineModeFeatureToggleProvider) {
    return new UserContentItemMapper_Factory(offlineModeFeatureToggleProvider);
  }

  /**
   * Direct construction for callers that already hold a toggle, bypassing the provider.
   */
  public static UserContentItemMapper newInstance(
      IOfflineModeFeatureToggle offlineModeFeatureToggle) {
    return new UserContentItemMapper(offlineModeFeatureToggle);
  }
}
