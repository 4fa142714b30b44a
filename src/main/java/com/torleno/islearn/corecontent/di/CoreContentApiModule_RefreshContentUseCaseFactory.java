/*
 * Supplies an IRefreshCoursesUseCase, taken from the module method refreshContentUseCase(),
 * through a Dagger Factory bound to one CoreContentApiModule.
 */
package com.torleno.islearn.corecontent.di;

import com.torleno.islearn.feature_events_api.courses.IRefreshCoursesUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CoreContentApiModule_RefreshContentUseCaseFactory implements Factory<IRefreshCoursesUseCase> {
  private final CoreContentApiModule module;

  public CoreContentApiModule_RefreshContentUseCaseFactory(CoreContentApiModule module) {
    this.module = module;
  }

  @Override
  public IRefreshCoursesUseCase get() {
    // Each get() re-invokes the module, and no result is held here.
    return refreshContentUseCase(module);
  }

  public static CoreContentApiModule_RefreshContentUseCaseFactory create(
      CoreContentApiModule module) {
    return new CoreContentApiModule_RefreshContentUseCaseFactory(module);
  }

  public static IRefreshCoursesUseCase refreshContentUseCase(CoreContentApiModule instance) {
    // A null module result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.refreshContentUseCase());
  }
}
