/*
 * Dagger factory that builds a ReviewCountStorage from a provider of the Preferences DataStore.
 * Each get() resolves the DataStore and passes it to the constructor through newInstance.
 */
package ispring.islearn.feature_employee_appraisal_impl.data.storage;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReviewCountStorage_Factory implements Factory<ReviewCountStorage> {
  private final Provider<DataStore<Preferences>> dataStoreProvider;

  public ReviewCountStorage_Factory(Provider<DataStore<Preferences>> dataStoreProvider) {
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public ReviewCountStorage get() {
    // Each new storage wraps whatever DataStore the provider returns; the factory caches neither.
    return newInstance(dataStoreProvider.get());
  }

  public static ReviewCountStorage_Factory create(Provider<DataStore<Preferences>> dataStoreProvider) {
    return new ReviewCountStorage_Factory(dataStoreProvider);
  }

  public static ReviewCountStorage newInstance(DataStore<Preferences> dataStore) {
    return new ReviewCountStorage(dataStore);
  }
}
