/*
 * Builds ApplicationInfoFlowProvider objects for dependency injection, each one getting the
 * preferences DataStore that the injected provider hands back. get() asks that provider again on
 * every call and returns a new instance each time, so nothing is cached here.
 */
package com.torleno.islearn.corefeature;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApplicationInfoFlowProvider_Factory implements Factory<ApplicationInfoFlowProvider> {
  private final Provider<DataStore<Preferences>> dataStoreProvider;

  public ApplicationInfoFlowProvider_Factory(Provider<DataStore<Preferences>> dataStoreProvider) {
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public ApplicationInfoFlowProvider get() {
    return newInstance(dataStoreProvider.get());
  }

  public static ApplicationInfoFlowProvider_Factory create(
      Provider<DataStore<Preferences>> dataStoreProvider) {
    return new ApplicationInfoFlowProvider_Factory(dataStoreProvider);
  }

  /**
   * Lets a caller build the object from a DataStore it already holds, with no provider involved.
   */
  public static ApplicationInfoFlowProvider newInstance(DataStore<Preferences> dataStore) {
    return new ApplicationInfoFlowProvider(dataStore);
  }
}
