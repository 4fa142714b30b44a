/*
 * Supplies RefreshCatalogListUseCase instances to Dagger by wiring a user repository, a catalog
 * repository and a coroutine context provider into its constructor. The providers are stored at
 * construction and queried only inside get, once per dependency per call. No dependency is created
 * before a use case is requested.
 */
package com.torleno.islearn.content_list_impl.domain.refresh;

import com.torleno.islearn.corecontent.domain.catalog.ICatalogRepository;
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider;
import com.torleno.islearn.feature_account_api.domain.account.IUserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RefreshCatalogListUseCase_Factory implements Factory<RefreshCatalogListUseCase> {
  private final Provider<IUserRepository> userRepositoryProvider;

  private final Provider<ICatalogRepository> catalogRepositoryProvider;

  private final Provider<CoroutineContextProvider> coroutineContextProvider;

  public RefreshCatalogListUseCase_Factory(Provider<IUserRepository> userRepositoryProvider,
      Provider<ICatalogRepository> catalogRepositoryProvider,
      Provider<CoroutineContextProvider> coroutineContextProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.catalogRepositoryProvider = catalogRepositoryProvider;
    this.coroutineContextProvider = coroutineContextProvider;
  }

  @Override
  public RefreshCatalogListUseCase get() {
    // Every call resolves all three providers afresh and returns a new use case; the order of the
    // get calls matches the constructor's parameter order.
    return newInstance(userRepositoryProvider.get(), catalogRepositoryProvider.get(), coroutineContextProvider.get());
  }

  public static RefreshCatalogListUseCase_Factory create(
      Provider<IUserRepository> userRepositoryProvider,
      Provider<ICatalogRepository> catalogRepositoryProvider,
      Provider<CoroutineContextProvider> coroutineContextProvider) {
    // Static entry point for Dagger wiring; it does the same as the public constructor and keeps
    // the same argument order.
    return new RefreshCatalogListUseCase_Factory(userRepositoryProvider, catalogRepositoryProvider, coroutineContextProvider);
  }

  public static RefreshCatalogListUseCase newInstance(IUserRepository userRepository,
      ICatalogRepository catalogRepository, CoroutineContextProvider coroutineContextProvider) {
    return new RefreshCatalogListUseCase(userRepository, catalogRepository, coroutineContextProvider);
  }
}
