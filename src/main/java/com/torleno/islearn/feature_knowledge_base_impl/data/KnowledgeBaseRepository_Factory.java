/*
 * Builds KnowledgeBaseRepository objects for Dagger from three providers: a BoxStore, a
 * DbDataMapper and a CoroutineContextProvider. create stores the providers. get pulls one value
 * from each at call time and passes them to newInstance, which calls the constructor in the same
 * argument order. Each get call builds a new repository; whether its parts are shared depends on
 * what the providers return.
 */
package com.torleno.islearn.feature_knowledge_base_impl.data;

import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider;

import dagger.internal.Factory;

import io.objectbox.BoxStore;

import javax.inject.Provider;

public final class KnowledgeBaseRepository_Factory implements Factory<KnowledgeBaseRepository> {
  private final Provider<BoxStore> boxStoreProvider;

  private final Provider<DbDataMapper> mapperProvider;

  private final Provider<CoroutineContextProvider> coroutineContextProviderProvider;

  public KnowledgeBaseRepository_Factory(Provider<BoxStore> boxStoreProvider, Provider<DbDataMapper> mapperProvider, Provider<CoroutineContextProvider> coroutineContextProviderProvider) {
    this.boxStoreProvider = boxStoreProvider;
    this.mapperProvider = mapperProvider;
    this.coroutineContextProviderProvider = coroutineContextProviderProvider;
  }

  @Override
  public KnowledgeBaseRepository get() {
    // The providers are read in constructor order, so a provider that throws stops the build
    // before any repository exists.
    return newInstance(boxStoreProvider.get(), mapperProvider.get(), coroutineContextProviderProvider.get());
  }

  public static KnowledgeBaseRepository_Factory create(Provider<BoxStore> boxStoreProvider, Provider<DbDataMapper> mapperProvider, Provider<CoroutineContextProvider> coroutineContextProviderProvider) {
    return new KnowledgeBaseRepository_Factory(boxStoreProvider, mapperProvider, coroutineContextProviderProvider);
  }

  public static KnowledgeBaseRepository newInstance(BoxStore boxStore, DbDataMapper mapper, CoroutineContextProvider coroutineContextProvider) {
    return new KnowledgeBaseRepository(boxStore, mapper, coroutineContextProvider);
  }
}
