/*
 * Supplies BannerStorage instances to dependency injection. It holds a Provider for the coroutine
 * context provider and one for the BoxStore; get() reads both at call time and passes them, in
 * that order, to newInstance, which calls the constructor. create wraps a pair of providers in a
 * new factory.
 */
package com.torleno.islearn.feature_news_and_banners_impl.data.storages;

import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider;

import dagger.internal.Factory;

import io.objectbox.BoxStore;

import javax.inject.Provider;

public final class BannerStorage_Factory implements Factory<BannerStorage> {
  private final Provider<CoroutineContextProvider> coroutineContextProvider;

  private final Provider<BoxStore> boxStoreProvider;

  public BannerStorage_Factory(Provider<CoroutineContextProvider> coroutineContextProvider, Provider<BoxStore> boxStoreProvider) {
    this.coroutineContextProvider = coroutineContextProvider;
    this.boxStoreProvider = boxStoreProvider;
  }

  @Override
  public BannerStorage get() {
    // Each call constructs a new storage; get() keeps no instance of its own.
    return newInstance(coroutineContextProvider.get(), boxStoreProvider.get());
  }

  public static BannerStorage_Factory create(Provider<CoroutineContextProvider> coroutineContextProvider, Provider<BoxStore> boxStoreProvider) {
    return new BannerStorage_Factory(coroutineContextProvider, boxStoreProvider);
  }

  public static BannerStorage newInstance(CoroutineContextProvider coroutineContextProvider, BoxStore boxStore) {
    return new BannerStorage(coroutineContextProvider, boxStore);
  }
}
