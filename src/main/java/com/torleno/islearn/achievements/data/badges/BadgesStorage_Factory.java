/*
 * Creates BadgesStorage for Dagger from two providers, one for the ObjectBox BoxStore and one for
 * the CoroutineContextProvider, resolving both only when get is called.
 */
package com.torleno.islearn.achievements.data.badges;

import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider;

import dagger.internal.Factory;

import io.objectbox.BoxStore;

import javax.inject.Provider;

public final class BadgesStorage_Factory implements Factory<BadgesStorage> {
  private final Provider<BoxStore> boxStoreProvider;

  private final Provider<CoroutineContextProvider> coroutineContextProvider;

  public BadgesStorage_Factory(Provider<BoxStore> boxStoreProvider,
      Provider<CoroutineContextProvider> coroutineContextProvider) {
    this.boxStoreProvider = boxStoreProvider;
    this.coroutineContextProvider = coroutineContextProvider;
  }

  @Override
  public BadgesStorage get() {
    // The store is resolved before the coroutine context provider, and each call builds a fresh
    // BadgesStorage over whatever objects the providers return.
    return newInstance(boxStoreProvider.get(), coroutineContextProvider.get());
  }

  public static BadgesStorage_Factory create(Provider<BoxStore> boxStoreProvider,
      Provider<CoroutineContextProvider> coroutineContextProvider) {
    return new BadgesStorage_Factory(boxStoreProvider, coroutineContextProvider);
  }

  /**
   * Skips the providers and passes the given store and context straight to the constructor.
   */
  public static BadgesStorage newInstance(BoxStore boxStore,
      CoroutineContextProvider coroutineContextProvider) {
    return new BadgesStorage(boxStore, coroutineContextProvider);
  }
}
