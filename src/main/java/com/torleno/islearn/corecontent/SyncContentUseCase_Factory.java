/*
 * Builds SyncContentUseCase objects from the same two dependencies the refresh use case takes: a
 * content repository and a catalog repository. The providers are stored unresolved. Each get()
 * call resolves both providers and constructs a fresh use case through newInstance.
 */
package com.torleno.islearn.corecontent;

import com.torleno.islearn.corecontent.domain.catalog.ICatalogRepository;
import com.torleno.islearn.corecontent.domain.content.IContentRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SyncContentUseCase_Factory implements Factory<SyncContentUseCase> {
  private final Provider<IContentRepository> contentRepositoryProvider;

  private final Provider<ICatalogRepository> catalogRepositoryProvider;

  public SyncContentUseCase_Factory(Provider<IContentRepository> contentRepositoryProvider,
      Provider<ICatalogRepository> catalogRepositoryProvider) {
    this.contentRepositoryProvider = contentRepositoryProvider;
    this.catalogRepositoryProvider = catalogRepositoryProvider;
  }

  @Override
  public SyncContentUseCase get() {
    // The content repository provider is queried first, then the catalog repository provider. The
    // instances come from whatever scoping those providers apply.
    return newInstance(contentRepositoryProvider.get(), catalogRepositoryProvider.get());
  }

  public static SyncContentUseCase_Factory create(
      Provider<IContentRepository> contentRepositoryProvider,
      Provider<ICatalogRepository> catalogRepositoryProvider) {
    return new SyncContentUseCase_Factory(contentRepositoryProvider, catalogRepositoryProvider);
  }

  /**
   * The argument order must match the SyncContentUseCase constructor. Both parameter types differ,
   * so swapping them would not compile.
   */
  public static SyncContentUseCase newInstance(IContentRepository contentRepository,
      ICatalogRepository catalogRepository) {
    return new SyncContentUseCase(contentRepository, catalogRepository);
  }
}
