/*
 * Builds UserRanksStorage objects for Dagger. The factory keeps a BoxStore provider and a
 * CoroutineContextProvider provider. On every get() it pulls one value from each and passes both
 * to newInstance, which calls the constructor.
 */
package com.torleno.islearn.achievements.data.leaderboard;

import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider;

import dagger.internal.Factory;

import io.objectbox.BoxStore;

import javax.inject.Provider;

public final class UserRanksStorage_Factory implements Factory<UserRanksStorage> {
  private final Provider<BoxStore> boxStoreProvider;

  private final Provider<CoroutineContextProvider> coroutineContextProvider;

  public UserRanksStorage_Factory(Provider<BoxStore> boxStoreProvider,
      Provider<CoroutineContextProvider> coroutineContextProvider) {
    this.boxStoreProvider = boxStoreProvider;
    this.coroutineContextProvider = coroutineContextProvider;
  }

  /**
   * Both providers are resolved again on each call, so every call yields a separate
   * UserRanksStorage. Any sharing of the store or the context provider depends on what those
   * providers return.
   */
  @Override
  public UserRanksStorage get() {
    return newInstance(boxStoreProvider.get(), coroutineContextProvider.get());
  }

  public static UserRanksStorage_Factory create(Provider<BoxStore> boxStoreProvider,
      Provider<CoroutineContextProvider> coroutineContextProvider) {
    return new UserRanksStorage_Factory(boxStoreProvider, coroutineContextProvider);
  }

  public static UserRanksStorage newInstance(BoxStore boxStore,
      CoroutineContextProvider coroutineContextProvider) {
    return new UserRanksStorage(boxStore, coroutineContextProvider);
  }
}
