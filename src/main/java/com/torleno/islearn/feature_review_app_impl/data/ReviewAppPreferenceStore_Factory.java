/*
 * Assembles ReviewAppPreferenceStore for Dagger from four dependencies: the Preferences DataStore,
 * the analytics logger, a date source and the user source. Each is held as a Provider and resolved
 * only inside get(), so the factory can be created before its dependencies are resolved. Every
 * get() resolves all four afresh and constructs a new store.
 */
package com.torleno.islearn.feature_review_app_impl.data;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import com.torleno.islearn.coreutils.time.IDateProvider;
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider;
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReviewAppPreferenceStore_Factory implements Factory<ReviewAppPreferenceStore> {
  private final Provider<DataStore<Preferences>> dataStoreProvider;

  private final Provider<IAnalyticsLogger> analyticsLoggerProvider;

  /**
   * Holds a provider of the IDateProvider, not a date value; the store receives the IDateProvider
   * object itself.
   */
  private final Provider<IDateProvider> currentDateProvider;

  private final Provider<IUserProvider> userProvider;

  public ReviewAppPreferenceStore_Factory(Provider<DataStore<Preferences>> dataStoreProvider,
      Provider<IAnalyticsLogger> analyticsLoggerProvider,
      Provider<IDateProvider> currentDateProvider, Provider<IUserProvider> userProvider) {
    this.dataStoreProvider = dataStoreProvider;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
    this.currentDateProvider = currentDateProvider;
    this.userProvider = userProvider;
  }

  @Override
  public ReviewAppPreferenceStore get() {
    // Arguments go in the constructor's order: DataStore, logger, date source, user source.
    return newInstance(dataStoreProvider.get(), analyticsLoggerProvider.get(), currentDateProvider.get(), userProvider.get());
  }

  public static ReviewAppPreferenceStore_Factory create(
      Provider<DataStore<Preferences>> dataStoreProvider,
      Provider<IAnalyticsLogger> analyticsLoggerProvider,
      Provider<IDateProvider> currentDateProvider, Provider<IUserProvider> userProvider) {
    return new ReviewAppPreferenceStore_Factory(dataStoreProvider, analyticsLoggerProvider, currentDateProvider, userProvider);
  }

  /**
   * Static path for building the store directly from dependencies that are already resolved.
   */
  public static ReviewAppPreferenceStore newInstance(DataStore<Preferences> dataStore,
      IAnalyticsLogger analyticsLogger, IDateProvider currentDateProvider,
      IUserProvider userProvider) {
    return new ReviewAppPreferenceStore(dataStore, analyticsLogger, currentDateProvider, userProvider);
  }
}
