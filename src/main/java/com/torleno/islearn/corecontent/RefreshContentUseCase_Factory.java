/*
 * Builds RefreshContentUseCase objects from a content repository and a catalog repository. The
 * constructor only stores the two providers. Nothing is resolved until get(), which pulls one
 * value from each provider and hands both to newInstance, so every get() call constructs a new use
 * case.
 */
package com.torleno.islearn.corecontent;

import com.torleno.islearn.corecontent.domain.catalog.ICatalogRepository;
import com.torleno.islearn.corecontent.domain.content.IContentRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RefreshContentUseCase_Factory implements Factory<RefreshContentUseCase> {
  private final Provider<IContentRepository> contentRepositoryProvider;
  private final Provider<ICatalogRepository> catalogRepositoryProvider;

  public RefreshContentUseCase_Factory(
      Provider<IContentRepository> contentRepositoryProvider,
      Provider<ICatalogRepository> catalogRepositoryProvider) {
    this.contentRepositoryProvider = contentRepositoryProvider;
    this.catalogRepositoryProvider = catalogRepositoryProvider;
  }

  @Override
  public RefreshContentUseCase get() {
    // Java evaluates arguments left to right, so the content repository is obtained before the
    // catalog repository. A null provider fails here with a NullPointerException, not when the
    // factory is created.
    return newInstance(contentRepositoryProvider.get(), catalogRepositoryProvider.get());
  }

  public static RefreshContentUseCase_Factory create(
      Provider<IContentRepository> contentRepositoryProvider,
      Provider<ICatalogRepository> catalogRepositoryProvider) {
    return new RefreshContentUseCase_Factory(contentRepositoryProvider, catalogRepositoryProvider);
  }

  /**
   * Skips the providers, so code that already holds both repositories can build the use case
   * directly. Neither argument is null-checked here.
   */
  public static RefreshContentUseCase newInstance(IContentRepository contentRepository,
      ICatalogRepository catalogRepository) {
    return new RefreshContentUseCase(contentRepository, catalogRepository);
  }
}
