/*
 * Provides IUnenrollCatalogContentUseCase by calling unenrollCatalogContentUseCase() on the
 * CoreContentApiModule given at construction. Each get() passes that module to the static method,
 * which checks the result for null.
 */
package com.torleno.islearn.corecontent.di;

import com.torleno.islearn.corecontent.domain.unenroll.IUnenrollCatalogContentUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CoreContentApiModule_UnenrollCatalogContentUseCaseFactory implements Factory<IUnenrollCatalogContentUseCase> {
  private final CoreContentApiModule module;

  public CoreContentApiModule_UnenrollCatalogContentUseCaseFactory(CoreContentApiModule module) {
    this.module = module;
  }

  @Override
  public IUnenrollCatalogContentUseCase get() {
    // The factory keeps no use case, so every call goes back to the module.
    return unenrollCatalogContentUseCase(module);
  }

  public static CoreContentApiModule_UnenrollCatalogContentUseCaseFactory create(
      CoreContentApiModule module) {
    return new CoreContentApiModule_UnenrollCatalogContentUseCaseFactory(module);
  }

  public static IUnenrollCatalogContentUseCase unenrollCatalogContentUseCase(
      CoreContentApiModule instance) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.unenrollCatalogContentUseCase());
  }
}
