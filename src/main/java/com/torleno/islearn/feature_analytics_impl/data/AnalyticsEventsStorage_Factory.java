/*
 * Builds AnalyticsEventsStorage for Dagger from an AnalyticsDataMapper and an ObjectBox BoxStore.
 * Each one is pulled from its provider on every get().
 */
package com.torleno.islearn.feature_analytics_impl.data;

import dagger.internal.Factory;

import io.objectbox.BoxStore;

import javax.inject.Provider;

public final class AnalyticsEventsStorage_Factory implements Factory<AnalyticsEventsStorage> {
  private final Provider<AnalyticsDataMapper> mapperProvider;

  private final Provider<BoxStore> boxStoreProvider;

  public AnalyticsEventsStorage_Factory(Provider<AnalyticsDataMapper> mapperProvider,
      Provider<BoxStore> boxStoreProvider) {
    this.mapperProvider = mapperProvider;
    this.boxStoreProvider = boxStoreProvider;
  }

  @Override
  public AnalyticsEventsStorage get() {
    // The mapper comes first and the box store second, matching the storage constructor's
    // parameter order.
    return newInstance(mapperProvider.get(), boxStoreProvider.get());
  }

  public static AnalyticsEventsStorage_Factory create(Provider<AnalyticsDataMapper> mapperProvider,
      Provider<BoxStore> boxStoreProvider) {
    return new AnalyticsEventsStorage_Factory(mapperProvider, boxStoreProvider);
  }

  /**
   * A direct construction path that takes ready dependencies instead of providers.
   */
  public static AnalyticsEventsStorage newInstance(AnalyticsDataMapper mapper, BoxStore boxStore) {
    return new AnalyticsEventsStorage(mapper, boxStore);
  }
}
