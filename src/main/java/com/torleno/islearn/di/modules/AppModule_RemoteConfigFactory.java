/*
 * Exposes FirebaseRemoteConfig to the graph by calling AppModule.remoteConfig on each get.
 * checkNotNullFromProvides throws NullPointerException if the module yields null.
 */
package com.torleno.islearn.di.modules;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_RemoteConfigFactory implements Factory<FirebaseRemoteConfig> {
  private final AppModule module;

  public AppModule_RemoteConfigFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public FirebaseRemoteConfig get() {
    return remoteConfig(module);
  }

  public static AppModule_RemoteConfigFactory create(AppModule module) {
    return new AppModule_RemoteConfigFactory(module);
  }

  /**
   * Direct static access to the same checked provision.
   */
  public static FirebaseRemoteConfig remoteConfig(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.remoteConfig());
  }
}
