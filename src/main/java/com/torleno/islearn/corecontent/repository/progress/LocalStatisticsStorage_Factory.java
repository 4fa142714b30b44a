/*
 * Builds LocalStatisticsStorage objects from a BoxStore and an analytics logger. Both providers
 * stay unresolved until get(), which fetches the store and then the logger and passes them to
 * newInstance. Each call yields a new storage object.
 */
package com.torleno.islearn.corecontent.repository.progress;

import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger;

import dagger.internal.Factory;

import io.objectbox.BoxStore;

import javax.inject.Provider;

public final class LocalStatisticsStorage_Factory implements Factory<LocalStatisticsStorage> {
  private final Provider<BoxStore> boxStoreProvider;

  private final Provider<IAnalyticsLogger> analyticsLoggerProvider;

  public LocalStatisticsStorage_Factory(Provider<BoxStore> boxStoreProvider,
      Provider<IAnalyticsLogger> analyticsLoggerProvider) {
    this.boxStoreProvider = boxStoreProvider;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
  }

  @Override
  public LocalStatisticsStorage get() {
    // The store is requested before the logger because arguments are evaluated left to right. Any
    // reordering here must still match the storage constructor's parameter order.
    return newInstance(boxStoreProvider.get(), analyticsLoggerProvider.get());
  }

  public static LocalStatisticsStorage_Factory create(Provider<BoxStore> boxStoreProvider,
      Provider<IAnalyticsLogger> analyticsLoggerProvider) {
    return new LocalStatisticsStorage_Factory(boxStoreProvider, analyticsLoggerProvider);
  }

  public static LocalStatisticsStorage newInstance(BoxStore boxStore,
      IAnalyticsLogger analyticsLogger) {
    return new LocalStatisticsStorage(boxStore, analyticsLogger);
  }
}
