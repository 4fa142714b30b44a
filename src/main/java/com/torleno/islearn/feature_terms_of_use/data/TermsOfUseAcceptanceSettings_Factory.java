/*
 * Dagger factory that builds TermsOfUseAcceptanceSettings from a DataStore provider.
 */
package com.torleno.islearn.feature_terms_of_use.data;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TermsOfUseAcceptanceSettings_Factory implements Factory<TermsOfUseAcceptanceSettings> {
  private final Provider<DataStore<Preferences>> dataStoreProvider;

  public TermsOfUseAcceptanceSettings_Factory(Provider<DataStore<Preferences>> dataStoreProvider) {
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public TermsOfUseAcceptanceSettings get() {
    // Each get asks the provider for the store and builds a new settings object; the factory holds
    // no instance.
    return newInstance(dataStoreProvider.get());
  }

  public static TermsOfUseAcceptanceSettings_Factory create(Provider<DataStore<Preferences>> dataStoreProvider) {
    return new TermsOfUseAcceptanceSettings_Factory(dataStoreProvider);
  }

  /**
   * Builds the settings directly from a given store, without a provider.
   */
  public static TermsOfUseAcceptanceSettings newInstance(DataStore<Preferences> dataStore) {
    return new TermsOfUseAcceptanceSettings(dataStore);
  }
}
