/*
 * Exposes CoreContentApiModule's ILocalCatalogStorage as a Factory. Every get() delegates to the
 * module method and refuses a null result with a NullPointerException.
 */
package com.torleno.islearn.corecontent.di;

import com.torleno.islearn.corecontent.domain.catalog.ILocalCatalogStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CoreContentApiModule_LocalCatalogStorageFactory implements Factory<ILocalCatalogStorage> {
  private final CoreContentApiModule module;

  public CoreContentApiModule_LocalCatalogStorageFactory(CoreContentApiModule module) {
    this.module = module;
  }

  @Override
  public ILocalCatalogStorage get() {
    // No instance is kept here; each call returns whatever the module method yields.
    return localCatalogStorage(module);
  }

  public static CoreContentApiModule_LocalCatalogStorageFactory create(CoreContentApiModule module) {
    return new CoreContentApiModule_LocalCatalogStorageFactory(module);
  }

  public static ILocalCatalogStorage localCatalogStorage(CoreContentApiModule instance) {
    // A null storage from the module throws here and is never injected.
    return Preconditions.checkNotNullFromProvides(instance.localCatalogStorage());
  }
}
