/*
 * Builds CoursesPreferencesStore for Dagger from two providers, one for the user source and one
 * for the Preferences DataStore. The factory keeps the providers and resolves them only when get()
 * runs. Each get() therefore asks both providers again and constructs a new store from the
 * results.
 */
package com.torleno.islearn.feature_review_app_impl.data;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import com.torleno.islearn.feature_account_api.domain.account.IUserProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CoursesPreferencesStore_Factory implements Factory<CoursesPreferencesStore> {
  private final Provider<IUserProvider> userProvider;

  private final Provider<DataStore<Preferences>> dataStoreProvider;

  public CoursesPreferencesStore_Factory(Provider<IUserProvider> userProvider,
      Provider<DataStore<Preferences>> dataStoreProvider) {
    this.userProvider = userProvider;
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public CoursesPreferencesStore get() {
    // Argument order follows the store constructor: the user provider first, then the DataStore.
    return newInstance(userProvider.get(), dataStoreProvider.get());
  }

  public static CoursesPreferencesStore_Factory create(Provider<IUserProvider> userProvider,
      Provider<DataStore<Preferences>> dataStoreProvider) {
    return new CoursesPreferencesStore_Factory(userProvider, dataStoreProvider);
  }

  public static CoursesPreferencesStore newInstance(IUserProvider userProvider,
      DataStore<Preferences> dataStore) {
    return new CoursesPreferencesStore(userProvider, dataStore);
  }
}
