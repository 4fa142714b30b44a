/*
 * Supplies ABExperimentsFeatureToggleProvider instances to Dagger: each get pulls a
 * FirebaseRemoteConfig from the stored provider and passes it to newInstance, which calls the
 * constructor.
 */
package com.torleno.islearn.feature_analytics_impl.domain;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ABExperimentsFeatureToggleProvider_Factory implements Factory<ABExperimentsFeatureToggleProvider> {
  private final Provider<FirebaseRemoteConfig> remoteConfigProvider;

  public ABExperimentsFeatureToggleProvider_Factory(
      Provider<FirebaseRemoteConfig> remoteConfigProvider) {
    this.remoteConfigProvider = remoteConfigProvider;
  }

  @Override
  public ABExperimentsFeatureToggleProvider get() {
    // Builds a new object on every call, and the remote config is resolved only now, not when the
    // factory is created.
    return newInstance(remoteConfigProvider.get());
  }

  public static ABExperimentsFeatureToggleProvider_Factory create(
      Provider<FirebaseRemoteConfig> remoteConfigProvider) {
    return new ABExperimentsFeatureToggleProvider_Factory(remoteConfigProvider);
  }

  public static ABExperimentsFeatureToggleProvider newInstance(
      FirebaseRemoteConfig remoteConfig) {
    return new ABExperimentsFeatureToggleProvider(remoteConfig);
  }
}
