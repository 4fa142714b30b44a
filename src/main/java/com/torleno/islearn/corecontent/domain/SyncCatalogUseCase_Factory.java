/*
 * Makes SyncCatalogUseCase objects that depend only on the catalog repository, which is resolved
 * from its provider on each get call and passed through newInstance.
 */
package com.torleno.islearn.corecontent.domain;

import com.torleno.islearn.corecontent.domain.catalog.ICatalogRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SyncCatalogUseCase_Factory implements Factory<SyncCatalogUseCase> {
  private final Provider<ICatalogRepository> catalogRepositoryProvider;

  public SyncCatalogUseCase_Factory(Provider<ICatalogRepository> catalogRepositoryProvider) {
    this.catalogRepositoryProvider = catalogRepositoryProvider;
  }

  @Override
  public SyncCatalogUseCase get() {
    return newInstance(catalogRepositoryProvider.get());
  }

  public static SyncCatalogUseCase_Factory create(
      Provider<ICatalogRepository> catalogRepositoryProvider) {
    return new SyncCatalogUseCase_Factory(catalogRepositoryProvider);
  }

  /**
   * Lets code that already holds a repository build the use case without creating a factory or
   * provider.
   */
  public static SyncCatalogUseCase newInstance(ICatalogRepository catalogRepository) {
    return new SyncCatalogUseCase(catalogRepository);
  }
}
