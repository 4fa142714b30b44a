/*
 * Exposes CoreContentApiModule's ICatalogRepository as a Factory. Each get() call invokes the
 * module method anew, so any single-instance behaviour must come from the module itself.
 */
package com.torleno.islearn.corecontent.di;

import com.torleno.islearn.corecontent.domain.catalog.ICatalogRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CoreContentApiModule_CatalogRepositoryFactory implements Factory<ICatalogRepository> {
  private final CoreContentApiModule module;

  public CoreContentApiModule_CatalogRepositoryFactory(CoreContentApiModule module) {
    this.module = module;
  }

  @Override
  public ICatalogRepository get() {
    return catalogRepository(module);
  }

  public static CoreContentApiModule_CatalogRepositoryFactory create(CoreContentApiModule module) {
    return new CoreContentApiModule_CatalogRepositoryFactory(module);
  }

  public static ICatalogRepository catalogRepository(CoreContentApiModule instance) {
    // A null return from the module throws a NullPointerException here instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.catalogRepository());
  }
}
