/*
 * Exposes AppUpdateApiModule.installAppUpdateUseCase() as a Dagger Factory. Each get() call runs
 * the module method again, so whether callers share one InstallAppUpdateUseCase depends on that
 * method.
 */
package com.torleno.islearn.feature_app_update.di;

import com.torleno.islearn.feature_app_update.domain.InstallAppUpdateUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppUpdateApiModule_InstallAppUpdateUseCaseFactory implements Factory<InstallAppUpdateUseCase> {
  private final AppUpdateApiModule module;

  public AppUpdateApiModule_InstallAppUpdateUseCaseFactory(AppUpdateApiModule module) {
    this.module = module;
  }

  @Override
  public InstallAppUpdateUseCase get() {
    return installAppUpdateUseCase(module);
  }

  public static AppUpdateApiModule_InstallAppUpdateUseCaseFactory create(AppUpdateApiModule module) {
    return new AppUpdateApiModule_InstallAppUpdateUseCaseFactory(module);
  }

  public static InstallAppUpdateUseCase installAppUpdateUseCase(AppUpdateApiModule module) {
    // If the module returns null, checkNotNullFromProvides fails here with a NullPointerException
    // instead of passing null on to the consumer.
    return Preconditions.checkNotNullFromProvides(module.installAppUpdateUseCase());
  }
}
