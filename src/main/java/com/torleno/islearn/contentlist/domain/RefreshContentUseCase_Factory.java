/*
 * Supplies RefreshContentUseCase objects to a Dagger graph from four injected providers. The
 * constructor and create only store the providers, so nothing is resolved until get runs. get then
 * asks each provider for a value and hands all four to newInstance, which calls the use case
 * constructor directly.
 */
package com.torleno.islearn.contentlist.domain;

import com.torleno.islearn.corecontent.domain.catalog.ICatalogRepository;
import com.torleno.islearn.corecontent.domain.content.IContentRepository;
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider;
import com.torleno.islearn.feature_account_api.domain.account.IUserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RefreshContentUseCase_Factory implements Factory<RefreshContentUseCase> {
  private final Provider<IContentRepository> contentRepositoryProvider;

  private final Provider<ICatalogRepository> catalogRepositoryProvider;

  private final Provider<CoroutineContextProvider> coroutineContextProvider;

  private final Provider<IUserRepository> userRepositoryProvider;

  public RefreshContentUseCase_Factory(Provider<IContentRepository> contentRepositoryProvider,
      Provider<ICatalogRepository> catalogRepositoryProvider,
      Provider<CoroutineContextProvider> coroutineContextProvider,
      Provider<IUserRepository> userRepositoryProvider) {
    this.contentRepositoryProvider = contentRepositoryProvider;
    this.catalogRepositoryProvider = catalogRepositoryProvider;
    this.coroutineContextProvider = coroutineContextProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public RefreshContentUseCase get() {
    // Each call queries all four providers again, in the order content, catalog, coroutine
    // context, user. The use case is new every time, while whether its dependencies are shared
    // depends on how each provider is scoped.
    return newInstance(contentRepositoryProvider.get(), catalogRepositoryProvider.get(), coroutineContextProvider.get(), userRepositoryProvider.get());
  }

  public static RefreshContentUseCase_Factory create(
      Provider<IContentRepository> contentRepositoryProvider,
      Provider<ICatalogRepository> catalogRepositoryProvider,
      Provider<CoroutineContextProvider> coroutineContextProvider,
      Provider<IUserRepository> userRepositoryProvider) {
    return new RefreshContentUseCase_Factory(contentRepositoryProvider, catalogRepositoryProvider, coroutineContextProvider, userRepositoryProvider);
  }

  /**
   * Lets code that already holds the four dependencies build the use case without any providers;
   * the argument order must match the constructor's.
   */
  public static RefreshContentUseCase newInstance(IContentRepository contentRepository,
      ICatalogRepository catalogRepository, CoroutineContextProvider coroutineContextProvider,
      IUserRepository userRepository) {
    return new RefreshContentUseCase(contentRepository, catalogRepository, coroutineContextProvider, userRepository);
  }
}
