/*
 * Supplies GetSuggestionsUseCase to Dagger. It holds a provider for the content storage, the
 * catalog storage and the coroutine context provider; get resolves the three in constructor order
 * and passes them to newInstance, so each call returns a new use case. create is a static wrapper
 * around the constructor, and newInstance builds the use case from values already resolved.
 */
package com.torleno.islearn.search.domain.usecases;

import com.torleno.islearn.corecontent.domain.catalog.ILocalCatalogStorage;
import com.torleno.islearn.corecontent.domain.courses.ILocalContentStorage;
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetSuggestionsUseCase_Factory implements Factory<GetSuggestionsUseCase> {
  private final Provider<ILocalContentStorage> contentStorageProvider;

  private final Provider<ILocalCatalogStorage> catalogStorageProvider;

  private final Provider<CoroutineContextProvider> coroutineContextProviderProvider;

  /**
   * Only stores the providers; none is asked for a value until get runs.
   */
  public GetSuggestionsUseCase_Factory(Provider<ILocalContentStorage> contentStorageProvider, Provider<ILocalCatalogStorage> catalogStorageProvider, Provider<CoroutineContextProvider> coroutineContextProviderProvider) {
    this.contentStorageProvider = contentStorageProvider;
    this.catalogStorageProvider = catalogStorageProvider;
    this.coroutineContextProviderProvider = coroutineContextProviderProvider;
  }

  @Override
  public GetSuggestionsUseCase get() {
    // The argument order here has to match the use case's constructor: content storage, catalog
    // storage, then the context provider.
    return newInstance(contentStorageProvider.get(), catalogStorageProvider.get(), coroutineContextProviderProvider.get());
  }

  public static GetSuggestionsUseCase_Factory create(Provider<ILocalContentStorage> contentStorageProvider, Provider<ILocalCatalogStorage> catalogStorageProvider, Provider<CoroutineContextProvider> coroutineContextProviderProvider) {
    return new GetSuggestionsUseCase_Factory(contentStorageProvider, catalogStorageProvider, coroutineContextProviderProvider);
  }

  public static GetSuggestionsUseCase newInstance(ILocalContentStorage contentStorage, ILocalCatalogStorage catalogStorage, CoroutineContextProvider coroutineContextProvider) {
    return new GetSuggestionsUseCase(contentStorage, catalogStorage, coroutineContextProvider);
  }
}
