/*
 * Provides ISyncCatalogUseCase by forwarding to syncCatalogUseCase() on a stored
 * CoreContentApiModule and rejecting null.
 */
package com.torleno.islearn.corecontent.di;

import com.torleno.islearn.corefeature.ISyncCatalogUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CoreContentApiModule_SyncCatalogUseCaseFactory implements Factory<ISyncCatalogUseCase> {
  private final CoreContentApiModule module;

  public CoreContentApiModule_SyncCatalogUseCaseFactory(CoreContentApiModule module) {
    this.module = module;
  }

  @Override
  public ISyncCatalogUseCase get() {
    // Each call reaches the module again, and nothing is cached.
    return syncCatalogUseCase(module);
  }

  public static CoreContentApiModule_SyncCatalogUseCaseFactory create(CoreContentApiModule module) {
    return new CoreContentApiModule_SyncCatalogUseCaseFactory(module);
  }

  public static ISyncCatalogUseCase syncCatalogUseCase(CoreContentApiModule instance) {
    // Throws NullPointerException when the module returns null, and otherwise returns the value as
    // is.
    return Preconditions.checkNotNullFromProvides(instance.syncCatalogUseCase());
  }
}
