/*
 * Exposes AppUpdateApiModule.appUpdateFeatureEventProvider() as a Dagger Factory. get() and the
 * static helper both delegate to the module method each time they are called, and a null result is
 * rejected.
 */
package com.torleno.islearn.feature_app_update.di;

import com.torleno.islearn.feature_app_update.presentation.feature.IAppUpdateFeatureEventProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppUpdateApiModule_AppUpdateFeatureEventProviderFactory implements Factory<IAppUpdateFeatureEventProvider> {
  private final AppUpdateApiModule module;

  public AppUpdateApiModule_AppUpdateFeatureEventProviderFactory(AppUpdateApiModule module) {
    this.module = module;
  }

  @Override
  public IAppUpdateFeatureEventProvider get() {
    return appUpdateFeatureEventProvider(module);
  }

  public static AppUpdateApiModule_AppUpdateFeatureEventProviderFactory create(
      AppUpdateApiModule module) {
    return new AppUpdateApiModule_AppUpdateFeatureEventProviderFactory(module);
  }

  public static IAppUpdateFeatureEventProvider appUpdateFeatureEventProvider(
      AppUpdateApiModule module) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // consumers never receive null.
    return Preconditions.checkNotNullFromProvides(module.appUpdateFeatureEventProvider());
  }
}
