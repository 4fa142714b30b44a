/*
 * Builds NegativeReviewPreferencesStore for Dagger from a Preferences DataStore provider and a
 * user provider. Both providers are stored at construction and resolved on every get(), which then
 * constructs a new store. The factory object itself holds no store.
 */
package com.torleno.islearn.feature_review_app_impl.data;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import com.torleno.islearn.feature_account_api.domain.account.IUserProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NegativeReviewPreferencesStore_Factory implements Factory<NegativeReviewPreferencesStore> {
  private final Provider<DataStore<Preferences>> dataStoreProvider;

  private final Provider<IUserProvider> userProvider;

  public NegativeReviewPreferencesStore_Factory(Provider<DataStore<Preferences>> dataStoreProvider,
      Provider<IUserProvider> userProvider) {
    this.dataStoreProvider = dataStoreProvider;
    this.userProvider = userProvider;
  }

  @Override
  public NegativeReviewPreferencesStore get() {
    // Unlike the courses store, this constructor takes the DataStore before the user provider, and
    // the call keeps that order.
    return newInstance(dataStoreProvider.get(), userProvider.get());
  }

  public static NegativeReviewPreferencesStore_Factory create(
      Provider<DataStore<Preferences>> dataStoreProvider, Provider<IUserProvider> userProvider) {
    return new NegativeReviewPreferencesStore_Factory(dataStoreProvider, userProvider);
  }

  public static NegativeReviewPreferencesStore newInstance(DataStore<Preferences> dataStore,
      IUserProvider userProvider) {
    return new NegativeReviewPreferencesStore(dataStore, userProvider);
  }
}
