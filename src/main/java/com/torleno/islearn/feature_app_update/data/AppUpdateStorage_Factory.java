/*
 * Supplies AppUpdateStorage to Dagger from two providers, the preferences DataStore and the date
 * provider. Each get resolves both and calls newInstance, which passes them to the constructor in
 * the same order. create and newInstance are static, so they work without an existing factory.
 */
package com.torleno.islearn.feature_app_update.data;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;
import com.torleno.islearn.coreutils.time.IThreeTenDateProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppUpdateStorage_Factory implements Factory<AppUpdateStorage> {
  private final Provider<DataStore<Preferences>> dataStoreProvider;

  private final Provider<IThreeTenDateProvider> dateProviderProvider;

  public AppUpdateStorage_Factory(Provider<DataStore<Preferences>> dataStoreProvider,
      Provider<IThreeTenDateProvider> dateProviderProvider) {
    this.dataStoreProvider = dataStoreProvider;
    this.dateProviderProvider = dateProviderProvider;
  }

  @Override
  public AppUpdateStorage get() {
    // Both providers are read on every call, so each new storage object wraps whatever DataStore
    // the provider returns at that moment.
    return newInstance(dataStoreProvider.get(), dateProviderProvider.get());
  }

  public static AppUpdateStorage_Factory create(Provider<DataStore<Preferences>> dataStoreProvider,
      Provider<IThreeTenDateProvider> dateProviderProvider) {
    return new AppUpdateStorage_Factory(dataStoreProvider, dateProviderProvider);
  }

  public static AppUpdateStorage newInstance(DataStore<Preferences> dataStore, IThreeTenDateProvider dateProvider) {
    return new AppUpdateStorage(dataStore, dateProvider);
  }
}
