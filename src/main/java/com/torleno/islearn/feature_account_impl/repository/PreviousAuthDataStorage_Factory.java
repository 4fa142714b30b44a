/*
 * Dagger factory for PreviousAuthDataStorage, holding providers for a Context and the Preferences
 * DataStore.
 */
package com.torleno.islearn.feature_account_impl.repository;

import android.content.Context;
import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class PreviousAuthDataStorage_Factory implements Factory<PreviousAuthDataStorage> {
  private final Provider<Context> contextProvider;
  private final Provider<DataStore<Preferences>> dataStoreProvider;

  public PreviousAuthDataStorage_Factory(Provider<Context> contextProvider, Provider<DataStore<Preferences>> dataStoreProvider) {
    this.contextProvider = contextProvider;
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public PreviousAuthDataStorage get() {
    // Resolves both providers on each call and builds a new storage; the factory caches nothing
    // itself.
    return newInstance(contextProvider.get(), dataStoreProvider.get());
  }

  /**
   * create only wraps the providers; nothing is resolved until get().
   */
  public static PreviousAuthDataStorage_Factory create(Provider<Context> contextProvider, Provider<DataStore<Preferences>> dataStoreProvider) {
    return new PreviousAuthDataStorage_Factory(contextProvider, dataStoreProvider);
  }

  /**
   * newInstance skips the providers, for callers that already hold both values.
   */
  public static PreviousAuthDataStorage newInstance(Context context, DataStore<Preferences> dataStore) {
    return new PreviousAuthDataStorage(context, dataStore);
  }
}
