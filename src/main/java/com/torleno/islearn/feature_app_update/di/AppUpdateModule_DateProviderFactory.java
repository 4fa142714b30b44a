/*
 * Supplies the date provider by calling dateProvider on the AppUpdateModule it holds.
 */
package com.torleno.islearn.feature_app_update.di;

import com.torleno.islearn.coreutils.time.IThreeTenDateProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppUpdateModule_DateProviderFactory implements Factory<IThreeTenDateProvider> {
  private final AppUpdateModule module;

  public AppUpdateModule_DateProviderFactory(AppUpdateModule module) {
    this.module = module;
  }

  @Override
  public IThreeTenDateProvider get() {
    return dateProvider(module);
  }

  public static AppUpdateModule_DateProviderFactory create(AppUpdateModule module) {
    return new AppUpdateModule_DateProviderFactory(module);
  }

  public static IThreeTenDateProvider dateProvider(AppUpdateModule instance) {
    // checkNotNullFromProvides throws if the module method returns null, so a null date provider
    // fails here rather than later in a consumer.
    return Preconditions.checkNotNullFromProvides(instance.dateProvider());
  }
}
