/*
 * Supplies Dagger with UnenrollCatalogContentUseCase objects. These are built from an
 * UnenrollContentGateway, local enrollment storage, a content repository and a catalog repository.
 * The constructor and create store the four providers unchanged. Each get resolves them in field
 * order and passes the results through newInstance to the target constructor, so nothing is looked
 * up before the first get.
 */
package com.torleno.islearn.corecontent.domain.unenroll;

import com.torleno.islearn.corecontent.data.unenroll.UnenrollContentGateway;
import com.torleno.islearn.corecontent.domain.catalog.ICatalogRepository;
import com.torleno.islearn.corecontent.domain.content.IContentRepository;
import com.torleno.islearn.corecontent.domain.enrollment.ILocalEnrollmentStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UnenrollCatalogContentUseCase_Factory implements Factory<UnenrollCatalogContentUseCase> {
  /**
   * Kept as a Provider so the gateway is resolved lazily, on each get rather than when this
   * factory is built.
   */
  private final Provider<UnenrollContentGateway> gatewayProvider;

  private final Provider<ILocalEnrollmentStorage> localEnrollmentStorageProvider;

  private final Provider<IContentRepository> contentRepositoryProvider;

  private final Provider<ICatalogRepository> catalogRepositoryProvider;

  public UnenrollCatalogContentUseCase_Factory(Provider<UnenrollContentGateway> gatewayProvider,
      Provider<ILocalEnrollmentStorage> localEnrollmentStorageProvider,
      Provider<IContentRepository> contentRepositoryProvider,
      Provider<ICatalogRepository> catalogRepositoryProvider) {
    this.gatewayProvider = gatewayProvider;
    this.localEnrollmentStorageProvider = localEnrollmentStorageProvider;
    this.contentRepositoryProvider = contentRepositoryProvider;
    this.catalogRepositoryProvider = catalogRepositoryProvider;
  }

  /**
   * Gives a new UnenrollCatalogContentUseCase per call, since newInstance always uses new. The
   * gateway provider is read first and the catalog repository provider last.
   */
  @Override
  public UnenrollCatalogContentUseCase get() {
    return newInstance(gatewayProvider.get(), localEnrollmentStorageProvider.get(), contentRepositoryProvider.get(), catalogRepositoryProvider.get());
  }

  /**
   * Only wraps the four providers. No dependency is touched until get is called.
   */
  public static UnenrollCatalogContentUseCase_Factory create(
      Provider<UnenrollContentGateway> gatewayProvider,
      Provider<ILocalEnrollmentStorage> localEnrollmentStorageProvider,
      Provider<IContentRepository> contentRepositoryProvider,
      Provider<ICatalogRepository> catalogRepositoryProvider) {
    return new UnenrollCatalogContentUseCase_Factory(gatewayProvider, localEnrollmentStorageProvider, contentRepositoryProvider, catalogRepositoryProvider);
  }

  /**
   * Builds the use case directly from resolved dependencies without any provider. Argument order
   * must mirror the target constructor.
   */
  public static UnenrollCatalogContentUseCase newInstance(UnenrollContentGateway gateway,
      ILocalEnrollmentStorage localEnrollmentStorage, IContentRepository contentRepository,
      ICatalogRepository catalogRepository) {
    return new UnenrollCatalogContentUseCase(gateway, localEnrollmentStorage, contentRepository, catalogRepository);
  }
}
